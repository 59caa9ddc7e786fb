/*
 * Handles the interstitial ad and video callbacks for ads built by YouLiangHuiChaPingInfo. Render
 * success, video caching and clicks all call YouLiangHuiChaPingInfo.showChaPingAd, which shows the
 * ad only while it is valid, so repeated calls do not show an invalid ad. Exposure and close
 * toggle ChaPingInfo.isShowAd, and closing also resets MainActivity.lastTouchTime. Load failure,
 * render failure and video errors hand over to ChaPingInfo.showIntersititialAdByAd. Several events
 * are also reported as analytics events.
 */
package com.quatato.mrccy.youlianghui;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.quatato.mrccy.app.MainActivity;
import com.quatato.mrccy.guanggao.ChaPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class YouLiangHuiChaPingInfoListener implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private String TAG = YouLiangHuiChaPingInfoListener.class.getSimpleName();

    @Override
    public void onADClicked() {
        YouLiangHuiChaPingInfo.showChaPingAd();
        Log.d(TAG, "onADClicked: ");
        UmengUtils.sendEventByValue("event_plaque_adv", "点击");
    }

    @Override
    public void onADClosed() {
        Log.d(TAG, "onADClosed: ");
        // Cleared on close so ChaPingInfo sees no interstitial on screen; onADExposure sets it.
        ChaPingInfo.isShowAd = false;
        // Closing the ad restarts the timestamp held in MainActivity.lastTouchTime from the moment
        // of closing.
        MainActivity.lastTouchTime = System.currentTimeMillis();
        UmengUtils.sendEventByValue("event_plaque_adv", "关闭");
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure: ");
        // Set at exposure, so the flag stays true from the first impression until onADClosed.
        ChaPingInfo.isShowAd = true;
        UmengUtils.sendEventByValue("event_plaque_adv", "曝光");

    }

    @Override
    public void onADLeftApplication() {
        Log.d(TAG, "onADLeftApplication: ");


    }

    @Override
    public void onADOpened() {
        Log.d(TAG, "onADOpened: ");
    }

    @Override
    public void onADReceive() {
        Log.d(TAG, "onADReceive: ");
        UmengUtils.sendEventByValue("event_plaque_adv","广告拉取成功");
        UmengUtils.sendEventByValue("event_adv_request","广告拉取成功");
    }

    @Override
    public void onNoAD(AdError error) {
        // The fallback to ChaPingInfo is started before the failure events are sent.
        ChaPingInfo.showIntersititialAdByAd();
        Log.d(TAG, "onNoAD: " + error.getErrorMsg());
        UmengUtils.sendEventByValue("event_plaque_adv","广告拉取失败");
        UmengUtils.sendEventByValue("event_adv_request","广告拉取失败");

    }

    @Override
    public void onVideoCached() {
        Log.d(TAG, "onVideoCached: ");

        // A cached video interstitial can now be shown, and the call does nothing if the ad is not
        // valid.
        YouLiangHuiChaPingInfo.showChaPingAd();
    }



    @Override
    public void onRenderSuccess() {
        Log.d(TAG, "onRenderSuccess: ");
        // A rendered ad is shown at once, under the same validity check.
        YouLiangHuiChaPingInfo.showChaPingAd();
    }

    @Override
    public void onRenderFail() {
        Log.d(TAG, "onRenderFail: ");
        // A render failure takes the same fallback as onNoAD but sends no events.
        ChaPingInfo.showIntersititialAdByAd();

    }

    @Override
    public void onVideoInit() {
        Log.d(TAG, "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        Log.d(TAG, "onVideoLoading: ");
    }

    @Override
    public void onVideoReady(long l) {
        Log.d(TAG, "onVideoReady: ");
    }

    @Override
    public void onVideoStart() {
        Log.d(TAG, "onVideoStart: ");
    }

    @Override
    public void onVideoPause() {
        Log.d(TAG, "onVideoPause: ");
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "onVideoComplete: ");

    }

    @Override
    public void onVideoError(AdError adError) {
        Log.d(TAG, "onVideoError: " + adError.getErrorMsg());
        UmengUtils.sendEventByValue("event_plaque_adv", "广告拉取失败");
        // A video error falls back the same way, between its two failure events.
        ChaPingInfo.showIntersititialAdByAd();
        UmengUtils.sendEventByValue("event_adv_request","广告拉取失败");

    }

    @Override
    public void onVideoPageOpen() {
        Log.d(TAG, "onVideoPageOpen: ");
    }

    @Override
    public void onVideoPageClose() {
        Log.d(TAG, "onVideoPageClose: ");
    }
}
