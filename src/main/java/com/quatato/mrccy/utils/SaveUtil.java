/*
 * Static helpers that read and write single typed values in the private SharedPreferences store
 * named "config". Each method first opens that store into the shared static field if it is still
 * null, so only the first Context passed is used to open it and later Contexts are ignored. Each
 * write gets a fresh editor and commits synchronously. A SaveHelper built with the name "config"
 * reads and writes the same store.
 */
package com.quatato.mrccy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveUtil {
    /**
     * Set lazily on first use, then reused by every method for the rest of the process.
     */
    static private SharedPreferences saver;

    /**
     * defaultValue is unboxed for getBoolean, so it must not be null.
     */
    public static boolean getBoolean(Context context, String key, Boolean defaultValue){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return saver.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return saver.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return saver.getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return saver.getString(key, defaultValue);
    }

    /**
     * value is unboxed by putBoolean, so it must not be null. commit returns only after the write
     * has finished.
     */
    public static void putBoolean(Context context, String key, Boolean value){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        saver.edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        saver.edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        saver.edit().putLong(key, value).commit();
    }

    public static void putString(Context context, String key, String value){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        saver.edit().putString(key, value).commit();
    }

    /**
     * Removing a key that is absent still commits.
     */
    public static void remove(Context context, String key){
        if(saver == null)
            saver = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        saver.edit().remove(key).commit();
    }
}
