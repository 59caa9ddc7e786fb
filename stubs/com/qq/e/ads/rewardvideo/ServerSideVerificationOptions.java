// Stand-in for GDT's ServerSideVerificationOptions (ad SDK, not rebuilt here): reward verification data.
package com.qq.e.ads.rewardvideo;

import android.util.Log;

/**
 * Immutable custom data and user id, made through Builder, which logs both; only toString reads
 * them back.
 */
public class ServerSideVerificationOptions {
    private static final String TAG = "ServerSideVerificationOptions";
    private final String customData;
    private final String userId;

    private ServerSideVerificationOptions(String customData, String userId) {
        this.customData = customData;
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "customData=" + customData + " userId=" + userId;
    }

    public static class Builder {
        private String customData;
        private String userId;

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            Log.d(TAG, "build: customData=" + customData + " userId=" + userId);
            return new ServerSideVerificationOptions(customData, userId);
        }
    }
}
