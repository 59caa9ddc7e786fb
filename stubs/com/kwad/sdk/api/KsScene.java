// Stand-in for Kuaishou's KsScene (ad SDK, not rebuilt here): an ad request, of which only the posId is kept.
package com.kwad.sdk.api;

import android.util.Log;

import java.util.Map;

public class KsScene {
    private static final String TAG = "KsScene";
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    @Override
    public String toString() {
        return "KsScene{posId=" + posId + "}";
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) { Log.d(TAG, "Builder posId " + posId); this.posId = posId; }
        /**
         * The back URL, orientation and reward extra data are logged and dropped; only posId
         * reaches the built scene.
         */
        public Builder setBackUrl(String url) { Log.d(TAG, "setBackUrl " + url); return this; }
        public Builder screenOrientation(int orientation) { Log.d(TAG, "screenOrientation " + orientation); return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { Log.d(TAG, "rewardCallbackExtraData " + data); return this; }
        public KsScene build() { return new KsScene(posId); }
    }
}
