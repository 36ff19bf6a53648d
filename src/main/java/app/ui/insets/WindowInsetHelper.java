/*
 * Hands a container's window insets down to its children and lets a container take a large bottom
 * inset for itself. The constructor installs an inset listener that asks the IWindowInsetLayout
 * callback to apply the insets and consumes them when it returns true. The dispatch methods share
 * one rule: a bottom inset of at least minInset is applied by the container itself, and each child
 * gets zero bottom. Each child that fits system windows, or is an ignored type, then gets its own
 * inset rect, trimmed by its layout params in adjustInsetRect. The constructor and dispatchInsets
 * both branch on QMUINotchHelper.isNotchOfficialSupport(), so the listener path and the inset type
 * that dispatchInsets casts to always match.
 */
package app.ui.insets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.DoNotInterceptKeyboardInset;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.INotchInsetConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetKeyboardConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 自动化处理额外Inset适配工具类
 */
public class WindowInsetHelper {

    /**
     * Held weakly, so the helper does not keep its layout alive. Both listeners check get() for
     * null, and once the callback is gone they return the insets unconsumed.
     */
    private final WeakReference<IWindowInsetLayout> callback;
    /**
     * One shared marker is stored under R.id.qmui_window_inset_keyboard_area_consumer while a
     * container pads its own bottom. The tag is set back to null when it stops doing so.
     */
    private final static Object insetTagMarker = new Object();
    /**
     * Threshold in pixels, taken from 100dp at the context's density. At density 3 it is 300px, so
     * a 900px bottom is taken by the container and a 120px bottom is passed on to the children.
     */
    private final int minInset;
    /**
     * Static, so every helper in the process shares it. Entries are only added, never removed, and
     * a duplicate just repeats a check that has already matched.
     */
    private static ArrayList<Class<? extends ViewGroup>> ignoredClasses =
            new ArrayList<>();

    /**
     * Raised on entry to dispatchWindowInsets and lowered on exit. applyRecursively runs only when
     * it is 1, which skips re-entrant calls on this same helper.
     */
    private int recursionDepth = 0;

