/*
 * Binds the five views that ArticleFrament marks with @BindView by looking up each id under the
 * given root view and assigning the result to the matching package-private field.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class ArticleFrament_ViewBinding implements Unbinder {

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has
     * another type, so the layout must contain all five views.
     */
    public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
