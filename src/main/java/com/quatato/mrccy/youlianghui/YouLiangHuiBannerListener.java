/*
 * Receives banner callbacks for the views built in YouLiangHuiBannerInfo.getBanner, logs each one
 * and reports click, exposure, load success and load failure as analytics events. A successful
 * load calls YouLiangHuiBannerInfo.showBanner to attach the view. A failed load reports the
 * failure and then hands over to BannerInfo.swtichBannerByAd.
 */
package com.quatato.mrccy.youlianghui;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.quatato.mrccy.guanggao.BannerInfo;
import com.quatato.mrccy.utils.UmengUtils;

public class YouLiangHuiBannerListener implements UnifiedBannerADListener {
    private static String TAG = YouLiangHuiBannerListener.class.getSimpleName();

    @Override
    public void onADClicked() {
        Log.d(TAG, "onADClicked: ");
        UmengUtils.sendEventByValue("evnet_banner_adv", "点击");
    }

    @Override
    public void onADCloseOverlay() {
        // TODO 测试banner显示
        Log.d(TAG, "onADCloseOverlay: TODO 测试banner显示");
    }

    @Override
    public void onADClosed() {
        Log.d(TAG, "onADClosed: ");
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure: ");
        UmengUtils.sendEventByValue("evnet_banner_adv", "曝光");
    }

    @Override
    public void onADLeftApplication() {
        Log.d(TAG, "onADLeftApplication: ");

    }

    @Override
    public void onADOpenOverlay() {
        Log.d(TAG, "onADOpenOverlay: ");
    }

    @Override
    public void onADReceive() {
        Log.d(TAG, "onADReceive: ");
        UmengUtils.sendEventByValue("event_adv_request", "广告拉取成功");

        // The view is attached only once content has arrived, not when the request starts.
        YouLiangHuiBannerInfo.showBanner();
        UmengUtils.sendEventByValue("evnet_banner_adv", "播放成功");

    }

    @Override
    public void onNoAD(AdError error) {
        UmengUtils.sendEventByValue("event_adv_request", "广告拉取失败");

        Log.d(TAG, "onNoAD: " + error.getErrorMsg());
        UmengUtils.sendEventByValue("evnet_banner_adv", "播放失败");
        UmengUtils.sendEventByValue("evnet_banner_adv", "广告拉取失败");

        // Runs after the failure events are sent, and BannerInfo decides what to switch to.
        BannerInfo.swtichBannerByAd();
    }
}
