/*
 * Box is a FrameLayout that passes API 21 insets to WindowInsetHelper.dispatchInsets. The tests
 * send insets of left 10, top 20 and right 30 with a chosen bottom, and record what each
 * fits-system-windows child receives. A large bottom counts as the keyboard: the box pads its
 * bottom by that amount, tags itself as the keyboard consumer, and children get bottom 0. A small
 * bottom reaches the children instead. Each child's insets are trimmed to the sides its gravity
 * touches. adjustInsetRect is also checked directly for ConstraintLayout children anchored to the
 * parent.
 */
package study.three.zfive;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.ui.insets.WindowInsetHelper;

import static org.junit.Assert.*;

public class WindowInsetHelperTest extends AppTest {

    static class Box extends FrameLayout implements IWindowInsetLayout {
        final WindowInsetHelper h = new WindowInsetHelper(this, this);

        Box(Context c) {
            super(c);
        }

        /**
         * Returning false means the pre-21 Rect path handles nothing.
         */
        public boolean applySystemWindowInsets19(Rect r) {
            return false;
        }

        public boolean applySystemWindowInsets21(Object i) {
            h.dispatchInsets(this, i);
            return true;
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Holds the last insets each child received, keyed by view; every dispatch overwrites the
     * entry.
     */
    private final Map<View, Insets> got = new HashMap<>();

    private View child(Box box, int w, int h, int gravity) {
        View v = new View(ctx);
        v.setFitsSystemWindows(true);
        v.setOnApplyWindowInsetsListener((x, i) -> {
            got.put(x, i.getSystemWindowInsets());
            return i;
        });
        box.addView(v, new FrameLayout.LayoutParams(w, h, gravity));
        return v;
    }

    private static void send(Box box, int bottom) {
        box.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 20, 30, bottom)).build());
    }

    @Test
    public void keyboardInsetPadsContainerSmallOneGoesToChildrenTrimmedByGravity() {
        Box box = new Box(ctx);
        // -1 is MATCH_PARENT or unspecified gravity, and -2 is WRAP_CONTENT. full fills the box,
        // br wraps at the bottom-right, and tl wraps at the default top-left.
        View full = child(box, -1, -1, -1), br = child(box, -2, -2, Gravity.BOTTOM | Gravity.RIGHT), tl = child(box, -2, -2, -1);
        send(box, 400);
        assertEquals(400, box.getPaddingBottom());
        assertNotNull(box.getTag(com.qmuiteam.qmui.R.id.qmui_window_inset_keyboard_area_consumer));
        assertEquals(Insets.of(10, 20, 30, 0), got.get(full));
        // br touches only the right and bottom, so left and top are zeroed; its bottom is 0
        // because the keyboard took it.
        assertEquals(Insets.of(0, 0, 30, 0), got.get(br));
        send(box, 40);
        // With a bottom of 40 the padding returns to 0 and the tag is removed, so nothing lingers
        // from the 400 dispatch.
        assertEquals(0, box.getPaddingBottom());
        assertNull(box.getTag(com.qmuiteam.qmui.R.id.qmui_window_inset_keyboard_area_consumer));
        assertEquals(Insets.of(10, 20, 30, 40), got.get(full));
        assertEquals(Insets.of(0, 0, 30, 40), got.get(br));
        // tl keeps left and top only, the sides its default gravity touches.
        assertEquals(Insets.of(10, 20, 0, 0), got.get(tl));
    }

    @Test
    public void constraintChildKeepsNoInsetAwayFromItsParentAnchor() {
        WindowInsetHelper h = new Box(ctx).h;
        View v = new View(ctx);
        ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(-2, -2);
        p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        v.setLayoutParams(p);
        Rect r = new Rect(10, 20, 30, 40);
        // Anchoring the top to the parent clears only the opposite bottom side; the unconstrained
        // left and right are kept.
        h.adjustInsetRect(v, r);
        assertEquals(new Rect(10, 20, 30, 0), r);
        p.topToTop = ConstraintLayout.LayoutParams.UNSET;
        p.bottomToBottom = p.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        r = new Rect(10, 20, 30, 40);
        h.adjustInsetRect(v, r);
        // Anchoring bottom and left clears the opposite top and right, giving (10, 0, 0, 40).
        assertEquals(new Rect(10, 0, 0, 40), r);
    }
}
