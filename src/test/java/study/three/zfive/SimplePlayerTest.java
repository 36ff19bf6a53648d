/*
 * Starts SimplePlayer with a title and a "rawId" URL and follows the player through its lifecycle.
 * The player becomes NiceVideoPlayerManager's current player. The first back press only leaves
 * full screen and the second finishes the activity. Pausing and stopping clears the current
 * player.
 */
package study.three.zfive;

import android.content.Intent;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import study.three.zfive.activity.SimplePlayer;

import static org.junit.Assert.*;

public class SimplePlayerTest extends AppTest {

    @Test
    public void playsUnderTitleBackLeavesFullScreenFirstReleasedOnStop() {
        // A loopback URL on port 1 gives the player a source without reaching any outside server.
        Intent in = new Intent().putExtra("title", "课程").putExtra("rawId", "http://127.0.0.1:1/v.mp4");
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class, in).setup();
        SimplePlayer a = c.get();
        idle();
        assertEquals("课程", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        NiceVideoPlayer p = a.findViewById(R.id.video_player);
        assertSame(p, NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        p.enterFullScreen();
        a.onBackPressed();
        // While the player is full screen, back is used to exit full screen and does not finish
        // the activity.
        assertFalse(p.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop();
        // Stopping releases the player, so the manager no longer holds it.
        assertNull(NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
    }
}
