// Stand-in for Kuaishou's KsVideoPlayConfig (ad SDK, not rebuilt here): playback options, logged and otherwise ignored.
package com.kwad.sdk.api;

import android.util.Log;

public class KsVideoPlayConfig {
    private static final String TAG = "KsVideoPlayConfig";

    private KsVideoPlayConfig() {
    }

    public static class Builder {
        /**
         * Sound and orientation choices are dropped, and the built config carries nothing.
         */
        public Builder videoSoundEnable(boolean enable) { Log.d(TAG, "videoSoundEnable " + enable); return this; }
        public Builder showLandscape(boolean landscape) { Log.d(TAG, "showLandscape " + landscape); return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
