/*
 * Launches StartActivity and checks its consent dialog. Agreeing starts LauncherActivity and
 * finishes the start screen. The agreement is remembered, so a second launch shows no dialog and
 * goes straight to LauncherActivity. Disagreeing finishes the activity without starting anything.
 */
package study.three.zfive;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import study.three.zfive.activity.LauncherActivity;
import study.three.zfive.activity.StartActivity;

import static org.junit.Assert.*;

public class StartActivityTest extends AppTest {

    private Activity launch() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void consentShownUntilAgreedThenLaunchGoesStraightOn() {
        Activity first = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LauncherActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertTrue(first.isFinishing());

        // reset clears the recorded dialogs, so a null result below proves that the second launch
        // showed none, rather than finding the first dialog again.
        ShadowDialog.reset();
        Activity second = launch();
        Dialog none = ShadowDialog.getLatestDialog();
        assertNull(none);
        assertEquals(LauncherActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("不同意", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // A null intent means no activity was started at all.
        assertNull(nextStarted(activity));
    }
}
