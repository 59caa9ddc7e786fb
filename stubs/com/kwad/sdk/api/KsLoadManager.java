// Stand-in for Kuaishou's KsLoadManager (ad SDK, not rebuilt here): every load answers on the main
// Looper; posId > 0 fills one blank placeholder ad, posId <= 0 fails with onError.
package com.kwad.sdk.api;

import android.util.Log;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private static final String TAG = "KsLoadManager";
    static final int ERROR_NO_AD = 1001;

    KsLoadManager() {
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRequestResult(int adNumber);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Log.d(TAG, "loadInterstitialAd " + scene);
        KsAdSDK.post(0, () -> {
            // No request is made: the result depends only on posId, and a filled load always
            // reports one ad and yields exactly one.
            if (scene.getPosId() <= 0) { listener.onError(ERROR_NO_AD, "no ad for " + scene); return; }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Log.d(TAG, "loadSplashScreenAd " + scene);
        KsAdSDK.post(0, () -> {
            if (scene.getPosId() <= 0) { listener.onError(ERROR_NO_AD, "no ad for " + scene); return; }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Log.d(TAG, "loadRewardVideoAd " + scene);
        KsAdSDK.post(0, () -> {
            if (scene.getPosId() <= 0) { listener.onError(ERROR_NO_AD, "no ad for " + scene); return; }
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
        });
    }
}
