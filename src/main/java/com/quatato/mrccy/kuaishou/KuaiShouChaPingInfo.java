/*
 * Loads a Kuaishou interstitial ad on the UI thread and shows it as soon as the load succeeds.
 * showChaPingAd records pos and posts lazyInit to the activity, which must be set first through
 * chushihua. lazyInit asks the SDK for an ad. On success the private showChaPingAd overload
 * attaches listeners and shows the first ad. On a load error or a video play error, control goes
 * back to ChaPingInfo.showIntersititialAdByAd so the next entry can be tried. ChaPingInfo.isShowAd
 * is set to true when the ad is displayed and back to false when it is closed.
 */
package com.quatato.mrccy.kuaishou;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.ChaPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

import java.util.List;

public class KuaiShouChaPingInfo {
    private static final String TAG = "KuaiShouChaPingInfo";
    /**
     * Set by chushihua. showChaPingAd dereferences it, so it must be set before the first show.
     */
    public static MainActivity app;
    public static String pos;

    /**
     * This is true from the moment a request starts until onError or onInterstitialAdLoad runs. A
     * second lazyInit call made during that time returns at once without doing anything.
     */
    private static boolean isAdRequesting = false;
    private static KsInterstitialAd mChaPingAd;

    public static void chushihua(Context context){
        app = (MainActivity)context;
    }
    public static void lazyInit(Context context, String codeId) {
        if (isAdRequesting) return;
        // Dropping the previous ad means that only the ad from this request can be shown.
        mChaPingAd = null;
        isAdRequesting = true;
        //构造广告请求
        KsScene scene = new KsScene.Builder(Long.parseLong(codeId)).build();
        //调用load拉取广告
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError:插屏广告请求失败" + code + msg);
                isAdRequesting = false;

                UmengUtils.sendEventByValue("event_plaque_adv", "广告拉取失败");

                // A failed load hands over to the interstitial queue in ChaPingInfo, which tries
                // its next entry.
                ChaPingInfo.showIntersititialAdByAd();
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
                isAdRequesting = false;
                UmengUtils.sendEventByValue("event_plaque_adv", "广告拉取成功");
                // Only the first returned ad is kept. When the list is null or empty, nothing is
                // shown.
                if (adList != null && adList.size() > 0) {
                    mChaPingAd = adList.get(0);
                    Log.d(TAG, "onInterstitialAdLoad: 插屏广告请求成功");
                    // The ad plays with sound on and in portrait orientation.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .showLandscape(false)
                            .build();
                    showChaPingAd(config);
                }
            }

            @Override
            public void onRequestResult(int i) {
                Log.d(TAG, "onRequestResult: 插屏广告请求填充个数 " + i);
            }
        });
    }

    /**
     * Public entry point. It stores pos and runs the load on the activity's UI thread.
     */
    public static void showChaPingAd(String placementId, String pos, String userId, String extrainfo){
        KuaiShouChaPingInfo.pos = pos;
        app.runOnUiThread(() -> lazyInit(app, placementId));
    }
    /**
     * Called only from a successful load. Listeners are attached before showInterstitialAd is
     * called.
     */
    private static void showChaPingAd(KsVideoPlayConfig config){
        if (mChaPingAd != null){
            mChaPingAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    //广告被点击
                    Log.d(TAG, "onAdClicked: 插屏广告点击");
                    UmengUtils.sendEventByValue("event_plaque_adv", "点击");
                }

                @Override
                public void onAdShow() {
                    //广告展示
                    Log.d(TAG, "onAdShow: 插屏广告曝光");
                    // This flag stays true while the interstitial is on screen and is reset in
                    // onAdClosed.
                    ChaPingInfo.isShowAd = true;
                    UmengUtils.sendEventByValue("event_plaque_adv", "曝光");
                }

                @Override
                public void onAdClosed() {
                    //广告关闭
                    Log.d(TAG, "onAdClosed: 用户点击插屏关闭按钮");
                    ChaPingInfo.isShowAd = false;
                    // 广告关闭时记录时间戳
                    MainActivity.lastTouchTime = System.currentTimeMillis();

                    UmengUtils.sendEventByValue("event_plaque_adv", "关闭");
                }

                @Override
                public void onPageDismiss() {
                    //广告详情页关闭
                    Log.d(TAG, "插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    //广告播放错误
                    Log.d(TAG, "onVideoPlayError:插屏广告播放出错 ");
                    // A play error after a successful load also moves on to the next interstitial
                    // entry.
                    ChaPingInfo.showIntersititialAdByAd();
                }

                @Override
                public void onVideoPlayEnd() {
                    //广告播放完成
                    Log.d(TAG, "onVideoPlayEnd: 插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    //广告开始播放
                    Log.d(TAG, "onVideoPlayStart: 插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    //广告播放跳过，即用户点击了插屏广告中的跳过视频播放的按钮
                    Log.d(TAG, "onSkippedAd: 插屏广告播放跳过");
                }
            });
            mChaPingAd.showInterstitialAd(app, config);
        } else {
            Log.d(TAG, "showInterstitialAd: 暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }
}
