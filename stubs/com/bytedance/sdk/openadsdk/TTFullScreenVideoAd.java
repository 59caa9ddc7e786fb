// Stand-in for Pangle's TTFullScreenVideoAd (ad SDK, not rebuilt here): showing it plays nothing;
// it reports a video watched to the end (shown now, completed and closed 3 s later).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private static final String TAG = "TTFullScreenVideoAd";

    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        Log.d(TAG, "setFullScreenVideoAdInteractionListener: " + listener);
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        Log.d(TAG, "setDownloadListener: " + listener);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Log.d(TAG, "showFullScreenVideoAd: " + activity + " " + scene + " " + sceneName);
        // No video plays here: onAdShow comes now, then completion and close after 3 s, never a
        // skip or bar click as real playback could give.
        TTAdNative.post(0, () -> {
            if (listener != null) listener.onAdShow();
        });
        TTAdNative.post(3000, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
