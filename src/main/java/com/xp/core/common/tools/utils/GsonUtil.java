/*
 * Converts JSON text or org.json values into beans or lists with one shared Gson instance. The
 * org.json overloads convert to text with toString and reuse the String versions.
 */
package com.xp.core.common.tools.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json 与 Bean 的转换；null 进 null 出
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T gsonToBean(String json, Class<T> cls) {
        // Null json gives null, and malformed text throws Gson's JsonSyntaxException.
        return json == null ? null : gson.fromJson(json, cls);
    }

    public static <T> T gsonToBean(JSONObject json, Class<T> cls) {
        return json == null ? null : gsonToBean(json.toString(), cls);
    }

    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json != null) {
            // getParameterized builds the List-of-cls type at run time because T is erased. A null
            // json gives an empty list here, not null.
            list.addAll(gson.<List<T>>fromJson(json, TypeToken.getParameterized(List.class, cls).getType()));
        }
        return list;
    }

    public static <T> List<T> gsonToList(JSONArray json, Class<T> cls) {
        return gsonToList(json == null ? null : json.toString(), cls);
    }
}
