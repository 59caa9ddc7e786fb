// Stand-in for Pangle's TTSplashAd (ad SDK, not rebuilt here): a dark "Splash" label that reports
// itself shown, then timed over after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class TTSplashAd {
    private static final String TAG = "TTSplashAd";
    private static final long COUNTDOWN_MS = 3000;

    private final Context context;
    private View view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTAdNative.placeholder(context, "Splash", Color.rgb(20, 40, 90), Color.WHITE);
        }
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Log.d(TAG, "setSplashInteractionListener: " + listener);
        // Setting the listener alone starts the show and the 3 s countdown, whether or not the
        // view is attached, and skip or click never fire.
        TTAdNative.post(0, () -> listener.onAdShow(getSplashView(), getInteractionType()));
        TTAdNative.post(COUNTDOWN_MS, listener::onAdTimeOver);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        Log.d(TAG, "setDownloadListener: " + listener);
    }
}
