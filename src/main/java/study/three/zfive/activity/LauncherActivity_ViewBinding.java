/*
 * Assigns LauncherActivity's splash container field by looking up its id in the root view.
 */
package study.three.zfive.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import study.three.zfive.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * A missing or mistyped splash container throws here, naming the field, instead of failing later
   * when the ad tries to show.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {}
}
