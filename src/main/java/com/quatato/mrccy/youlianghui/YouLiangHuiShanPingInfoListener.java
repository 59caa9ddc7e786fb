/*
 * Receives splash callbacks for the ads built by openShanPing. Dismissal calls
 * YouLiangHuiShanPingInfo.hideShanPingAd, which hides the container and signals the game. A failed
 * load reports the failure and hands over to ShanPingInfo.openShanPingByAd. Clicks, exposure and
 * the load outcome are sent as analytics events, while the present, tick and zoom-out callbacks
 * only log.
 */
package com.quatato.mrccy.youlianghui;

import android.util.Log;

import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.quatato.mrccy.guanggao.ShanPingInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class YouLiangHuiShanPingInfoListener implements SplashADZoomOutListener {
    public static String TAG = YouLiangHuiShanPingInfoListener.class.getName();

    @Override
    public void onADClicked() {
        Log.d(TAG, "onADClicked: ");
        UmengUtils.sendEventByValue("event_home_adv", "点击");
    }

    @Override
    public void onADDismissed() {
        Log.d(TAG, "onADDismissed: ");
        // The finish signal to the game is sent from here through hideShanPingAd, and onNoAD does
        // not send it.
        YouLiangHuiShanPingInfo.hideShanPingAd();
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure: ");
        UmengUtils.sendEventByValue("event_home_adv", "曝光");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        UmengUtils.sendEventByValue("event_home_adv", "广告拉取成功");
        Log.d(TAG, "onADLoaded: ");
        UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");
    }

    @Override
    public void onADPresent() {
        Log.d(TAG, "onADPresent: ");
    }

    @Override
    public void onADTick(long l) {
        Log.d(TAG, "onADTick: ");
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "onNoAD: " + error.getErrorMsg());
        UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");
        // The fallback runs between the two failure events.
        ShanPingInfo.openShanPingByAd();
        UmengUtils.sendEventByValue("event_home_adv","广告拉取失败");
    }

    @Override
    public void onZoomOut() {
        Log.d(TAG, "onZoomOut: ");
    }

    @Override
    public void onZoomOutPlayFinish() {
        Log.d(TAG, "onZoomOutPlayFinish: ");
    }

    @Override
    public boolean isSupportZoomOut() {
        // Returns false, declining zoom-out support for these splash ads.
        return false;
    }
}
