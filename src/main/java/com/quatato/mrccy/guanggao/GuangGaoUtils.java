/*
 * Shared helpers of the waterfalls. parse turns the game's JSON request into an ordered list of
 * entries, and sendAdPlaySuccess reports each attempt to the game just before the chosen provider
 * is called.
 */
package com.quatato.mrccy.guanggao;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuangGaoUtils {

    /**
     * Tells the game which source is about to play, e.g. SDKMgr.androidAdPlaySuccess("3","1").
     */
    public static void sendAdPlaySuccess(String pos, String adFrom) {
        String data = "SDKMgr.androidAdPlaySuccess(\"" + pos + "\",\"" + adFrom + "\")";
        // runOnGameThread queues the script on the engine's game thread, where evalString runs it,
        // whichever thread the waterfall was on.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(data));
    }

    /**
     * Parses the entries of a banner or interstitial request, which carry the splash's six keys.
     */
    static List<GuangGaoInfo> parse(String params) throws JSONException {
        // Entries keep the array order, which is the order the waterfall tries them in. An empty
        // array gives an empty list, and the waterfall then tries nothing.
        List<GuangGaoInfo> list = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(params);
        for (int i = 0; i < jsonArray.length(); i++) {
            // Every element must be an object with all six keys. A missing key makes getString
            // throw JSONException, which reaches the caller, so the whole request fails rather
            // than one entry.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            GuangGaoInfo ggInfo = new GuangGaoInfo();
            ggInfo.setId(jsonObject.getString("id"));
            ggInfo.setExtrainfo(jsonObject.getString("extrainfo"));
            ggInfo.setPos(jsonObject.getString("pos"));
            ggInfo.setDescript(jsonObject.getString("descript"));
            ggInfo.setCodeId(jsonObject.getString("codeId"));
            ggInfo.setAdFrom(jsonObject.getString("adFrom"));
            list.add(ggInfo);
        }
        return list;
    }
}
