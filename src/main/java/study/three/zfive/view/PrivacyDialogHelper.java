package study.three.zfive.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import study.three.zfive.R;

/**
 * Shows the privacy consent dialog until the user has agreed once; the agreement is kept in
 * preferences.
 */
public class PrivacyDialogHelper {

    public interface PrivacyDialogListener {
        void onAgree();

        void onDisagree();
    }

    /**
     * Returns true when the dialog is shown, false when the user has already agreed.
     */
    public static boolean showIfNeeded(Activity activity, PrivacyDialogListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean("agreed", false)) {
            return false;
        }
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + appName + "！请您在使用前仔细阅读《用户协议》和《隐私政策》，"
                        + "可在“设置”中随时查看。点击“同意”即表示您已阅读并同意上述条款。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    sp.edit().putBoolean("agreed", true).apply();
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .show();
        return true;
    }
}
