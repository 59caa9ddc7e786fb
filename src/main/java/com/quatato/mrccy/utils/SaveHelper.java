/*
 * Wraps one named SharedPreferences store opened in private mode, choosing the typed getter or
 * putter from the runtime class of the value passed in. One editor is created in the constructor
 * and reused by put, remove and clear, and each of those commits at once, so every change is
 * written synchronously before the method returns.
 */
package com.quatato.mrccy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SaveHelper {
    private SharedPreferences saver;
    private SharedPreferences.Editor editor;

    public SaveHelper(Context context, String configName){
        saver = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // The editor lives as long as the helper, and every mutating method below commits through
        // it.
        editor = saver.edit();
    }

    public void clear(){
        editor.clear();
        editor.commit();
    }

    public Boolean contain(String key){
        return saver.contains(key);
    }

    public Map<String, ?> getAll(){
        return saver.getAll();
    }

    /**
     * Dispatch follows the type of defaultValue, not what is stored: getSaver("n", 0) calls
     * getInt. A null default, or one of any other type, falls through to getString with a null
     * default.
     */
    public Object getSaver(String key, Object defaultValue){
        if(defaultValue instanceof String)
            return saver.getString(key, (String)defaultValue);
        else if(defaultValue instanceof Integer)
            return saver.getInt(key, (Integer)defaultValue);
        else if(defaultValue instanceof Boolean)
            return saver.getBoolean(key, (Boolean)defaultValue);
        else if(defaultValue instanceof Float)
            return saver.getFloat(key, (Float)defaultValue);
        else if(defaultValue instanceof Long)
            return saver.getLong(key, (Long)defaultValue);
        return saver.getString(key, null);
    }

    /**
     * Types other than the five handled are stored as their toString() text, so a Double 1.5 is
     * saved as the String "1.5". A null value reaches value.toString() and throws.
     */
    public void put(String key, Object value){
        if(value instanceof String)
            editor.putString(key, (String)value);
        else if(value instanceof Integer)
            editor.putInt(key, (Integer)value);
        else if(value instanceof Boolean)
            editor.putBoolean(key, (Boolean)value);
        else if(value instanceof Float)
            editor.putFloat(key, (Float)value);
        else if(value instanceof Long) {
            editor.putLong(key, (Long)value);
        }else{
            editor.putString(key, value.toString());
        }

        editor.commit();
    }

    public void remove(String key){
        editor.remove(key);
        editor.commit();
    }
}
