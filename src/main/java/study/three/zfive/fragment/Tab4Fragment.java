/*
 * Page titled 语录 whose top bar gets a right-hand text button that opens a media picker restricted
 * to pictures. The picker is reached through an ActivityResultLauncher registered in initView. The
 * result callback only calls isSuccess on the returned result.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import study.three.zfive.R;
import study.three.zfive.ad.AdFragment;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private ActivityResultLauncher<PickerMediaParameter> launcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The listener reads launcher when the button is clicked, not when the listener is set, so
        // assigning the launcher after this call works as long as initView finishes before the
        // first tap.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMediaParameter options = new PickerMediaParameter();
                options.picture();
                // Request code 1 is carried back in PickerMediaResult, where a callback can read
                // it to tell different picks apart.
                options.requestCode(1);
                launcher.launch(options);
            }
        });
        launcher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                result.isSuccess();
            }
        });
    }

    @Override
    protected void afterInit() {

    }
}
