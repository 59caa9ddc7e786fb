/*
 * Builds a queue of splash ad entries from a JSON array and tries them one at a time. Each attempt
 * takes the front entry, reports it, and passes its code id and pos to the provider class chosen
 * by the numeric adFrom value. A provider that fails to load calls openShanPingByAd again, so the
 * next entry is tried. The static adList holds this state between calls and is reset by each
 * openShanPing.
 */
package com.quatato.mrccy.guanggao;

import android.util.Log;

import com.quatato.mrccy.chuanshanjia.CsjShanPingInfo;
import com.quatato.mrccy.kuaishou.KuaiShouShanPingInfo;
import com.quatato.mrccy.utils.IdiomConstants;
import com.quatato.mrccy.youlianghui.YouLiangHuiShanPingInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShanPingInfo {
    private static final String TAG = "ShanPingInfo";
    /**
     * Remaining entries in their JSON order. The front entry is tried next, and provider callbacks
     * return here through openShanPingByAd.
     */
    private static List<GuangGaoInfo> adList = new ArrayList<>();

    public static void openShanPing(String params) throws JSONException {
        // Clearing first means entries left over from an earlier run are never tried after a new
        // request.
        adList.clear();
        Log.d(TAG, "openSplash: " + params);
        JSONArray jsonArray = new JSONArray(params);
        for (int i = 0; i < jsonArray.length(); i++) {
            // getString throws JSONException if any of the six keys is missing, which ends the
            // whole call before any ad is dispatched.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            GuangGaoInfo ggInfo = new GuangGaoInfo();
            ggInfo.setId(jsonObject.getString("id"));
            ggInfo.setExtrainfo(jsonObject.getString("extrainfo"));
            ggInfo.setPos(jsonObject.getString("pos"));
            ggInfo.setDescript(jsonObject.getString("descript"));
            ggInfo.setCodeId(jsonObject.getString("codeId"));
            ggInfo.setAdFrom(jsonObject.getString("adFrom"));
            adList.add(ggInfo);
        }
        openShanPingByAd();
    }

    public static void openShanPingByAd() {
        if (adList.isEmpty()) {
            Log.d(TAG, "openSplashByAd: 已无可用广告平台");
        } else {
            // Removing the entry before dispatch means each entry is tried at most once, so a
            // three-entry array gives at most three attempts.
            GuangGaoInfo ggInfo = adList.remove(0);
            // parseInt throws NumberFormatException for a non-numeric adFrom, and that exception
            // is not caught here.
            int tempAdFrom = Integer.parseInt(ggInfo.getAdFrom());
            Log.d(TAG, "SplashAd: 当前播放广告来源:" + tempAdFrom);
            // The play report is sent before the provider has loaded anything.
            GuangGaoUtils.sendAdPlaySuccess(ggInfo.getPos(), ggInfo.getAdFrom());

            switch (tempAdFrom) {
                case IdiomConstants.AD_FROM_TT:
                    // csj
                    CsjShanPingInfo.openShanPing(ggInfo.getCodeId(),ggInfo.getPos());
                    break;
                case IdiomConstants.AD_FROM_YLH:
                    // youlianghui
                    YouLiangHuiShanPingInfo.openShanPing(ggInfo.getCodeId(),ggInfo.getPos());
                    break;
                case IdiomConstants.AD_FROM_KS:
                    //kuaishou
                    KuaiShouShanPingInfo.openShanPing(ggInfo.getCodeId(),ggInfo.getPos());
                    break;
                // An unknown source is logged and skipped for the next entry.
                default:
                    Log.d(TAG, "openSplashByAd: 开屏广告错误.未找到【" + ggInfo.getCodeId() + "】广告");
                    openShanPingByAd();
                    break;
            }
        }
    }
}
