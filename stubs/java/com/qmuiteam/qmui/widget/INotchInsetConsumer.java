// Stand-in for QMUI 2.0.0-alpha's INotchInsetConsumer (that QMUI version is not served here;
// the served 2.0.1 no longer has it). Used by app/ui/insets/WindowInsetHelper.
package com.qmuiteam.qmui.widget;

public interface INotchInsetConsumer {

    /**
     * @return true to stop passing the change on to children
     */
    boolean notifyInsetMaybeChanged();
}
