/*
 * Checks the Application object and the launcher's config fetch. launch builds LauncherActivity
 * and idles the main looper in 100 ms steps until it finishes.
 */
package study.three.zfive;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import study.three.zfive.activity.LauncherActivity;
import study.three.zfive.ad.AdActivity;

import static org.junit.Assert.*;

public class AppStartupTest extends AppTest {
    private static void launch() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return a.isFinishing();
        });
    }

    @Test
    public void appIsTheApplicationAndCopiesToClipboard() {
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // The analytics SDK is expected to be pre-initialised by Application startup alone, since
        // no activity has been built in this test.
        assertTrue(UMConfigure.isPreInit());
        app.copyToClipboard("hello");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void httpClientReadsCachedAnswerWhenServerFails() {
        launch();
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMillis);
        // Zeroing the interval first means the last assertion passes only if the second launch,
        // with stubs.dir set to "none", sets two minutes again.
        AdActivity.adIntervalMillis = 0;
        System.setProperty("stubs.dir", "none");
        launch();
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMillis);
    }
}
