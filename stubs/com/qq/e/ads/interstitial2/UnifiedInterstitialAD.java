// Stand-in for GDT's UnifiedInterstitialAD (ad SDK, not rebuilt here): a blank ad that is "watched" for 3 s.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {
    private static final String TAG = "UnifiedInterstitialAD";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean showing;
    private boolean destroyed;

    private final Runnable finish = this::finishShow;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        Log.d(TAG, "new: posId=" + posId + " extra=" + extra + " token=" + token);
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        Log.d(TAG, "setMediaListener: " + mediaListener);
        this.mediaListener = mediaListener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        Log.d(TAG, "setLoadAdParams: " + params);
    }

    public void loadAD() {
        Log.d(TAG, "loadAD: posId=" + posId);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            // The result depends only on posId; no request is made and nothing expires, so a
            // loaded ad stays valid until it is shown or destroyed.
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "no ad: empty posId"));
            } else {
                loaded = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public void show() {
        Log.d(TAG, "show: valid=" + isValid());
        if (!isValid()) {
            return;
        }
        loaded = false;
        showing = true;
        // Nothing appears on screen; the ad counts as opened at once and ends by itself 3 s later
        // with onVideoComplete and onADClosed.
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
        handler.postDelayed(finish, 3000);
    }

    /** Closing an ad on screen ends it now: the pending end is dropped and onADClosed is sent. */
    public void close() {
        Log.d(TAG, "close: showing=" + showing);
        if (showing) {
            handler.removeCallbacks(finish);
            showing = false;
            listener.onADClosed();
        }
    }

    private void finishShow() {
        showing = false;
        if (mediaListener != null) {
            mediaListener.onVideoComplete();
        }
        listener.onADClosed();
    }

    public void destroy() {
        Log.d(TAG, "destroy: posId=" + posId);
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
