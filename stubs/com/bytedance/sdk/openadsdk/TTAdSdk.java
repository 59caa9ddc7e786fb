// Stand-in for Pangle's TTAdSdk (ad SDK, not rebuilt here): init answers at once, success when the
// config has an app id, failure otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Answers at once, failing only on a missing app id, unlike the real SDK.
 */
public class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.d(TAG, "init: context=" + context + " appId=" + config.appId);
        if (config.appId != null && !config.appId.isEmpty()) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
