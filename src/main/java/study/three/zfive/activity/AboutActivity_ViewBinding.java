/*
 * Assigns AboutActivity's top bar and version label fields by looking up their ids in the root
 * view passed to the constructor.
 */
package study.three.zfive.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws an exception naming the field if the id is missing or the view
   * has another type. A broken layout therefore fails at bind time instead of leaving the field
   * null.
   */
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {}
}
