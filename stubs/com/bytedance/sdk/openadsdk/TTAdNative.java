// Stand-in for Pangle's TTAdNative (ad SDK, not rebuilt here): every load answers on the main Looper
// with a blank placeholder ad, or with onError when the slot has no code id. Also holds the
// package's main-Looper and placeholder-view helpers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdNative {
    private static final String TAG = "TTAdNative";
    static final int ERROR_NO_CODE_ID = 1001;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer("loadBannerExpressAd", slot, listener::onError, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer("loadFullScreenVideoAd", slot, listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * timeoutMs is only logged and onTimeout is never called, while the library calls onTimeout
     * when a splash ad does not load in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        answer("loadSplashAd (timeout " + timeoutMs + " ms)", slot, listener::onError,
                () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer("loadRewardVideoAd", slot, listener::onError,
                () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    /**
     * No network request is made: every load answers on the next main-Looper message, with a blank
     * placeholder ad or, when the code id is null or empty, with onError(1001). The callback never
     * runs inside the load call itself.
     */
    private static void answer(String what, AdSlot slot, BiConsumer<Integer, String> onError, Runnable onLoad) {
        Log.d(TAG, what + ": codeId=" + slot.codeId);
        boolean noCodeId = slot.codeId == null || slot.codeId.isEmpty();
        post(0, noCodeId ? () -> onError.accept(ERROR_NO_CODE_ID, "code id is empty") : onLoad);
    }

    /** Runs r on the main Looper after delayMs (0: as the next message). */
    static void post(long delayMs, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** A plain centred label standing in for an ad's creative. */
    static TextView placeholder(Context context, String text, int background, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        return view;
    }
}
