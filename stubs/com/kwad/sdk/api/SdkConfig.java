// Stand-in for Kuaishou's SdkConfig (ad SDK, not rebuilt here): keeps the app id and name, logs the rest.
package com.kwad.sdk.api;

import android.util.Log;

public class SdkConfig {
    private static final String TAG = "SdkConfig";
    private final String appId;
    private final String appName;

    private SdkConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public String toString() {
        return "SdkConfig{appId=" + appId + ", appName=" + appName + "}";
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String id) { Log.d(TAG, "appId " + id); appId = id; return this; }
        public Builder appName(String name) { Log.d(TAG, "appName " + name); appName = name; return this; }
        /**
         * Night theme, notification and debug settings are logged and dropped; only the app id and
         * name are kept.
         */
        public Builder nightThemeStyleAssetsFileName(String file) { Log.d(TAG, "nightThemeStyleAssetsFileName " + file); return this; }
        public Builder showNotification(boolean show) { Log.d(TAG, "showNotification " + show); return this; }
        public Builder debug(boolean debug) { Log.d(TAG, "debug " + debug); return this; }
        public SdkConfig build() { return new SdkConfig(appId, appName); }
    }
}
