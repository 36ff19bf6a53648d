/*
 * Binds HomeFrament's top bar, settings button and topic list by id under the given root view.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class HomeFrament_ViewBinding implements Unbinder {

    /**
     * Each lookup fails with an exception naming the field if the id is absent from the layout or
     * the view has another type.
     */
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
