/*
 * Returns the one id the app keeps in SaveUtil, creating and storing it on first use.
 */
package com.quatato.mrccy.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class IDServiceUtil {
    private static final String KEY_XLM_ID = "xlm_id";

    /**
     * The app's persistent id: the stored one if any, else userId when given, else a new random
     * id. The chosen id is stored, so later calls return the same.
     */
    public static String createXlmID(Context context, String userId) {
        String id = SaveUtil.getString(context, KEY_XLM_ID, "");
        // Example: with nothing stored and userId "u1", "u1" is stored and returned; a later call
        // with "u2" still returns "u1". An empty userId instead gets a random UUID.
        if (TextUtils.isEmpty(id)) {
            id = TextUtils.isEmpty(userId) ? UUID.randomUUID().toString() : userId;
            SaveUtil.putString(context, KEY_XLM_ID, id);
        }
        return id;
    }
}
