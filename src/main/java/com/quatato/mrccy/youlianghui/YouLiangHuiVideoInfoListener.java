/*
 * Forwards the events of one GDT rewarded video. The load and each later stage are counted in
 * statistics under YouLiangHuiVideoInfo.type. Showing waits for onVideoCached, the start is
 * announced through GuangGaoFactory, and the reward ends in YouLiangHuiVideoInfo.sendFinish. The
 * listener keeps no state of its own: everything it reads or writes lives in
 * YouLiangHuiVideoInfo's statics.
 */
package com.quatato.mrccy.youlianghui;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.quatato.mrccy.guanggao.GuangGaoFactory;
import com.quatato.mrccy.guanggao.VideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.utils.UmengUtils;

import java.util.Map;

/**
 * Drives the GDT rewarded video: a cached video is shown at once, a reward notifies the game and a
 * failed load falls back through VideoInfo.
 */
public class YouLiangHuiVideoInfoListener implements RewardVideoADListener {
    private static final String TAG = YouLiangHuiVideoInfoListener.class.getSimpleName();

    @Override
    public void onADLoad() {
        Log.d(TAG, "onADLoad: ");
        // Only marks the ad loaded. Showing waits for onVideoCached below.
        YouLiangHuiVideoInfo.mIsLoadSuccess = true;
        UmengUtils.sendEventByValue(YouLiangHuiVideoInfo.type, IdiomConstants.event_value_request_success);
        UmengUtils.sendEventByValue(IdiomConstants.event_adv_request, IdiomConstants.event_value_request_success);
    }

    @Override
    public void onVideoCached() {
        Log.d(TAG, "onVideoCached: ");
        YouLiangHuiVideoInfo.showAdNow();
    }

    @Override
    public void onADShow() {
        Log.d(TAG, "onADShow: ");
        UmengUtils.sendEventByValue(YouLiangHuiVideoInfo.type, IdiomConstants.event_value_show);
        // Sends the source and draw flag GuangGaoFactory last stored, the same path the Pangle
        // video uses.
        GuangGaoFactory.processView();
    }

    @Override
    public void onADExpose() {
        Log.d(TAG, "onADExpose: ");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        Log.d(TAG, "onReward: " + map);
        UmengUtils.sendEventByValue(YouLiangHuiVideoInfo.type, IdiomConstants.event_value_play_success);
        // 1000 is the same result code the Pangle video sends on a verified reward, so the game
        // handles both alike.
        YouLiangHuiVideoInfo.sendFinish(1000);
    }

    @Override
    public void onADClick() {
        Log.d(TAG, "onADClick: ");
        UmengUtils.sendEventByValue(YouLiangHuiVideoInfo.type, IdiomConstants.event_value_click);
    }

    @Override
    public void onVideoComplete() {
        Log.d(TAG, "onVideoComplete: ");
    }

    @Override
    public void onADClose() {
        // Closing sends nothing to the game; only onReward ends the request there.
        Log.d(TAG, "onADClose: ");
    }

    @Override
    public void onError(AdError error) {
        Log.d(TAG, "onError: " + error.getErrorMsg());
        // The next video entry is tried first, then the failure is counted.
        VideoInfo.showVideoAdByAd();
        UmengUtils.sendEventByValue(YouLiangHuiVideoInfo.type, IdiomConstants.event_value_request_fail);
        UmengUtils.sendEventByValue(IdiomConstants.event_adv_request, IdiomConstants.event_value_request_fail);
    }
}
