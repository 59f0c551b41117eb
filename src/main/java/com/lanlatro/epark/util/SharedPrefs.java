/*
 * Wraps one private SharedPreferences file opened by name. Values are read back with a type check,
 * and strings are written with commit.
 */
package com.lanlatro.epark.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称打开的 SharedPreferences
 */
public class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存或类型不符时返回默认值
     */
    public <T> T get(String key, Class<T> type, T defValue) {
        Object value = prefs.getAll().get(key);
        // isInstance is false for null, so a missing key and a value of another type both give
        // defValue. For example, an int stored under the key and read as String.class yields
        // defValue.
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
