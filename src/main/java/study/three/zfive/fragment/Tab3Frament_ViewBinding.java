/*
 * Binds Tab3Frament's list and top bar by id under the given root view.
 */
package study.three.zfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    /**
     * Each lookup fails with an exception naming the field if its id is missing or the view has
     * another type.
     */
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