    public WindowInsetHelper(ViewGroup self, IWindowInsetLayout callback) {
        this.callback = new WeakReference<>(callback);
        minInset = QMUIDisplayHelper.dp2px(self.getContext(), 100);
        // This check must give the same answer as the one in dispatchInsets, which casts its
        // argument to WindowInsets or WindowInsetsCompat on the same test.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            installInsetListener(self);
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(self, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Below Lollipop the callback is never asked, and the insets pass through
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (WindowInsetHelper.this.callback.get() != null
                                && WindowInsetHelper.this.callback.get().applySystemWindowInsets21(insets)) {
                            // Insets that are already consumed are returned as they are. Otherwise
                            // the system window insets are consumed first, and stable insets are
                            // consumed too only if something is still left.
                            if (insets.isConsumed()) {
                                return insets;
                            }
                            WindowInsetsCompat consumed = insets.consumeSystemWindowInsets();
                            if (consumed.isConsumed()) {
                                return consumed;
                            }
                            return consumed.consumeStableInsets();
                        }
                    }
                    return insets;
                }
            });
        }
    }

    /**
     * A registered class counts as ignored in isIgnoredView. Its instances get insets even without
     * fitsSystemWindows, and dispatchRectInsets recurses into them.
     */
    public static void addIgnoredClass(Class<? extends ViewGroup> clazz) {
        ignoredClasses.add(clazz);
    }

    /**
     * Descent stops at an INotchInsetConsumer whose notifyInsetMaybeChanged() returns true, so its
     * children are not visited.
     */
    private void applyRecursively(View child) {
        if (child instanceof INotchInsetConsumer
                && ((INotchInsetConsumer) child).notifyInsetMaybeChanged()) {
            return;
        } else if (child instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyRecursively(parent.getChildAt(i));
            }
        }
    }

    public static boolean isIgnoredView(View view) {
        // "Ignored" views are not skipped. They still get insets, and in dispatchRectInsets they
        // are handled by delegation instead of direct padding.
        boolean result = (view instanceof IWindowInsetLayout)
                || (view instanceof CoordinatorLayout)
                || (view instanceof DrawerLayout);
        if (result) {
            return true;
        } else {
            for (Class<?> clazz : ignoredClasses) {
                if (clazz.isInstance(view)) return true;
            }

            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean shouldSkipChild(View child) {
        // A plain view with fitsSystemWindows false is skipped. A DrawerLayout with
        // fitsSystemWindows false still receives insets.
        return !child.getFitsSystemWindows() && !isIgnoredView(child);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void installInsetListener(ViewGroup self) {
        // Unlike the compat listener, this path also consumes the display cutout before deciding
        // whether stable insets still need consuming.
        self.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                if (callback.get() != null && callback.get().applySystemWindowInsets21(insets)) {
                    WindowInsets result = insets.consumeSystemWindowInsets();
                    if (result.getDisplayCutout() != null) {
                        result = result.consumeDisplayCutout();
                    }
                    if (result.isConsumed()) {
                        return result;
                    } else {
                        return result.consumeStableInsets();
                    }
                } else {
                    /* We did not consume the inner content, allow the parent to do so. */
                    return insets;
                }
            }
        });
    }

    private boolean isUnannotated(ViewGroup self) {
        // Containers annotated with DoNotInterceptKeyboardInset never pad the bottom themselves, so
        // the bottom inset stays in their children's rects.
        return self.getClass().getAnnotation(DoNotInterceptKeyboardInset.class) == null;
    }

    /**
     * Edits the given rect in place. ConstraintLayout params go to adjustConstraintRect, and every
     * other params type, FrameLayout or not, goes to adjustFrameRect.
     */
    public void adjustInsetRect(View child, Rect insets) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            adjustConstraintRect(child, insets, (ConstraintLayout.LayoutParams) params);
        } else {
            adjustFrameRect(child, insets, params);
        }
    }

    public void adjustConstraintRect(View child, Rect insets, ConstraintLayout.LayoutParams params) {
        /* wrap-content views anchored to the parent keep no inset on the opposite side */
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Only one side is cleared. When both leftToLeft and rightToRight point at the parent,
            // the leftToLeft check wins and only right is zeroed.
            if (params.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.right = 0;
            } else if (params.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.left = 0;
            }
        }

        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Likewise, when both topToTop and bottomToBottom point at the parent, only bottom is
            // zeroed.
            if (params.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.bottom = 0;
            } else if (params.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.top = 0;
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    public void adjustFrameRect(View child, Rect insets, ViewGroup.LayoutParams generic) {
        // Stays -1 for params that are not FrameLayout params. FrameLayout's own unspecified
        // gravity is also -1, so both cases fall back to top-left.
        int gravity = -1;
        if (generic instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) generic;
            gravity = params.gravity;
        }

        if (gravity == -1) {
            /* default to top left */
            gravity = Gravity.TOP | Gravity.LEFT;
        }

        // Masking START gives LEFT and END gives RIGHT, so the side is fixed whatever the layout
        // direction. For example, WRAP_CONTENT with RIGHT|BOTTOM zeroes left (and top below).
        // CENTER_HORIZONTAL hits default and keeps both sides.
        if (generic.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    insets.right = 0;
                    break;
                case Gravity.RIGHT:
                    insets.left = 0;
                    break;
                default:
                    break;
            }
        }

        // A MATCH_PARENT height keeps both vertical insets, as does CENTER_VERTICAL. TOP drops the
        // bottom inset and BOTTOM drops the top.
        if (generic.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    insets.bottom = 0;
                    break;
                case Gravity.BOTTOM:
                    insets.top = 0;
                    break;
                default:
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    public boolean dispatchWindowInsets(ViewGroup self, WindowInsets insets) {
        recursionDepth += 1;
        boolean consumed = false;

        // On this path children never see a display cutout, because it is consumed here before any
        // child is dispatched.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            if (recursionDepth == 1) {
                applyRecursively(self);
            }

            insets = insets.consumeDisplayCutout();
        }

        /* a bottom inset of at least minInset is padded here and not passed to the children */
        boolean applyInsets = insets.getSystemWindowInsetBottom() >= minInset
                && isUnannotated(self);
        // Both branches write a bottom value, so a container that stops qualifying is reset to 0
        // and its tag cleared. An IWindowInsetKeyboardConsumer receives the value through
        // onHandleKeyboard() instead of padding.
        if (applyInsets) {
            // When the bottom qualifies, the container takes the whole bottom value. When it does
            // not, the container still writes 0 below, which undoes an earlier keyboard-sized
            // padding.
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(insets.getSystemWindowInsetBottom());
            } else {
                QMUIViewHelper.setPaddingBottom(self, insets.getSystemWindowInsetBottom());
            }
            // The marker shows whether this container currently holds the bottom inset. The else
            // branch always resets it, so it cannot go stale.
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, insetTagMarker);
        } else {
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(self, 0);
            }
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            // A fresh rect is built for each child, because adjustInsetRect mutates it. For
            // example, insets (0,72,0,900) with minInset 300 give the rect (0,72,0,0) before
            // trimming.
            Rect inset = new Rect(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    applyInsets ? 0 : insets.getSystemWindowInsetBottom());

            adjustInsetRect(child, inset);

            // Each child gets its own copy from replaceSystemWindowInsets, so the loop's insets
            // stay intact for the next child.
            WindowInsets subInsets = insets.replaceSystemWindowInsets(inset);
            WindowInsets result = child.dispatchApplyWindowInsets(subInsets);

            // The child has already been dispatched above, so the short-circuit here only skips an
            // isConsumed() call. It never skips a child.
            consumed = consumed || result.isConsumed();
        }

        recursionDepth -= 1;
        return consumed;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean dispatchRectInsets(ViewGroup self, Rect insets) {
        // Unlike the other two dispatch paths, this one writes back into the caller's rect. It
        // zeroes insets.bottom when it takes the bottom, so the caller sees the change.
        boolean applyInsets = insets.bottom >= minInset
                && isUnannotated(self);

        if (applyInsets) {
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(insets.bottom);
            } else {
                QMUIViewHelper.setPaddingBottom(self, insets.bottom);
            }
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, insetTagMarker);
            // Zeroed after padding, so every per-child copy made below starts with bottom 0.
            insets.bottom = 0;
        } else {
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(self, 0);
            }
        }

        boolean consumed = false;
        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            // The copy keeps one child's trimming from affecting the next child.
            Rect inset = new Rect(insets);
            adjustInsetRect(child, inset);

            // Plain views are padded directly. An IWindowInsetLayout goes through
            // applySystemWindowInsets19(). Every remaining ignored type is a ViewGroup, so the cast
            // holds.
            if (!isIgnoredView(child)) {
                child.setPadding(inset.left, inset.top, inset.right, inset.bottom);
            } else if (child instanceof IWindowInsetLayout) {
                IWindowInsetLayout iChild = (IWindowInsetLayout) child;

                // The non-short-circuit |= makes every child receive insets even after one has
                // consumed.
                consumed |= iChild.applySystemWindowInsets19(inset);
            } else {
                // Recurses with the child as the container, using this helper's minInset. The
                // child's own class annotation decides whether it takes the bottom.
                consumed |= dispatchRectInsets((ViewGroup) child, inset);
            }
        }

        return consumed;
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchInsets(ViewGroup self, Object insets) {
        // The caller must pass the inset type for this branch, or the cast throws
        // ClassCastException.
        if (QMUINotchHelper.isNotchOfficialSupport()) {
            return dispatchWindowInsets(self, (WindowInsets) insets);
        } else {
            return dispatchCompatInsets(self, (WindowInsetsCompat) insets);
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchCompatInsets(ViewGroup self, WindowInsetsCompat insets) {
        boolean applyInsets = insets.getSystemWindowInsetBottom() >= minInset
                && isUnannotated(self);

        if (applyInsets) {
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(insets.getSystemWindowInsetBottom());
            } else {
                QMUIViewHelper.setPaddingBottom(self, insets.getSystemWindowInsetBottom());
            }
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, insetTagMarker);
        } else {
            if (self instanceof IWindowInsetKeyboardConsumer) {
                IWindowInsetKeyboardConsumer cview = (IWindowInsetKeyboardConsumer) self;
                cview.onHandleKeyboard(0);
            } else {
                QMUIViewHelper.setPaddingBottom(self, 0);
            }
            self.setTag(R.id.qmui_window_inset_keyboard_area_consumer, null);
        }

        boolean consumed = false;

        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            // Read afresh for each child, so widening for one child does not carry over to the
            // next.
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            // In landscape, when QMUINotchHelper reports the fix is needed, each side is raised to
            // at least the notch safe inset. For example, a system left of 0 and a safe left of 80
            // give 80.
            if (QMUINotchHelper.needFixLandscapeNotchAreaFitSystemWindow(self)
                    && self.getResources().getConfiguration()
                    .orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                left = Math.max(left, QMUINotchHelper.getSafeInsetLeft(self));
                right = Math.max(right, QMUINotchHelper.getSafeInsetRight(self));
            }

            Rect inset = new Rect(left,
                    insets.getSystemWindowInsetTop(),
                    right,
                    applyInsets ? 0 : insets.getSystemWindowInsetBottom());

            adjustInsetRect(child, inset);
            WindowInsetsCompat copy = insets.replaceSystemWindowInsets(inset);
            // A null result here counts as not consumed.
            WindowInsetsCompat result = ViewCompat.dispatchApplyWindowInsets(child, copy);

            consumed = consumed || (result != null && result.isConsumed());
        }

        return consumed;
    }
}
