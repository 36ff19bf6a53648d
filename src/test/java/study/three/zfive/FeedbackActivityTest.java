/*
 * submit builds a fresh FeedbackActivity, fills the contact and content fields, taps submit and
 * reports whether the screen finished. A non-blank contact or non-blank content is enough, while
 * whitespace in both keeps the screen open and shows the error toast.
 */
package study.three.zfive;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import study.three.zfive.activity.FeedbackActivity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class FeedbackActivityTest extends AppTest {

    private boolean submit(String contact, String content) {
        Activity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etContent1)).setText(contact);
        ((EditText) a.findViewById(R.id.etContent)).setText(content);
        a.findViewById(R.id.btnSubmit).performClick();
        idle();
        return a.isFinishing();
    }

    @Test
    public void submitNeedsEitherFieldNonBlank() {
        assertTrue(submit("a@b.c", ""));
        assertEquals("提交成功", getTextOfLatestToast());
        // A lone space counts as blank, so the content alone carries this submit.
        assertTrue(submit(" ", "建议"));
        assertFalse(submit(" ", "  "));
        assertEquals("未输入内容", getTextOfLatestToast());
    }
}
