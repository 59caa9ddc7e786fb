/*
 * Loads a splash ad into the activity's splash container and tells the game scripts when it ends.
 * openShanPing posts to the UI thread, fetches an ad client and the container, then requests the
 * ad with a 3500 ms timeout. A loaded ad replaces the container's views and makes it visible; a
 * skip or time-over hides it and calls SDKMgr.androidSplashFinish with 1000. Errors, timeouts, or
 * a missing view or container hand over to ShanPingInfo.openShanPingByAd. chushihua must have set
 * app first.
 */
package com.quatato.mrccy.chuanshanjia;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.ShanPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class CsjShanPingInfo {

    public static final String TAG = "CsjShanPingInfo";

    public static MainActivity app;
    public static String pos;

    private static TTAdNative csjAdNative;
    /**
     * Looked up in lazyInit, so it is null until openShanPing has run once; hideShanPingAd and
     * showShanPingAd use it without a check.
     */
    private static FrameLayout mShanPingContainer;
    /**
     * Milliseconds passed to loadSplashAd; reaching this limit triggers onTimeout and the
     * fallback.
     */
    private static final int AD_TIME_OUT = 3500;

    public static void chushihua(Context context) {
        app = (MainActivity) context;
    }

    public static void lazyInit(Context context) {
        csjAdNative = CsjMgrHolder.lazyInit(context);
        mShanPingContainer = app.findViewById(R.id.shanping_container);
    }

    // 展示闪屏广告
    public static void openShanPing(String codeId, String position) {
        pos = position;
        app.runOnUiThread(() -> {
            lazyInit(app);
            loadShanPingAd(codeId);
        });
    }

    // 隐藏闪屏广告
    public static void hideShanPingAd() {
        app.runOnUiThread(() -> {
            // Within one UI-thread task, the game is told first and then the container is hidden.
            sendFinish(1000);
            mShanPingContainer.setVisibility(View.GONE);
        });
    }


    private static void sendFinish(int eCode) {
        // The code is sent as a quoted string, for example SDKMgr.androidSplashFinish("1000").
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("SDKMgr.androidSplashFinish(\"" + eCode + "\")"));
    }


    // 加载闪屏广告
    public static void loadShanPingAd(String codeId) {
        // Requests an image sized for a 1080 by 1920 portrait screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        csjAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errCode, String msg) {
                UmengUtils.sendEventByValue("event_home_adv", "广告拉取失败");
                ShanPingInfo.openShanPingByAd();
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");

            }

            @Override
            public void onTimeout() {
                // Unlike onError, a timeout logs no analytics event.
                ShanPingInfo.openShanPingByAd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without the fallback, so nothing further happens for this
                // request.
                if (ad == null) {
                    return;
                }
                UmengUtils.sendEventByValue("event_home_adv", "广告拉取成功");
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
                //获取开屏广告view
                View mSplashView = ad.getSplashView();
                // Without a view or a container the next source is tried.
                if (mSplashView != null && mShanPingContainer != null) {
                    // Visibility is posted to the UI thread, while the views are swapped directly
                    // in this callback.
                    showShanPingAd();
                    mShanPingContainer.removeAllViews();
                    mShanPingContainer.addView(mSplashView);
                } else {
                    System.out.println("创建失败");
                    ShanPingInfo.openShanPingByAd();
                }
                //设置广告生命周期监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        UmengUtils.sendEventByValue("event_home_adv", "点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        UmengUtils.sendEventByValue("event_home_adv", "曝光");
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both end the splash the same way; a click alone does
                        // not.
                        hideShanPingAd();

                    }

                    @Override
                    public void onAdTimeOver() {
                        hideShanPingAd();
                    }
                });

                // 是否是下载广告
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // The download listener is attached only to download-type ads, and it reacts
                    // to no event.
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    public static void showShanPingAd() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShanPingContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void onDestroy() {
        // Unlike hideShanPingAd, this leaves the container to MainActivity.removeShanPingView and
        // sends the finish notice from the calling thread through the game-thread post.
        app.removeShanPingView();
        sendFinish(1000);
    }

}
