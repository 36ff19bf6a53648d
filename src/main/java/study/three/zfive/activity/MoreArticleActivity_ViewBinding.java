/*
 * Assigns MoreArticleActivity's top bar, list and first banner container from the root view by id.
 * The second banner container is not bound here, which is why initViews looks it up itself.
 */
package study.three.zfive.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class MoreArticleActivity_ViewBinding implements Unbinder {
  /**
   * The top bar id here is R.id.topBar, spelled differently from the R.id.topbar used by the other
   * screens, and it must match the id in activity_more_article.
   */
  public MoreArticleActivity_ViewBinding(MoreArticleActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {}
}
