// Stand-in for Kuaishou's KsSplashScreenAd (ad SDK, not rebuilt here): a blank splash whose view is
// a solid-colour "Splash" placeholder that shows for a 3000 ms countdown.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsSplashScreenAd {
    private static final String TAG = "KsSplashScreenAd";

    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String msg);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    /** Returns the placeholder view; posts onAdShowStart now and onAdShowEnd 3000 ms later. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        Log.d(TAG, "getView " + context + " " + listener);
        TextView view = new TextView(context);
        view.setText("Splash");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 60, 120));
        view.setGravity(Gravity.CENTER);
        // The countdown starts as soon as the view is made, attached or not, and no skip or click
        // is ever sent.
        if (listener != null) {
            KsAdSDK.post(0, listener::onAdShowStart);
            KsAdSDK.post(3000, listener::onAdShowEnd);
        }
        return view;
    }
}
