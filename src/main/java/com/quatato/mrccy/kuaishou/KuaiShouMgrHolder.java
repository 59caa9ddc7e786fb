/*
 * Initializes the Kuaishou ad SDK, but only inside the process whose name is exactly the app
 * package. getCurName finds the current process name by matching this process's pid against the
 * running app processes. In any other process, including one where no match is found,
 * initialization is skipped.
 */
package com.quatato.mrccy.kuaishou;

import android.app.ActivityManager;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class KuaiShouMgrHolder {
    public static void chushihua(Context context, String appId) {
        String currentProcessName = getCurName(context);
        // A process with any other name, or the empty string returned when no pid matches, skips
        // SDK initialization.
        if (currentProcessName.equals("com.quatato.mrccy")) {
            chushihuaSDK(context, appId);
        }
    }

    public static void chushihuaSDK(Context context, String appId) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName("每日猜成语")
                .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                .showNotification(true)
                .debug(false)
                .build()
        );
    }

    private static String getCurName(Context context) {
        // This value stays empty if no running process has this pid.
        String currentProcessName = "";
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (pid == process.pid) {
                currentProcessName = process.processName;
            }
        }
        return currentProcessName;
    }
}
