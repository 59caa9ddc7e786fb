// Stand-in for Pangle's TTAdManager (ad SDK, not rebuilt here): hands out ad loaders; asks for no
// permissions.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    private static final String TAG = "TTAdManager";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        Log.d(TAG, "createAdNative: " + context);
        return new TTAdNative(context);
    }

    /**
     * This only logs; the library's version may show the system permission request.
     */
    public void requestPermissionIfNecessary(Context context) {
        Log.d(TAG, "requestPermissionIfNecessary: " + context);
    }
}
