/*
 * Binds Tab2Frament's top bar by id under the given root view.
 */
package study.three.zfive.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    /**
     * The lookup fails with an exception if topbar is missing or has another type.
     */
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
