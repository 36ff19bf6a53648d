/*
 * Drives the media-picking buttons of two fragments under Robolectric. tap clicks a button, checks
 * that the activity started a GET_CONTENT request with the expected MIME type and multi-select
 * flag, and returns that request. answer sends a RESULT_OK reply for that same request and reads
 * the text of the dialog that follows. The calls must come in that order, because answer needs the
 * intent that tap returned to match the result to its request.
 */
package study.three.zfive;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import study.three.zfive.fragment.Tab4Fragment;
import study.three.zfive.fragment.TestFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MediaPickTest extends AppTest {

    private static Intent tap(Fragment f, int id, String type, boolean multi) {
        f.requireView().findViewById(id).performClick();
        idle();
        Intent i = shadowOf(f.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, i.getAction());
        assertEquals(type, i.getType());
        assertEquals(multi, i.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        return i;
    }

    /**
     * Depth-first search that returns the text of the first TextView in the tree, or null when
     * there is none; a TextView root is answered at once.
     */
    private static String tip(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = tip(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    private static String answer(Fragment f, Intent req, Intent data) {
        shadowOf(f.requireActivity()).receiveResult(req, Activity.RESULT_OK, data);
        idle();
        // The newest dialog is the one this result opened, so its decor view holds the message
        // under test.
        return tip(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void testFragmentButtonsOpenPickersAndShowResults() {
        TestFragment f = host(new TestFragment());
        Intent one = new Intent().setData(Uri.parse("file:///sdcard/a.jpg"));
        assertEquals("/sdcard/a.jpg", answer(f, tap(f, R.id.btn1, "image/*", false), one));
        // Two clip items, a and b, give the count of 2 expected in the messages for the image and
        // audio pickers.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///a"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///b")));
        Intent two = new Intent();
        two.setClipData(clip);
        assertEquals("选择了2张图片", answer(f, tap(f, R.id.btn2, "image/*", true), two));
        // The intent here carries only setData and no ClipData, and the multi-select handler still
        // counts it as one item.
        assertEquals("选择了1个视频", answer(f, tap(f, R.id.btn3, "video/*", true), one));
        assertEquals("选择了2个音频", answer(f, tap(f, R.id.btn4, "audio/*", true), two));
    }

    @Test
    public void tab4SelectOpensPicturePicker() {
        Tab4Fragment f = host(new Tab4Fragment());
        // Only the outgoing request is checked here; no result is sent back.
        tap(f, R.id.topbar_right_btn, "image/*", false);
    }
}
