// Stand-in for Pangle's TTRewardVideoAd (ad SDK, not rebuilt here): showing it plays nothing; it
// reports a video watched to the end (shown now; completed, rewarded and closed 3 s later).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    private static final String TAG = "TTRewardVideoAd";

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        Log.d(TAG, "setRewardAdInteractionListener: " + listener);
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.d(TAG, "showRewardVideoAd: " + activity);
        // No video plays here; completion, a verified reward of 1 and close always arrive 3 s
        // later, whatever the user does.
        TTAdNative.post(0, () -> {
            if (listener != null) listener.onAdShow();
        });
        TTAdNative.post(3000, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onAdClose();
            }
        });
    }
}
