/*
 * Holds the source and draw flag of the current rewarded video, stored by chushihuaFactory, and
 * sends them to the game when a provider reports the video shown.
 */
package com.quatato.mrccy.guanggao;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * Keeps the source and draw flag of the rewarded video being played, and tells the game when it
 * starts.
 */
public class GuangGaoFactory {
    private static int adFrom;
    private static String isDrawShow;

    public static void chushihuaFactory(int adFrom, String isDrawShow) {
        GuangGaoFactory.adFrom = adFrom;
        GuangGaoFactory.isDrawShow = isDrawShow;
    }

    public static void processView() {
        // For adFrom 1 and isDrawShow "0", this gives SDKMgr.androidVideoShow("1","0"). Before any
        // chushihuaFactory call, it sends 0 and null.
        String data = "SDKMgr.androidVideoShow(\"" + adFrom + "\",\"" + isDrawShow + "\")";
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(data));
    }
}
