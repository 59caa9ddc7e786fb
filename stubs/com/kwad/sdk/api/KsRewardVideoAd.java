// Stand-in for Kuaishou's KsRewardVideoAd (ad SDK, not rebuilt here): a blank rewarded video whose
// show plays the callbacks of a video watched to its end, reward included.
package com.kwad.sdk.api;

import android.app.Activity;
import android.util.Log;

public class KsRewardVideoAd {
    private static final String TAG = "KsRewardVideoAd";
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onVideoSkipToEnd(long playDuration);
        void onRewardVerify();
        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    /** Only KsLoadManager makes these, so an existing ad is a loaded one. */
    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        Log.d(TAG, "setRewardAdInteractionListener " + l);
        listener = l;
    }

    /** onVideoPlayStart now; onVideoPlayEnd, onRewardVerify, onPageDismiss 3000 ms later. config may be null. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        Log.d(TAG, "showRewardVideoAd " + activity + " " + config);
        // No video plays; the reward is always verified 3 s after showing, and no skip or error is
        // ever sent.
        KsAdSDK.post(0, () -> {
            RewardAdInteractionListener l = listener;
            if (l != null) l.onVideoPlayStart();
        });
        KsAdSDK.post(3000, () -> {
            RewardAdInteractionListener l = listener;
            if (l != null) { l.onVideoPlayEnd(); l.onRewardVerify(); l.onPageDismiss(); }
        });
    }
}
