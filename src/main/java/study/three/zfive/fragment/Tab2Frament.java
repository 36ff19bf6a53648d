/*
 * Page whose initView sets its top bar title to 明星; afterInit does nothing.
 */
package study.three.zfive.fragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;
import study.three.zfive.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topbar.setTitle("明星");
    }

    @Override
    protected void afterInit() {

    }
}
