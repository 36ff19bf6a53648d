// Stand-in for QMUI arch's QMUIActivity (com.qmuiteam:arch is not served here).
// Only what the app uses: the back press goes through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * Subclasses override this to intercept the back key; the default leaves the screen.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
