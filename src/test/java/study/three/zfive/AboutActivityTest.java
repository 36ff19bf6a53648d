/*
 * Builds AboutActivity and checks the top bar's title and the version label. It then clicks the
 * right top-bar button and expects the activity to finish.
 */
package study.three.zfive;

import android.app.Activity;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import study.three.zfive.activity.AboutActivity;

import static org.junit.Assert.*;

public class AboutActivityTest extends AppTest {
    @Test
    public void showsTitleAndVersionAndTopBarButtonCloses() {
        Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        assertEquals("V1.1", ((TextView) a.findViewById(R.id.version)).getText().toString());
        a.findViewById(R.id.topbar_right_btn).performClick();
        // finish() sets isFinishing, which is what the button click is checked by.
        assertTrue(a.isFinishing());
    }
}
