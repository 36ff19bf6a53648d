/*
 * Application subclass that keeps itself in a static field for global access, installs multidex
 * before anything else loads, and sets up the libraries the app uses in onCreate.
 */
package study.three.zfive;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import study.three.zfive.ad.AdConfig;
import study.three.zfive.util.HttpInitializer;

public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static App instance;


    public static App getInstance() {
        return instance;
    }


    /**
     *  抄到粘贴板
     */
    public void copyToClipboard(String contentStr) {
        // Replaces the current primary clip, always under the same fixed label.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("study.three.zfive", contentStr));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here in attachBaseContext, before classes from the secondary dex files are
        // loaded.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so any of them that calls getInstance gets this object.
        instance = this;
        g.c.a.a.a(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.init(this);
        // Pre-initialises analytics with the app key from AdConfig and the channel name from
        // string resources.
        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }

}
