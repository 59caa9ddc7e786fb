/*
 * Requests a Pangle rewarded video for the game and reports its progress to statistics and to the
 * game. showVideoAd stores the request in static fields, then, on the UI thread, fetches the SDK
 * loader from CsjMgrHolder and calls loadAd. The SDK callbacks read type and callbackParams back
 * from those fields. A failed load hands the request on through VideoInfo.showVideoAdByAd, a shown
 * ad is announced through GuangGaoFactory, and a verified reward ends in sendFinish.
 */
package com.quatato.mrccy.chuanshanjia;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.GuangGaoFactory;
import com.quatato.mrccy.guanggao.VideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.UmengUtils;

/**
 * Pangle rewarded video. Holds one request at a time in static fields; the ad is shown as soon as
 * it loads.
 */
public class CsjVideoInfo {
    public static final String TAG = "CsjVideoInfo";

    /**
     * Set by chushihua. showVideoAd posts to this activity's UI thread and the ad is shown on it,
     * so chushihua must run before any request.
     */
    public static MainActivity app;
    public static String userId, extraInfo, callbackParams, type, pos;
    /**
     * Filled by CsjMgrHolder.lazyInit on every showVideoAd, just before loadAd uses it.
     */
    private static TTAdNative mTTAdNative;

    public static void chushihua(Context context) {
        app = (MainActivity) context;
    }

    private static void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(userId)
                .setMediaExtra(extraInfo)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // These callbacks fire after loadAd returns, so they read the statics as they are at that
        // moment. A later showVideoAd that has overwritten type or callbackParams changes what
        // they report.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "onError: 激励视频广告请求失败" + code + message);
                // Moves on to the next entry of the video waterfall first, then counts the failure
                // in statistics.
                VideoInfo.showVideoAdByAd();

                UmengUtils.sendEventByValue(type, IdiomConstants.event_value_request_fail);
                UmengUtils.sendEventByValue(IdiomConstants.event_adv_request, IdiomConstants.event_value_request_fail);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoad: 激励视频广告请求成功");
                UmengUtils.sendEventByValue(type, IdiomConstants.event_value_request_success);
                UmengUtils.sendEventByValue(IdiomConstants.event_adv_request, IdiomConstants.event_value_request_success);
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        UmengUtils.sendEventByValue(type, IdiomConstants.event_value_show);
                        // Tells the game the video started, using the source and draw flag that
                        // GuangGaoFactory last stored.
                        GuangGaoFactory.processView();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        UmengUtils.sendEventByValue(type, IdiomConstants.event_value_click);
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "onAdClose: 激励视频广告关闭");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "onVideoComplete: 激励视频广告播放完成");
                    }

                    @Override
                    public void onVideoError() {
                        UmengUtils.sendEventByValue(type, IdiomConstants.event_value_play_failed);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.d(TAG, "onRewardVerify: " + rewardVerify + " " + errorCode + errorMsg);
                        // Only a verified reward reaches the game. When rewardVerify is false only
                        // the log line is written, and closing, skipping or completing the video
                        // never sends a finish.
                        if (rewardVerify) {
                            UmengUtils.sendEventByValue(type, IdiomConstants.event_value_play_success);
                            sendFinish(1000);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "onSkippedVideo: 激励视频广告跳过");
                    }
                });
                ad.showRewardVideoAd(app);
            }
        });
    }

    private static void sendFinish(int ret) {
        // For ret 1000, type "event_reward_adv" and callbackParams "cb", this builds
        // SDKMgr.androidVideoFinish("1000","event_reward_adv","cb").
        String data = "SDKMgr.androidVideoFinish(\"" + ret + "\",\"" + type + "\",\"" + callbackParams + "\")";
        // runOnGameThread moves the script from the calling thread onto the engine's game thread,
        // where evalString runs it.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(data));
    }

    /**
     * Stores the request fields before loading, because the load and show callbacks read them from
     * the statics.
     */
    public static void showVideoAd(String thisUserId, String thisExtraInfo, String codeId, String thisPos, String callBackType, String thisCallbackParams) {
        type = callBackType;
        userId = thisUserId;
        extraInfo = thisExtraInfo;
        callbackParams = thisCallbackParams;
        pos = thisPos;
        // The fields above are set before posting, so they are in place when the load and its
        // callbacks run. The load itself starts only after showVideoAd has returned.
        app.runOnUiThread(() -> {
            mTTAdNative = CsjMgrHolder.lazyInit(app);
            loadAd(codeId);
        });
    }
}
