// Stand-in for Kuaishou's KsAdSDK (ad SDK, not rebuilt here): keeps the config and hands out one
// KsLoadManager; also owns the main-Looper posting the other stand-ins share.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class KsAdSDK {
    private static final String TAG = "KsAdSDK";
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        // Only stores the config; no SDK set-up happens.
        config = sdkConfig;
        Log.d(TAG, "init " + context + " " + config);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /** Runs r on the main Looper after delayMs (0 = next turn of the Looper). */
    static void post(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }
}
