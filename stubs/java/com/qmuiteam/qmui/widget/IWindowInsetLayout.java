// Stand-in for QMUI 2.0.0-alpha's IWindowInsetLayout (that QMUI version is not served here;
// the served 2.0.1 no longer has it). Used by app/ui/insets/WindowInsetHelper.
package com.qmuiteam.qmui.widget;

import android.graphics.Rect;

public interface IWindowInsetLayout {

    boolean applySystemWindowInsets19(Rect insets);

    boolean applySystemWindowInsets21(Object insets);
}
