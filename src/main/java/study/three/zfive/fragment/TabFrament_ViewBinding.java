/*
 * Binds TabFrament's button row, pager and settings button by id under the given root view.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import study.three.zfive.R;

public class TabFrament_ViewBinding implements Unbinder {

    /**
     * Each lookup fails with an exception naming the field if its id is missing or the view has
     * another type, so the layout must provide all three views.
     */
    public TabFrament_ViewBinding(TabFrament target, View source) {
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
