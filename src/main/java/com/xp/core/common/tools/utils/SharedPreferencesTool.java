/*
 * Wraps one private SharedPreferences file. setParam picks the storage type from the value, and
 * getParam picks the reading method from the type of the default. Writes use apply, so they reach
 * memory at once and disk later.
 */
package com.xp.core.common.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取；值的类型由默认值决定
 */
public class SharedPreferencesTool {

    private final SharedPreferences sp;

    public SharedPreferencesTool(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, including Float, Double or null, is stored as text, e.g. 1.5f
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory map at once, so a getParam straight after already sees the
        // value.
        editor.apply();
    }

    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            // Only Integer and Boolean defaults use a typed getter. A Long or String default falls
            // through to getAll, which returns any stored value as text, e.g. a stored 5L comes
            // back as "5".
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        Object value = sp.getAll().get(key);
        // A missing key returns the default object itself, not its text.
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void clear(String key) {
        sp.edit().remove(key).apply();
    }
}
