/*
 * Binds TypeFragment.list1 to R.id.list1 in the source view, and fails if that view is missing or
 * not a RecyclerView. unbind does nothing, so the reference stays in place.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import study.three.zfive.R;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
