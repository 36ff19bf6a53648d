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

import app.ui.core.ResourceIds;

import com.qmuiteam.qmui.widget.a;
import com.qmuiteam.qmui.widget.b;
import com.qmuiteam.qmui.widget.c;

import e.g.k.b0;
import e.g.k.p;
import e.g.k.t;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 自动化处理额外Inset适配工具类
 */
public class WindowInsetHelper {

    /**
     * Held weakly so this helper does not keep the callback alive. Each use calls get() again and
     * treats a cleared reference like a callback that declined.
     */
    private final WeakReference<c> callback;
    /**
     * One shared marker is stored under ResourceIds.insetTag while a container pads its own
     * bottom. The tag is set back to null when it stops doing so.
     */
    private final static Object insetTagMarker = new Object();
    private final int minInset;
    private static ArrayList<Class<? extends ViewGroup>> ignoredClasses =
            new ArrayList<>();

    private int recursionDepth = 0;

    public WindowInsetHelper(ViewGroup self, c callback) {
        this.callback = new WeakReference<>(callback);
        // Bottom insets of 100dp or more are padded on this container, about 300px at density 3.0.
        // Smaller bottom insets are passed to the children instead.
        minInset = DensityUtil.dpToPx(self.getContext(), 100);
        if (CutoutHelper.isCutoutApiAvailable()) {
            installInsetListener(self);
        } else {
            t.C0(self, new p() {
                @Override
                public b0 a(View v, b0 insets) {
                    // Below LOLLIPOP the insets are always returned unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (WindowInsetHelper.this.callback.get() != null
                                && WindowInsetHelper.this.callback.get().e(insets)) {
                            // Same early-return order as the platform listener below: stop as soon
                            // as a step leaves the insets fully consumed.
                            if (insets.m()) {
                                return insets;
                            }
                            b0 consumed = insets.c();
                            if (consumed.m()) {
                                return consumed;
                            }
                            return consumed.b();
                        }
                    }
                    return insets;
                }
            });
        }
    }

    /**
     * Matching uses isInstance, so subclasses count too. The list is static, shared by every
     * helper, and nothing here removes entries.
     */
    public static void addIgnoredClass(Class<? extends ViewGroup> clazz) {
        ignoredClasses.add(clazz);
    }

    /**
     * Descent stops at a view of type a whose a() returns true, so its children are not visited.
     */
    private void applyRecursively(View child) {
        if (child instanceof a
                && ((a) child).a()) {
            return;
        } else if (child instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyRecursively(parent.getChildAt(i));
            }
        }
    }

    /**
     * Views of these types are dispatched to rather than padded directly.
     */
    public static boolean isIgnoredView(View view) {
        boolean result = (view instanceof c)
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
        // A child is skipped only when it is neither fitsSystemWindows nor an ignored type.
        // Ignored types get insets even without that flag.
        return !child.getFitsSystemWindows() && !isIgnoredView(child);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void installInsetListener(ViewGroup self) {
        self.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // Consumption order: system window insets, then the cutout if present, then stable
                // insets only if something is still left.
                if (callback.get() != null && callback.get().e(insets)) {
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
        // Containers annotated with InsetIgnore never pad the bottom themselves, so the bottom
        // inset stays in their children's rects.
        return self.getClass().getAnnotation(InsetIgnore.class) == null;
    }

    /**
     * Every params type other than ConstraintLayout's goes through the gravity rules.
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
            // Only one side is cleared. When both d and g point at the parent, the d check wins
            // and only right is zeroed.
            if (params.d == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.right = 0;
            } else if (params.g == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.left = 0;
            }
        }

        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Likewise, when both h and k point at the parent, only bottom is zeroed.
            if (params.h == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.bottom = 0;
            } else if (params.k == ConstraintLayout.LayoutParams.PARENT_ID) {
                insets.top = 0;
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    public void adjustFrameRect(View child, Rect insets, ViewGroup.LayoutParams generic) {
        // -1 means no gravity. That covers non-FrameLayout params and FrameLayout params left at
        // their unspecified default of -1.
        int gravity = -1;
        if (generic instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) generic;
            gravity = params.gravity;
        }

        if (gravity == -1) {
            /* default to top left */
            gravity = Gravity.TOP | Gravity.LEFT;
        }

        // Match-parent sizes keep both insets. Centered or fill gravity also keeps both. START and
        // END mask to LEFT and RIGHT, so RTL layouts are not mirrored. Example: wrap size with
        // BOTTOM|RIGHT clears left and top.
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
        // Depth counter so applyRecursively runs only in the outermost call when dispatch nests.
        // Restored before returning.
        recursionDepth += 1;
        boolean consumed = false;

        if (CutoutHelper.isCutoutApiAvailable()) {
            if (recursionDepth == 1) {
                applyRecursively(self);
            }

            // The cutout is consumed before any child sees these insets.
            insets = insets.consumeDisplayCutout();
        }

        /* a bottom inset of at least minInset is padded here and not passed to the children */
        boolean applyInsets = insets.getSystemWindowInsetBottom() >= minInset
                && isUnannotated(self);
        // Both branches write a bottom value, so a container that stops qualifying is reset to 0
        // and its tag cleared. Type b receives the value through a() instead of padding.
        if (applyInsets) {
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(insets.getSystemWindowInsetBottom());
            } else {
                PaddingUtil.setPaddingBottom(self, insets.getSystemWindowInsetBottom());
            }
            self.setTag(ResourceIds.insetTag, insetTagMarker);
        } else {
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(0);
            } else {
                PaddingUtil.setPaddingBottom(self, 0);
            }
            self.setTag(ResourceIds.insetTag, null);
        }

        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            // A fresh rect per child, because adjustInsetRect edits it in place. Bottom is 0 when
            // this container already padded it, so it is not applied twice.
            Rect inset = new Rect(insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    applyInsets ? 0 : insets.getSystemWindowInsetBottom());

            adjustInsetRect(child, inset);

            WindowInsets subInsets = insets.replaceSystemWindowInsets(inset);
            WindowInsets result = child.dispatchApplyWindowInsets(subInsets);

            // The dispatch call runs before this check, so every child still receives insets after
            // one consumes.
            consumed = consumed || result.isConsumed();
        }

        recursionDepth -= 1;
        return consumed;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean dispatchRectInsets(ViewGroup self, Rect insets) {
        boolean applyInsets = insets.bottom >= minInset
                && isUnannotated(self);

        if (applyInsets) {
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(insets.bottom);
            } else {
                PaddingUtil.setPaddingBottom(self, insets.bottom);
            }
            self.setTag(ResourceIds.insetTag, insetTagMarker);
            // Clears the caller's Rect, so the per-child copies below carry no bottom.
            insets.bottom = 0;
        } else {
            self.setTag(ResourceIds.insetTag, null);
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(0);
            } else {
                PaddingUtil.setPaddingBottom(self, 0);
            }
        }

        boolean consumed = false;
        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            Rect inset = new Rect(insets);
            adjustInsetRect(child, inset);

            // Plain views are padded directly. Type c goes through d(). Every remaining ignored
            // type is a ViewGroup, so the cast holds.
            if (!isIgnoredView(child)) {
                child.setPadding(inset.left, inset.top, inset.right, inset.bottom);
            } else if (child instanceof c) {
                c iChild = (c) child;

                consumed |= iChild.d(inset);
            } else {
                consumed |= dispatchRectInsets((ViewGroup) child, inset);
            }
        }

        return consumed;
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchInsets(ViewGroup self, Object insets) {
        if (CutoutHelper.isCutoutApiAvailable()) {
            return dispatchWindowInsets(self, (WindowInsets) insets);
        } else {
            return dispatchCompatInsets(self, (b0) insets);
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public boolean dispatchCompatInsets(ViewGroup self, b0 insets) {
        boolean applyInsets = insets.e() >= minInset
                && isUnannotated(self);

        if (applyInsets) {
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(insets.e());
            } else {
                PaddingUtil.setPaddingBottom(self, insets.e());
            }
            self.setTag(ResourceIds.insetTag, insetTagMarker);
        } else {
            if (self instanceof b) {
                b cview = (b) self;
                cview.a(0);
            } else {
                PaddingUtil.setPaddingBottom(self, 0);
            }
            self.setTag(ResourceIds.insetTag, null);
        }

        boolean consumed = false;

        int childCount = self.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = self.getChildAt(i);

            if (shouldSkipChild(child)) {
                continue;
            }

            int left = insets.f();
            int right = insets.g();
            // In landscape with a cutout, each side inset is widened to at least the cutout size.
            // Example: left 0 with a cutout of 80 gives 80.
            if (CutoutHelper.hasCutout(self)
                    && self.getResources().getConfiguration()
                    .orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                left = Math.max(left, CutoutHelper.getCutoutLeft(self));
                right = Math.max(right, CutoutHelper.getCutoutRight(self));
            }

            Rect inset = new Rect(left,
                    insets.h(),
                    right,
                    applyInsets ? 0 : insets.e());

            adjustInsetRect(child, inset);
            b0 copy = insets.o(inset);
            b0 result = t.i(child, copy);

            // A null result counts as not consumed.
            consumed = consumed || (result != null && result.m());
        }

        return consumed;
    }
}
