/*
 * Entry screen that forwards to LauncherActivity, first showing the privacy dialog when
 * PrivacyDialogHelper reports one is needed. Agreeing opens the launcher, while disagreeing only
 * closes this screen. Every path finishes StartActivity, so back never returns to it.
 */
package study.three.zfive.activity;

import android.content.Intent;

import study.three.zfive.R;
import study.three.zfive.base.BaseActivity;
import study.three.zfive.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // Goes straight to the launcher when no privacy dialog has to be shown.
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
