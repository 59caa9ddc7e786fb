// Stand-in for Pangle's AdSlot (ad SDK, not rebuilt here): an ad request; only the code id is kept,
// the other builder settings are logged and dropped.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class AdSlot {
    private static final String TAG = "AdSlot";

    final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) { Log.d(TAG, "setCodeId: " + codeId); this.codeId = codeId; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { Log.d(TAG, "setAdLoadType: " + type); return this; }
        public Builder setAdCount(int count) { Log.d(TAG, "setAdCount: " + count); return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { Log.d(TAG, "setExpressViewAcceptedSize: " + widthDp + "x" + heightDp); return this; }
        public Builder setImageAcceptedSize(int width, int height) { Log.d(TAG, "setImageAcceptedSize: " + width + "x" + height); return this; }
        public Builder setOrientation(int orientation) { Log.d(TAG, "setOrientation: " + orientation); return this; }
        public Builder setSupportDeepLink(boolean support) { Log.d(TAG, "setSupportDeepLink: " + support); return this; }
        public Builder setUserID(String userId) { Log.d(TAG, "setUserID: " + userId); return this; }
        public Builder setMediaExtra(String extra) { Log.d(TAG, "setMediaExtra: " + extra); return this; }

        /**
         * Only the code id reaches the built slot, since the other setters just log; the library's
         * AdSlot keeps those settings.
         */
        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
