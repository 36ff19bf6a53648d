/*
 * Base fragment. onCreateView captures the host activity and context, inflates getLayoutId, binds
 * views with ButterKnife and calls initView. onViewCreated then triggers loadData. It also shows
 * short success and failure tip dialogs, routes result code 1025 to onPermissionSettingsReturn,
 * and on destroy unregisters from EventBus and cancels held dialogs.
 */
package study.three.zfive.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected Context context;
    protected FragmentActivity activity;
    /**
     * Cleared after the first onViewCreated call, so loadData runs once per instance even if it runs
     * again.
     */
    private boolean firstLoadPending = true;
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * The isShowing check makes a delayed dismissal harmless if the tip was already closed some
     * other way.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        // The activity and context are captured before initView and loadData run, so both of them
        // can use these fields.
        activity = getActivity();
        context = getContext();
        // With a null parent, the layout_ attributes on the layout's root view are not applied
        // when it is inflated.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The flag is cleared only after loadData returns. If loadData throws, a later
        // onViewCreated will try it again.
        if (firstLoadPending) {
            loadData();
            firstLoadPending = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void loadData() {

    }


    protected void showSuccessTip(View v, String msg) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(getActivity());
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipBuilder.setTipWord(msg);
        // Only the latest tip is held. A newer tip replaces the reference, so the delayed
        // dismissal closes whichever tip is current when it fires.
        tipDialog = tipBuilder.create();
        tipDialog.show();
        // The dismissal is posted on the given view and fires after 1000 ms.
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showFailTip(View v, String msg) {
        QMUITipDialog.Builder tipBuilder = new QMUITipDialog.Builder(getActivity());
        tipBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        tipBuilder.setTipWord(msg);
        tipDialog = tipBuilder.create();
        tipDialog.show();
        v.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void onPermissionSettingsReturn() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onPermissionSettingsReturn();
        }
    }


    @Override
    public void onDestroy() {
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
