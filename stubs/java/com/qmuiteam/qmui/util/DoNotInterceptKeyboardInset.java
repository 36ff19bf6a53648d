// Stand-in for QMUI 2.0.0-alpha's DoNotInterceptKeyboardInset (that QMUI version is not served
// here; the served 2.0.1 no longer has it). Used by app/ui/insets/WindowInsetHelper.
package com.qmuiteam.qmui.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps a container from padding its own bottom for keyboard-sized insets; WindowInsetHelper then
 * leaves the bottom inset to its children.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DoNotInterceptKeyboardInset {
}
