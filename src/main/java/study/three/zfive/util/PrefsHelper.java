package study.three.zfive.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Each call looks up the named private preferences file afresh through the stored context.
 */
public class PrefsHelper {

    private final Context context;
    private final String prefsName;

    public PrefsHelper(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }


    /**
     * 获取int值
     *
     * @param key  要获取的值的名称
     * @param init 如果没有找到该值，则使用的默认值
     * @return 获取的值
     * @see SharedPreferences#getInt(String, int)
     */
    public int getInt(String key, int init) {
        // Returns init when key is absent; a non-int value under key throws ClassCastException.
        return getPrefs().getInt(key, init);
    }

    /**
     * 保存int值
     *
     * @param key   要设置值的名称
     * @param value 要设置的值
     * @see SharedPreferences.Editor#putInt(String, int)
     */
    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk later, so a following getInt already
        // sees the value.
        getEditor().putInt(key, value).apply();
    }


    /**
     * Must run on a thread with a Looper, normally the main thread.
     */
    public void showBusyToast() {
        Toast.makeText(context, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
