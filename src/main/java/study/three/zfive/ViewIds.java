package study.three.zfive;

/**
 * The view ids TranslateFragment and TestFragment look up, each the R.id of the same name.
 */
public final class ViewIds {
    public static final int qib_setting = R.id.qib_setting;
    public static final int qib_switch = R.id.qib_switch;
    public static final int qib_translate = R.id.qib_translate;
    public static final int qib_clear = R.id.qib_clear;
    public static final int qib_copy = R.id.qib_copy;
    public static final int qtv_language1 = R.id.qtv_language1;
    public static final int qtv_language2 = R.id.qtv_language2;
    public static final int et_translate = R.id.et_translate;
    public static final int qtb_translate = R.id.qtb_translate;
    public static final int topBar = R.id.topBar;
    public static final int btn1 = R.id.btn1;
    public static final int btn2 = R.id.btn2;
    public static final int btn3 = R.id.btn3;
    public static final int btn4 = R.id.btn4;
}
