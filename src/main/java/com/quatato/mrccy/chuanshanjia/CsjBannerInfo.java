/*
 * Loads and shows banner ads from the ad SDK in one of several containers of the main activity,
 * with all state kept in static fields shared across calls. switchBanner picks the container on
 * the UI thread, loadExpressAd requests the ad, and bindAdListener places the rendered view once
 * rendering succeeds. Load or render failures hand over to BannerInfo.swtichBannerByAd. chushihua
 * must have set activity, and the SDK must be initialised, before any other method runs, because
 * both are used without checks. hideBanner and onDestroyExpress clear isAdShow, which keeps a
 * render still pending from adding its view.
 */
package com.quatato.mrccy.chuanshanjia;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quatato.mrccy.R;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.dialog.XlmDislikeDialog;
import com.quatato.mrccy.guanggao.BannerInfo;
import com.quatato.mrccy.utils.UmengUtils;

import java.util.List;

public class CsjBannerInfo {
    private static long startTime = 0;
    private static TTAdNative mTTAdNative;
    private static RelativeLayout mExpressContainer;
    /**
     * Holds the one banner ad currently owned; a new load destroys it before replacing it.
     */
    private static TTNativeExpressAd mTTAd;

    private static boolean mHasShowDownloadActive;

    public static MainActivity activity;

    /**
     * False from each load request until a render succeeds; getAdLoaded reports it.
     */
    private static boolean isLoadedState = false;
    public static String type;
    public static String pos;
    public static final String TAG = "CsjBannerInfo";

    /**
     * Each load sets this true, and hideBanner or onDestroyExpress set it false; a render that
     * finishes while it is false keeps its view out of the container.
     */
    private static boolean isAdShow;

    public static void chushihua(Context context) {
        activity = (MainActivity) context;
    }

    public static boolean getAdLoaded() {
        return isLoadedState;
    }

    public static void lazyInit(Context context) {
        mTTAdNative = CsjMgrHolder.lazyInit(context);
    }

    // 根据广告类型选择容器并加载横幅广告
    public static void switchBanner(String codeId, String position, String adType) {
        type = adType;
        pos = position;
        activity.runOnUiThread(() -> {
            lazyInit(activity);

            int containerId;
            // Unknown ad types fall back to the game container. For example, "Banner_Bottom" maps
            // to express_container_bottom, but any unlisted type maps to express_container.
            if (adType.equals("Game_Banner")) {
                containerId = R.id.express_container;
            } else if (adType.equals("Widthdraw_Gold_Banner")) {
                containerId = R.id.express_container_widthdraw_gold;
            } else if (adType.equals("Widthdraw_Gold_Record_Banner")) {
                containerId = R.id.express_container_widthdraw_gold_record;
            } else if (adType.equals("Banner_Bottom")) {
                containerId = R.id.express_container_bottom;
            } else {
                containerId = R.id.express_container;
            }
            loadExpressAd(codeId, containerId);
        });
    }

    public static void loadExpressAd(String codeId, int containerId) {
        // The container is looked up again on every load, so the callbacks below act on the
        // container of the latest request.
        mExpressContainer = activity.findViewById(containerId);

        isLoadedState = false;
        isAdShow = true;

        // Two ads may be requested, but onNativeExpressAdLoad renders only the first.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(2)
                .setExpressViewAcceptedSize(300, 200)// 期望模板广告尺寸，单位dp
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only load errors clear the container; on a render failure it keeps its current
                // views.
                BannerInfo.swtichBannerByAd();
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");
                UmengUtils.sendEventByValue("evnet_banner_adv", "广告拉取失败");
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without calling the fallback, so no banner appears for
                // that request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
                // The previous ad is destroyed before it is replaced.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The view is not placed here; onRenderSuccess places it later.
                mTTAd.render();
                // 轮播间隔30秒
                mTTAd.setSlideIntervalTime(30 * 1000);
            }
        });
    }

    public static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                UmengUtils.sendEventByValue("evnet_banner_adv", "点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                UmengUtils.sendEventByValue("evnet_banner_adv", "曝光");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                BannerInfo.swtichBannerByAd();
                UmengUtils.sendEventByValue("evnet_banner_adv", "播放失败");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                UmengUtils.sendEventByValue("evnet_banner_adv", "播放成功");
                // Old views are cleared even when isAdShow is false, so a render after hideBanner
                // still empties the container.
                mExpressContainer.removeAllViews();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdShow) {
                            mExpressContainer.addView(view);
                            CsjBannerInfo.viewShow();
                        }
                        // The loaded flag becomes true whether or not the view was added.
                        isLoadedState = true;
                    }
                });
            }
        });
        // Passing false attaches the SDK's default dislike callback.
        bindDislike(ad, false);
        // Only download-type ads get a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    // 隐藏横幅广告
    public static void hideBanner() {
        activity.runOnUiThread(() -> {
            isAdShow = false;
            if (mExpressContainer != null) {
                mExpressContainer.setVisibility(View.GONE);
            }
        });
    }

    // 显示横幅广告
    public static void showBanner(String position) {
        // This leaves isAdShow unchanged, so a render that finishes after hideBanner still keeps
        // its view out even though the container is visible again. The position argument is not
        // read.
        activity.runOnUiThread(() -> {
            if (mExpressContainer != null) {
                mExpressContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void viewShow() {
        activity.runOnUiThread(() -> {
            mExpressContainer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Has the same effect as hideBanner; the ad object itself is kept until onDestroy.
     */
    public static void onDestroyExpress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAdShow = false;
                if (mExpressContainer != null) {
                    mExpressContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    // 销毁广告
    public static void onDestroy() {
        // Releases only the current ad; the container and flags are left as they are.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    // customStyle为true时使用自定义的Dislike弹窗，否则使用SDK默认样式
    public static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> words = ad.getDislikeInfo().getFilterWords();
            // With no filter words, no dialog is set, and the method returns without attaching any
            // dislike handler.
            if (words == null || words.isEmpty()) {
                return;
            }

            final XlmDislikeDialog xlmDislikeDialog = new XlmDislikeDialog(activity, words);
            xlmDislikeDialog.setOnDislikeItemClick(new XlmDislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    System.out.println("setOnDislikeItemClick============>");
                    // Choosing a dislike reason empties the container but leaves it visible and
                    // keeps mTTAd alive.
                    mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(xlmDislikeDialog);
            return;
        }
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }
}
