// Stand-in for Pangle's TTAdConfig (ad SDK, not rebuilt here): SDK settings; only the app id is
// kept, the other builder settings are logged and dropped.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

import java.util.Arrays;

public class TTAdConfig {
    private static final String TAG = "TTAdConfig";

    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { Log.d(TAG, "appId: " + appId); this.appId = appId; return this; }
        public Builder appName(String name) { Log.d(TAG, "appName: " + name); return this; }
        public Builder useTextureView(boolean use) { Log.d(TAG, "useTextureView: " + use); return this; }
        public Builder titleBarTheme(int theme) { Log.d(TAG, "titleBarTheme: " + theme); return this; }
        public Builder allowShowNotify(boolean allow) { Log.d(TAG, "allowShowNotify: " + allow); return this; }
        public Builder debug(boolean debug) { Log.d(TAG, "debug: " + debug); return this; }
        public Builder directDownloadNetworkType(int... types) { Log.d(TAG, "directDownloadNetworkType: " + Arrays.toString(types)); return this; }
        public Builder supportMultiProcess(boolean support) { Log.d(TAG, "supportMultiProcess: " + support); return this; }

        /**
         * Only the app id reaches the built config, since the other builder settings are only
         * logged, whereas the library keeps them on TTAdConfig.
         */
        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
