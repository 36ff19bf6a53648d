package study.three.zfive;

import android.app.Activity;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import study.three.zfive.activity.LauncherActivity;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.ad.AdConfig;

import static org.junit.Assert.*;

public class LauncherActivityTest extends AppTest {
    /**
     * K.replace("1", "0") turns the status into 0. The section name holds no "1", so only the
     * status changes.
     */
    static final String K = "[zfive_ad_config]\nstatus=1\n";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Has the stand-in server answer from this config.ini text. */
    private void serve(String ini) throws Exception {
        File d = tmp.newFolder();
        Files.writeString(new File(d, "config.ini").toPath(), ini);
        System.setProperty("stubs.dir", d.getPath());
    }

    /** Launches with ads as given against config.ini text (null: the server as set) and waits for MainActivity. */
    private void launch(String ini, boolean closeAd) throws Exception {
        // null leaves stubs.dir as resetDevice cleared it, so the server answers from its default
        // stubs.
        if (ini != null) serve(ini);
        AdConfig.closeAd = closeAd;
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return a.isFinishing();
        });
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void appliesAdConfigInitsAnalyticsAndGoesToMainAfterSplash() throws Exception {
        // Clears the analytics SDK's private initDone flag by reflection, so isInit() afterwards
        // shows that this launch did the init rather than an earlier test.
        java.lang.reflect.Field init = UMConfigure.class.getDeclaredField("initDone");
        init.setAccessible(true);
        init.set(null, false);
        launch(null, false);
        assertFalse(AdConfig.closeAd);
        assertEquals(1, AdConfig.adMode);
        assertEquals(2 * 60 * 1000, AdActivity.adIntervalMillis);
        assertTrue(UMConfigure.isInit());
    }

    @Test
    public void closeAdRules() throws Exception {
        // With status 0, vivo=1.1 ends with ads off and vivo=1.0 with ads on. closeAd=1 turns ads
        // off even with status 1, and an empty config turns a preset true back to false.
        launch(K.replace("1", "0") + "vivo=1.1", false);
        assertTrue(AdConfig.closeAd);
        launch(K.replace("1", "0") + "vivo=1.0", false);
        assertFalse(AdConfig.closeAd);
        launch(K + "closeAd=1", false);
        assertTrue(AdConfig.closeAd);
        launch("", true);
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void adModeOrderAndDelay() throws Exception {
        // Status 0 with vacation=2 gives mode 0, and status 1 with vacation=2 gives mode 2. Adding
        // adMode=1 to status 0 gives mode 1.
        launch(K.replace("1", "0") + "vacation=2", true);
        assertEquals(0, AdConfig.adMode);
        launch(K + "vacation=2\nadDelay=x", true);
        assertEquals(2, AdConfig.adMode);
        // A non-numeric adDelay leaves the one-minute value that resetDevice set.
        assertEquals(60 * 1000, AdActivity.adIntervalMillis);
        launch(K.replace("1", "0") + "vacation=2\nadMode=1", true);
        assertEquals(1, AdConfig.adMode);
    }

    @Test
    public void splashLeftDuringTheDelayStartsNothing() throws Exception {
        serve(K + "closeAd=1");
        AdConfig.closeAd = false;
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Waits only until the config has been applied, then tears the activity down before the
        // splash delay ends. Idling a further second must then start no activity.
        waitFor(() -> AdConfig.closeAd);
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(nextStarted(c.get()));
    }

    @Test
    public void serverErrorsTriedThreeTimesThenCarriesOn() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // An interceptor on a fresh RxHttp client counts every request the launcher sends.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(c -> {
            calls.incrementAndGet();
            return c.proceed(c.request());
        }).build());
        System.setProperty("stubs.dir", "none");
        launch(null, false);
        // Three calls are the first try plus two retries.
        assertEquals(3, calls.get());
        assertFalse(AdConfig.closeAd);
    }
}
