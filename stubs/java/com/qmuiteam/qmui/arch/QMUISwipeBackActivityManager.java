// Stand-in for QMUI arch's QMUISwipeBackActivityManager (com.qmuiteam:arch is not served here).
// It keeps the stack of live activities from the application's lifecycle callbacks.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class QMUISwipeBackActivityManager {

    private static QMUISwipeBackActivityManager sInstance;

    private final Application application;
    private final List<Activity> activityStack = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityStack.remove(activity);
        }
    };

    private QMUISwipeBackActivityManager(Application application) {
        this.application = application;
    }

    /**
     * Starts tracking the activities of this application. Calling it again with the same
     * application does nothing; a new application gets a fresh stack.
     */
    public static void init(@NonNull Application application) {
        if (sInstance != null) {
            if (sInstance.application == application) {
                return;
            }
            sInstance.application.unregisterActivityLifecycleCallbacks(sInstance.callbacks);
        }
        sInstance = new QMUISwipeBackActivityManager(application);
        application.registerActivityLifecycleCallbacks(sInstance.callbacks);
    }
}
