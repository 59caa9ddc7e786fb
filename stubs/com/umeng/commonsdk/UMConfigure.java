// Stand-in for Umeng's common SDK set-up (analytics service, not rebuilt here): it logs what it is
// given and keeps the app key, which the push stand-in needs to register.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    /** The app key given to init; read by the push stand-in. */
    public static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init: appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType + " pushSecret=" + pushSecret);
        appKey = appkey;
    }

    public static void setProcessEvent(boolean enable) {
        Log.d(TAG, "setProcessEvent: " + enable);
    }
}
