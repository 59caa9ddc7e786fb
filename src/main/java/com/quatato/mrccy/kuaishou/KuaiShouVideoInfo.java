/*
 * Loads and shows one Kuaishou rewarded video per request, then reports the reward back to the
 * Cocos JavaScript side. The public showVideoAd stores the caller's user id, extra info, callback
 * type and params in static fields, then on the UI thread clears the cached ad and calls onLoadAD.
 * onLoadAD builds a portrait KsScene that carries those values as reward callback data. A
 * successful load keeps the first ad and shows it at once through realShowPortrait, while a failed
 * load falls back to VideoInfo.showVideoAdByAd. chushihua must run first so that app is set for
 * the UI thread and the ad display.
 */
package com.quatato.mrccy.kuaishou;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.GuangGaoFactory;
import com.quatato.mrccy.guanggao.VideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.UmengUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KuaiShouVideoInfo {

    public static final String TAG = "KuaiShouVideoInfo";

    /**
     * Cached ad, null from the reset in showVideoAd until a load succeeds.
     */
    private static KsRewardVideoAd videoAd;
    public static MainActivity app;
    /**
     * Written by each public showVideoAd call and read later by the load and play callbacks, so a
     * newer request overwrites the values an earlier one's callbacks report.
     */
    public static String userId,extraInfo,callbackParams,type,pos;


    public static void chushihua(MainActivity activity) {
        app = activity;
    }

    public static void onLoadAD(String sceneId) {
        // Long.parseLong throws NumberFormatException for a non-numeric sceneId, and nothing here
        // catches it.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(sceneId))
                .setBackUrl("ksad://returnback")
                .screenOrientation(SCREEN_ORIENTATION_PORTRAIT);
        // userId and extraInfo must be set before loading; they are null if showVideoAd with
        // arguments has not run yet.
        Map<String, String> extraData = new HashMap<>();
        extraData.put("thirdUserId", userId);
        extraData.put("extraData", extraInfo);

        builder.rewardCallbackExtraData(extraData);

        KsScene scene = builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: 激励视频广告请求失败"+ code+msg);
                // A failed Kuaishou load hands the request to the fallback path rather than
                // notifying JavaScript.
                VideoInfo.showVideoAdByAd();

                UmengUtils.sendEventByValue(type,"广告拉取失败");
                UmengUtils.sendEventByValue(IdiomConstants.event_adv_request,IdiomConstants.event_value_request_fail);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.d(TAG, "onRequestResult: 激励视频广告请求结果返回 " + adNumber);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list ends the request silently, with no ad shown, no event sent
                // and no finish callback.
                if (null != list && list.size() > 0) {
                    videoAd = list.get(0);
                    Log.d(TAG, "onRewardVideoAdLoad: 激励视频广告请求成功");
                    realShowPortrait();

                    UmengUtils.sendEventByValue(type,"广告拉取成功");
                    UmengUtils.sendEventByValue(IdiomConstants.event_adv_request,IdiomConstants.event_value_request_success);
                }
            }
        });
    }


    public static void realShowPortrait() {
        // Shows the cached ad with a null play config.
        showVideoAd(null);
    }

    private static void sendFinish(int ret) {
        CocosHelper.runOnGameThread(()->{
            // With ret 1000, type reward and params abc this evaluates
            // SDKMgr.androidVideoFinish("1000","reward","abc"), and a null field is sent as the
            // text null.
            String js = "SDKMgr.androidVideoFinish(\"" + ret + "\",\"" + escapeJs(type) + "\",\"" + escapeJs(callbackParams) + "\")";
            CocosJavascriptJavaBridge.evalString(js);
        });
    }

    // Makes a value safe to place inside a double-quoted JS string literal
    private static String escapeJs(String value) {
        // Backslashes are escaped first so the backslashes added for quotes are not doubled again;
        // for example a"b becomes a\"b.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private static void showVideoAd(KsVideoPlayConfig ksVideoPlayConfig) {
        // Returns without any callback to JavaScript if the ad is missing or the SDK reports it
        // unusable.
        if (null == videoAd || !videoAd.isAdEnable()) {
            Log.d(TAG, "showRewardVideoAd: 暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        // The listener is attached before showRewardVideoAd so the play events of this showing are
        // reported.
        videoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                Log.d(TAG, "onPageDismiss:激励视频广告关闭 ");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked: 激励视频广告点击");
                UmengUtils.sendEventByValue(type,"点击");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                UmengUtils.sendEventByValue(type,"播放失败");

                Log.d(TAG, "onVideoPlayError: 激励视频广告播放出错code:" + code + " extra:" + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d(TAG, "onVideoPlayEnd: 激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.d(TAG, "onVideoPlayStart: 激励视频广告播放开始");
                UmengUtils.sendEventByValue(type,"曝光");
                GuangGaoFactory.processView();
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                Log.d(TAG, "onVideoSkipToEnd: 激励视频广告跳过播放完成");
            }


            @Override
            public void onRewardVerify() {
                Log.d(TAG, "onRewardVerify: 激励视频广告获取激励");
                UmengUtils.sendEventByValue(type,"播放成功");
                // Only reward verification calls sendFinish, so dismissal or a play error alone
                // never notifies JavaScript.
                sendFinish(1000);
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.d(TAG, "onRewardStepVerify: 激励视频广告分阶段获取激励，当前任务类型为");
            }
        });
        videoAd.showRewardVideoAd(app, ksVideoPlayConfig);
    }

    public static void showVideoAd(String thisUserId, String thisExtraInfo, String sceneId, String thisPos, String callBackType, String thisCallbackParams) {
        type = callBackType;
        userId = thisUserId;
        extraInfo = thisExtraInfo;
        callbackParams = thisCallbackParams;
        pos = thisPos;
        // Throws NullPointerException if chushihua has not stored the activity yet.
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first keeps an ad from an earlier request from being shown for
                        // this one.
                        videoAd = null;
                        onLoadAD(sceneId);
                    }
                });
    }
}
