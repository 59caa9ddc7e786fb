/*
 * Builds GDT load parameters that tag a request with a caller-given value.
 */
package com.quatato.mrccy.youlianghui;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.HashMap;
import java.util.Map;

public class YouLiangHuiUtils {

    /**
     * Load parameters whose developer extras name the kind of ad requested, e.g. "banner".
     */
    public static LoadAdParams getLoadAdParams(String value) {
        // A new map and params object are made on each call, so requests never share extras.
        Map<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", value);
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        return loadAdParams;
    }
}
