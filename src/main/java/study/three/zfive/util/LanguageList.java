/*
 * Supplies the fixed set of translation language choices as label/code pairs and reads text assets
 * into strings. Both lists are static and are filled lazily whenever they are found empty.
 * getAllLanguages builds on getLanguages by putting an auto-detect entry first. Both getters
 * return the shared list itself, so any change a caller makes is seen by every later caller.
 */
package study.three.zfive.util;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import study.three.zfive.App;
import study.three.zfive.entity.LanguageModel;

public class LanguageList {

    /**
     * Once filled it holds the auto entry followed by the 28 entries of languages, 29 in all.
     */
    private static final ArrayList<LanguageModel> allLanguages = new ArrayList<>();
    private static final ArrayList<LanguageModel> languages = new ArrayList<>();

    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Calling this first also fills languages, because it goes through getLanguages.
     */
    public static ArrayList<LanguageModel> getAllLanguages() {
        if (allLanguages.isEmpty()) {
            allLanguages.add(new LanguageModel("自动检测", "auto"));
            allLanguages.addAll(getLanguages());
        }
        return allLanguages;
    }

    /**
     * Insertion order is the display order; each label is a Chinese name and the second argument
     * is its short code, e.g. "zh" for 中文.
     */
    public static ArrayList<LanguageModel> getLanguages() {
        if (languages.isEmpty()) {
            languages.add(new LanguageModel("中文", "zh"));
            languages.add(new LanguageModel("繁体中文", "cht"));
            languages.add(new LanguageModel("粤语", "yue"));
            languages.add(new LanguageModel("文言文", "wyw"));
            languages.add(new LanguageModel("英语", "en"));
            languages.add(new LanguageModel("日语", "jp"));
            languages.add(new LanguageModel("韩语", "kor"));
            languages.add(new LanguageModel("法语", "fra"));
            languages.add(new LanguageModel("西班牙语", "spa"));
            languages.add(new LanguageModel("泰语", "th"));
            languages.add(new LanguageModel("阿拉伯语", "ara"));
            languages.add(new LanguageModel("俄语", "ru"));
            languages.add(new LanguageModel("葡萄牙语", "pt"));
            languages.add(new LanguageModel("德语", "de"));
            languages.add(new LanguageModel("意大利语", "it"));
            languages.add(new LanguageModel("希腊语", "el"));
            languages.add(new LanguageModel("荷兰语", "nl"));
            languages.add(new LanguageModel("波兰语", "pl"));
            languages.add(new LanguageModel("保加利亚语", "bul"));
            languages.add(new LanguageModel("爱沙尼亚语", "est"));
            languages.add(new LanguageModel("丹麦语", "dan"));
            languages.add(new LanguageModel("芬兰语", "fin"));
            languages.add(new LanguageModel("捷克语", "cs"));
            languages.add(new LanguageModel("罗马尼亚语", "rom"));
            languages.add(new LanguageModel("斯洛文尼亚语", "slo"));
            languages.add(new LanguageModel("瑞典语", "swe"));
            languages.add(new LanguageModel("匈牙利语", "hu"));
            languages.add(new LanguageModel("越南语", "vie"));
        }
        return languages;
    }

    /**
     * Joins the asset's lines with no separator, so a file holding "a", a newline and "b" yields
     * "ab". Bytes are decoded with the platform default charset. On any error the stack trace is
     * printed and whatever was read so far is returned, which is "" when open fails.
     */
    public static String readAssetFile(String fileName) {
        StringBuffer sb = new StringBuffer();
        AssetManager am = App.getInstance().getAssets();
        try (InputStreamReader isr = new InputStreamReader(am.open(fileName));
             BufferedReader br = new BufferedReader(isr)) {
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
