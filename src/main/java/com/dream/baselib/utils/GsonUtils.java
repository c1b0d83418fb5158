/*
 * Wraps one shared Gson instance for parsing JSON; both overloads rebuild it with default settings
 * if the public field has been set to null.
 */
package com.dream.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public abstract class GsonUtils {

    public static Gson gson = new GsonBuilder().create();

    public static Object fromJson(String str, Type type) {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson.fromJson(str, type);
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson.fromJson(str, cls);
    }
}
