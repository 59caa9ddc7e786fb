/*
 * Stores a queue of rewarded video ad entries and tries them in order, one provider at a time.
 * showVideoAd saves the caller's userId, type and callbackParams in static fields, parses the JSON
 * array into adList, and starts the first attempt. Each attempt removes the front entry, reports
 * it, and sets up GuangGaoFactory with the source and isDrawShow. It then calls the provider that
 * matches adFrom and gives it the saved callback values and the entry's extrainfo, code id and
 * pos. Providers can call showVideoAdByAd again to move on to the next entry.
 */
package com.quatato.mrccy.guanggao;

import android.util.Log;

import com.quatato.mrccy.chuanshanjia.CsjVideoInfo;
import com.quatato.mrccy.kuaishou.KuaiShouVideoInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.youlianghui.YouLiangHuiVideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo {
    private static final String TAG = "VideoInfo";
    /**
     * Entries not yet tried, in JSON order. The front entry is taken on each attempt.
     */
    private static List<GuangGaoInfo> adList = new ArrayList<>();
    /**
     * type, userId and callbackParams are shared by every attempt in one run and are replaced by
     * the next showVideoAd call.
     */
    private static String type;
    private static String userId;
    private static String callbackParams;

    public static void showVideoAd(String params, String userId, String type, String callbackParams) throws JSONException {
        //回调需要的参数
        VideoInfo.type = type;
        VideoInfo.userId = userId;
        VideoInfo.callbackParams = callbackParams;

        // The list is cleared before parsing, so a new request never continues an old queue.
        adList.clear();// 展示前先清除原数据
        Log.d(TAG, "showRewardVideoAd: " + params);
        JSONArray jsonArray = new JSONArray(params);
        for (int i = 0; i < jsonArray.length(); i++) {
            // Unlike the splash entries, each video entry also needs an isDrawShow key. If any key
            // is missing, JSONException ends the call before any ad is shown.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            GuangGaoInfo ggInfo = new GuangGaoInfo();
            ggInfo.setExtrainfo(jsonObject.getString("extrainfo"));
            ggInfo.setId(jsonObject.getString("id"));
            ggInfo.setPos(jsonObject.getString("pos"));
            ggInfo.setDescript(jsonObject.getString("descript"));
            ggInfo.setCodeId(jsonObject.getString("codeId"));
            ggInfo.setAdFrom(jsonObject.getString("adFrom"));
            ggInfo.setIsDrawShow(jsonObject.getString("isDrawShow"));
            adList.add(ggInfo);
        }
        showVideoAdByAd();
    }

    public static void showVideoAdByAd() {
        if (adList.isEmpty()) {
            Log.d(TAG, "showRewardVideoAdByAd: 已无可用广告平台");
        } else {
            // Each entry is removed before it is used, so a queue of n entries ends after at most
            // n attempts and then logs that none remain.
            GuangGaoInfo ggInfo = adList.remove(0);
            // A non-numeric adFrom makes parseInt throw, and that exception is not caught here.
            int tempAdFrom = Integer.parseInt(ggInfo.getAdFrom());//广告来源
            Log.d(TAG, "showRewardVideoAdByAd: 当前播放广告来源:" + tempAdFrom);

            GuangGaoUtils.sendAdPlaySuccess(ggInfo.getPos(), ggInfo.getAdFrom());
            // The factory is set up with this entry's source before the provider is called, and
            // this is repeated on every fallback attempt.
            GuangGaoFactory.chushihuaFactory(tempAdFrom, ggInfo.getIsDrawShow());
            switch (tempAdFrom) {
                case IdiomConstants.AD_FROM_TT:
                    // csj
                    CsjVideoInfo.showVideoAd(userId, ggInfo.getExtrainfo(), ggInfo.getCodeId(), ggInfo.getPos(), type ,callbackParams);
                    break;
                case IdiomConstants.AD_FROM_YLH:
                    // youlianghui
                    YouLiangHuiVideoInfo.showVideoAd(userId, ggInfo.getExtrainfo(), ggInfo.getCodeId(), ggInfo.getPos(), type ,callbackParams);
                    break;
                case IdiomConstants.AD_FROM_KS:
                    //kuaishou
                    KuaiShouVideoInfo.showVideoAd(userId, ggInfo.getExtrainfo(),ggInfo.getCodeId(), ggInfo.getPos(),type,callbackParams);
                    break;
                // An unknown source is logged and skipped for the next entry.
                default:
                    Log.d(TAG, "showRewardVideoAd: 激励视频广告错误.未找到【" + ggInfo.getCodeId() + "】广告");
                    // An unknown source uses up its entry, so this recursion moves through the
                    // list and stops when it is empty.
                    showVideoAdByAd();
                    break;
            }
        }
    }
}
