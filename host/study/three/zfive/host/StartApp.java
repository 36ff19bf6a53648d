/*
 * The start command's host: runs the app as a device would, with Robolectric as the device. It
 * starts the stand-in server of stubs/server, points the app's settings at it, launches the
 * manifest's launcher activity through the app's own Application, prints the texts on the screen
 * and saves a picture of it as target/screen.png. Only the host's part is done here.
 * Run: mvn -q test -Dtest=StartApp
 */
package study.three.zfive.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing a view into a Bitmap produce real pixels, so the saved PNG
 * shows the screen as laid out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // StubServer.start(0) returns a port, and the returned port, not the 0 passed in, builds
        // both addresses below.
        int port = StubServer.start(0);
        System.setProperty("zfive.baseUrl", "http://127.0.0.1:" + port + "/m/");
        System.setProperty("zfive.translateUrl", "http://127.0.0.1:" + port + "/api/trans/vip/translate");
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch intent, so the host needs no
        // compile-time reference to any activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the activity visible, and the launch intent
        // is passed in so the activity sees the intent a device launcher would give.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work posted to the main looper during startup runs here, before the screen and any
        // dialog are read.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Only the most recent dialog is looked at, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(screen);
        if (dialogView != null) {
            System.out.println("== dialog ==");
            printTexts(dialogView);
        }

        // Math.max keeps both sizes at least 1, since createBitmap rejects a zero width or height,
        // which an unlaid-out view would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so it is filled white before the screen is drawn
        // on it.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialogView != null) {
            // An alpha of 0x99 over black dims the screen behind the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080-wide bitmap with an 800-wide dialog shifts
            // it right by 140.
            canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png");
    }

    /**
     * Walks the tree depth-first in child order, printing each non-empty text. An invisible or
     * gone view skips its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
