/*
 * Loads and shows a vertical full-screen video ad used as an interstitial, and reports each stage
 * as an analytics event. showChaPingAd runs on the UI thread, fetches an ad client through
 * CsjMgrHolder.lazyInit and starts a load; the ad is shown as soon as the SDK reports it cached. A
 * load error hands over to ChaPingInfo.showIntersititialAdByAd. The show and close callbacks keep
 * ChaPingInfo.isShowAd in step with whether the ad is on screen. chushihua must have set activity
 * first.
 */
package com.quatato.mrccy.chuanshanjia;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.ChaPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class CsjChaPingInfo {
    private static final String TAG = CsjChaPingInfo.class.getSimpleName();
    /**
     * Set by chushihua from CsjMgrHolder's init callback. It is used both to post work to the UI
     * thread and as the host for showing the ad.
     */
    public static MainActivity activity;
    public static String pos;
    private static TTAdNative mCsjAdNative;
    /**
     * Keeps the latest loaded ad; each load overwrites it.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;


    private static boolean mHasShowDownloadActive;

    public static void chushihua(Context context) {
        activity = (MainActivity) context;
    }

    public static void lazyInit(Context context) {
        mCsjAdNative = CsjMgrHolder.lazyInit(context);
    }

    // load 插屏广告
    private static void loadAd(String codeId, int orientation) {
        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //请求广告，异步回调
        mCsjAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                UmengUtils.sendEventByValue("event_plaque_adv", "广告拉取失败");
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");
                // The fallback runs after the events, so both failure events are logged even if
                // the fallback shows another ad at once.
                ChaPingInfo.showIntersititialAdByAd();
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                // Showing the ad here makes it play as soon as it is cached, with no separate show
                // call. The listeners bound in onFullScreenVideoAdLoad report its lifecycle.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }

            // The no-argument variant does nothing, so display depends on the overload that
            // receives the ad.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(TAG, "Callback --> onFullScreenVideoAdLoad");
                UmengUtils.sendEventByValue("event_plaque_adv", "广告拉取成功");
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
                // Only the reference is stored; nothing else in this class reads it.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        // Tells ChaPingInfo that an interstitial is on screen until onAdClose
                        // resets it.
                        ChaPingInfo.isShowAd = true;
                        UmengUtils.sendEventByValue("event_plaque_adv", "曝光");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        UmengUtils.sendEventByValue("event_plaque_adv", "点击");

                    }

                    @Override
                    public void onAdClose() {
                        ChaPingInfo.isShowAd = false;
                        // Updates MainActivity.lastTouchTime to the close time, as if the user had
                        // just touched the screen.
                        MainActivity.lastTouchTime = System.currentTimeMillis();
                        UmengUtils.sendEventByValue("event_plaque_adv", "关闭");
                        Log.d(TAG, "Callback --> FullVideoAd close");

                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });

                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Idle clears the flag that the first active-download callback sets.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }


    /**
     * Always requests vertical playback; loadAd is the only path that accepts another orientation.
     */
    public static void onLoadAD(String codeId) {
        loadAd(codeId, TTAdConstant.VERTICAL);
    }


    public static void showChaPingAd(String codeId, String ad, String adType, String position) {
        // pos takes the second argument, not position; adType and position are not read.
        pos = ad;
        activity.runOnUiThread(() -> {
            // lazyInit runs before every load, so each call builds a fresh ad client and may ask
            // for permissions.
            lazyInit(activity);
            onLoadAD(codeId);
        });
    }
}
