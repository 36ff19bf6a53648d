/*
 * Binds FeedbackActivity's four view fields by id and connects the submit button to onViewClick.
 * This is why the activity only declares the handler and never sets a listener itself.
 */
package study.three.zfive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    // The submit button is looked up only to attach a listener, so it needs no field. The error
    // text names the method the button serves.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled. A double tap therefore calls onViewClick once and cannot show two toasts or finish
    // the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {}
}
