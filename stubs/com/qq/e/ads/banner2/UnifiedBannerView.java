// Stand-in for GDT's UnifiedBannerView (ad SDK, not rebuilt here): a blank "AD" placeholder banner.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private static final String TAG = "UnifiedBannerView";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> extra, String token) {
        super(activity);
        Log.d(TAG, "new: posId=" + posId + " extra=" + extra + " token=" + token);
        this.posId = posId;
        this.listener = listener;
        // Shows a fixed dark-grey "AD" label in place of a served creative.
        setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
            // Fills from posId alone with no request, so any non-empty posId always gets an ad.
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "no ad: empty posId"));
            } else {
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    /**
     * No auto-refresh happens; the interval is only logged.
     */
    public void setRefresh(int seconds) {
        Log.d(TAG, "setRefresh: " + seconds);
    }

    public void destroy() {
        Log.d(TAG, "destroy: posId=" + posId);
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
