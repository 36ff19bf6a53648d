// Stand-in for Anko's AnkoInternals (anko-commons is not served here): starts an activity with
// the given pairs as intent extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {

    private AnkoInternals() {
    }

    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity,
                                             Pair<String, ?>[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair<String, ?> pair : params) {
            putExtra(intent, pair.getFirst(), pair.getSecond());
        }
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    // Boxed values and Strings are Serializable; Bundle reads them back with getIntExtra etc.
    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else {
            intent.putExtra(key, (Serializable) value);
        }
    }
}
