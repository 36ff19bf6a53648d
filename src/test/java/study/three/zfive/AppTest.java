package study.three.zfive;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.ad.AdConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the device's part (the app's data folder, the stand-in server) and a
 * fresh ad state, ads off unless a test turns them on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Started by surefire before any test, so no test reaches the addresses the code gives. */
    public static class ServerListener extends RunListener {
        @Override
        public void testRunStarted(Description description) throws Exception {
            int port = StubServer.start(0);
            System.setProperty("zfive.baseUrl", "http://127.0.0.1:" + port + "/m/");
            System.setProperty("zfive.translateUrl", "http://127.0.0.1:" + port + "/api/trans/vip/translate");
        }
    }

    @Before
    public void resetDevice() {
        File data = new File("/data/data/study.three.zfive/databases/data.db");
        data.getParentFile().getParentFile().mkdirs();
        data.delete();
        System.clearProperty("stubs.dir");
        System.clearProperty("stubs.translateKey");
        AdConfig.closeAd = true;
        AdConfig.adMode = 0;
        AdActivity.adIntervalMillis = 60 * 1000;
        AdActivity.lastShowTime = 0;
    }

    /** Runs the main looper until the condition holds, giving background requests time. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hosts a page the app itself does not place on a screen. */
    protected static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}
