/*
 * Base activity that fixes the creation sequence. onCreate chooses the status bar mode, plays the
 * push-left enter animation, runs the beforeCreate hook, sets the getLayoutId layout, binds views
 * with ButterKnife and then calls initViews. finish plays the back animations. A result with
 * request code 1025 goes to onPermissionSettingsReturn. onDestroy unregisters the activity from
 * EventBus if it is registered and cancels the dialogs it holds.
 */
package study.three.zfive.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import study.three.zfive.R;

public abstract class BaseActivity extends QMUIActivity {
    protected BaseActivity activity;
    protected Context context;
    /**
     * Only the most recent loading dialog is held here, and both dismissLoading and onDestroy act
     * on that one.
     */
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    /**
     * Return true to call setStatusBarLightMode instead of setStatusBarDarkMode in onCreate.
     */
    protected boolean isStatusBarDark() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void beforeCreate() {
    }


    /**
     * This hides the dialog but keeps the reference; onDestroy cancels and clears it later.
     */
    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoading(String msg) {
        // A new dialog is built on every call and replaces the old reference, so a loading dialog
        // shown earlier is no longer reachable from this class.
        loadingDialog = null;
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(this);
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipBuilder.setTipWord(msg);
        loadingDialog = tipBuilder.create();
        loadingDialog.show();
    }


    @Override
    public void finish() {
        super.finish();
        // The transition is overridden after super.finish, so the back animations take the place
        // of the default exit animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected void onPermissionSettingsReturn() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is routed to the hook. Other codes reach only the superclass.
        if (requestCode == 1025) {
            onPermissionSettingsReturn();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarDark()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;
        // The enter animation is set during creation, so every subclass opens with push-left.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // beforeCreate runs before the layout is set, so a subclass can prepare state or window
        // settings before any view exists.
        beforeCreate();
        //设置布局
        setContentView(getLayoutId());
        // Binding needs the content view, and initViews may use bound views, so this order is
        // fixed.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onDestroy() {
        // The check means subclasses that never registered with EventBus never call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
