// Stand-in for Kuaishou's KsInterstitialAd (ad SDK, not rebuilt here): a blank ad whose show plays
// the callbacks of an ad watched to its end.
package com.kwad.sdk.api;

import android.app.Activity;
import android.util.Log;

public class KsInterstitialAd {
    private static final String TAG = "KsInterstitialAd";
    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        Log.d(TAG, "setAdInteractionListener " + l);
        listener = l;
    }

    /** onAdShow, onVideoPlayStart now; onVideoPlayEnd, onAdClosed 3000 ms later. */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Log.d(TAG, "showInterstitialAd " + activity + " " + config);
        // Nothing is shown; the callbacks of a full watch come on a timer, never a click, skip or
        // play error.
        KsAdSDK.post(0, () -> {
            AdInteractionListener l = listener;
            if (l != null) { l.onAdShow(); l.onVideoPlayStart(); }
        });
        KsAdSDK.post(3000, () -> {
            AdInteractionListener l = listener;
            if (l != null) { l.onVideoPlayEnd(); l.onAdClosed(); }
        });
    }
}
