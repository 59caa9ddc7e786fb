// Stand-in for GDT's SplashAD (ad SDK, not rebuilt here): shows a "Splash" placeholder for 3 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    private static final String TAG = "SplashAD";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null, null, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay,
                    Map<String, String> extra, View skipContainer, String token) {
        Log.d(TAG, "new: posId=" + posId + " fetchDelay=" + fetchDelay + " extra=" + extra
                + " skipContainer=" + skipContainer + " token=" + token);
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Only logs the params: they are not kept or sent with any request, whereas the real SDK sends
     * them with its ad request.
     */
    public void setLoadAdParams(LoadAdParams params) {
        Log.d(TAG, "setLoadAdParams: " + params);
    }

    /**
     * Unlike the real SDK, which requests an ad from its server, this stub fails only on an empty
     * posId. Otherwise it always reports a load expiring 30 minutes ahead, shows a dark-gray
     * "Splash" text filling the container, then removes it and calls onADDismissed after a fixed
     * 3000 ms. fetchDelay is ignored.
     */
    public void fetchAndShowIn(ViewGroup container) {
        Log.d(TAG, "fetchAndShowIn: posId=" + posId + " container=" + container);
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "no ad: empty posId"));
                return;
            }
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            TextView splash = new TextView(context);
            splash.setText("Splash");
            splash.setTextColor(Color.WHITE);
            splash.setGravity(Gravity.CENTER);
            splash.setBackgroundColor(Color.DKGRAY);
            container.addView(splash, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            handler.postDelayed(() -> {
                container.removeView(splash);
                listener.onADDismissed();
            }, 3000);
        });
    }
}
