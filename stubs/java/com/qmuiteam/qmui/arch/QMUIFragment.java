// Stand-in for QMUI arch's QMUIFragment (com.qmuiteam:arch is not served here).
// Only what the app uses: the view comes from onCreateView(), and onViewCreated(View) follows.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /**
     * Builds the fragment's root view.
     */
    protected abstract View onCreateView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Runs once the root view from onCreateView() exists.
     */
    protected void onViewCreated(@NonNull View rootView) {
    }
}
