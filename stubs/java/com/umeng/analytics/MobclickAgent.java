// Stand-in for Umeng's MobclickAgent (the served SDK fails the JVM's bytecode verifier and would
// call Umeng's servers). It only records the page collection mode.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
