/*
 * Requests interstitial ads and shows them once they are ready. showChaPingAd(posId, ...) records
 * the position and, on the UI thread, replaces the held UnifiedInterstitialAD with a new one and
 * starts loading it. The listener later calls the no-argument showChaPingAd, which shows the ad
 * only while it is still valid. init must be called first to supply the activity.
 */
package com.quatato.mrccy.youlianghui;

import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.quatato.mrccy.app.MainActivity;

public class YouLiangHuiChaPingInfo {
    private static String TAG  = YouLiangHuiChaPingInfo.class.getSimpleName();
    private static MainActivity app;
    private static UnifiedInterstitialAD iad;
    public static String pos;

    /**
     * 需要注意在创建interstitialAD实例时，要将Activity对象传入，请避免使用getApplicationContext()返回的对象
     */
    private static UnifiedInterstitialAD getIAD(String posId) {

        // The previous ad is closed and destroyed before a new one takes its place in iad.
        if (iad != null) {
            iad.close();
            iad.destroy();
        }

        String token = "";
        Log.d(TAG,"getIAD: BiddingToken " + token);
        YouLiangHuiChaPingInfoListener listener = new YouLiangHuiChaPingInfoListener();
        if (!TextUtils.isEmpty(token)) {
            iad = new UnifiedInterstitialAD(app, posId, listener, null, token);
        } else {
            iad = new UnifiedInterstitialAD(app, posId, listener);
        }
        // The same listener instance also receives the video events, because it implements the
        // media listener interface too.
        iad.setMediaListener(listener);
        iad.setLoadAdParams(YouLiangHuiUtils.getLoadAdParams("interstitial"));
        return iad;
    }

    public static void init(MainActivity activity) {
        app = activity;
    }

    public static void showChaPingAd(String posId, String position, String userId, String requestId) {
        pos = position;
        app.runOnUiThread(() -> {
            getIAD(posId);
            iad.loadAD();
        });
    }

    /**
     * 展示已加载且仍有效的插屏广告
     */
    public static void showChaPingAd() {
        // Guarding on isValid keeps show from running on an ad that the SDK no longer reports as
        // valid.
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            Log.d(TAG,"showAD: 请加载广告并渲染成功后再进行展示 ！");
        }
    }
}
