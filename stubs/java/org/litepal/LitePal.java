// Stand-in for LitePal's LitePal (LitePal is not served here). The app only initializes it.
package org.litepal;

import android.content.Context;

public final class LitePal {

    /** The application context given to initialize. */
    static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePal.context = app != null ? app : context;
    }
}
