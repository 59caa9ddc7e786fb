/*
 * Keeps the activity passed to chushihua and reports through ScreenUtils whether its screen has a
 * notch.
 */
package com.quatato.mrccy.utils;

import com.quatato.mrccy.app.MainActivity;

public class IdiomUtils {

    public static MainActivity app;


    public static void chushihua(MainActivity activity) {
        app = activity;
    }
    //是否刘海屏
    public static Boolean getLiuHai() {
        System.out.println("getLiuHai");
        return ScreenUtils.hasNotchScreen(app);
    }
}
