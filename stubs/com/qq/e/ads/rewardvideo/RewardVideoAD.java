// Stand-in for GDT's RewardVideoAD (ad SDK, not rebuilt here): a blank video "watched" for 3 s, then rewarded.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private static final String TAG = "RewardVideoAD";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        Log.d(TAG, "new: posId=" + posId + " volumeOn=" + volumeOn + " token=" + token);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Server-side verification options are ignored, so no server is told of the reward.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        Log.d(TAG, "setServerSideVerificationOptions: " + options);
    }

    public void setLoadAdParams(LoadAdParams params) {
        Log.d(TAG, "setLoadAdParams: " + params);
    }

    public void loadAD() {
        Log.d(TAG, "loadAD: posId=" + posId);
        handler.post(() -> {
            // Any non-empty posId loads at once, without a request.
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(5004, "no ad: empty posId"));
                return;
            }
            loaded = true;
            shown = false;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public VideoAdValidity checkValidity() {
        return shown ? VideoAdValidity.SHOWED : loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE;
    }

    public void showAD() {
        VideoAdValidity validity = checkValidity();
        Log.d(TAG, "showAD: " + validity);
        if (validity != VideoAdValidity.VALID) {
            handler.post(() -> listener.onError(new AdError(5002, "no ad to show: " + validity.getMessage())));
            return;
        }
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        // No video plays; completion, a reward with a random transId and close always follow 3 s
        // after showAD, whatever the user does.
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
            listener.onADClose();
        }, 3000);
    }
}
