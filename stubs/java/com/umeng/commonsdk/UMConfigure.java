// Stand-in for Umeng's UMConfigure (the served SDK fails the JVM's bytecode verifier and would
// call Umeng's servers). It only records the calls.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean preInitDone;
    private static boolean initDone;

    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initDone = true;
    }

    public static boolean isPreInit() {
        return preInitDone;
    }

    public static boolean isInit() {
        return initDone;
    }
}
