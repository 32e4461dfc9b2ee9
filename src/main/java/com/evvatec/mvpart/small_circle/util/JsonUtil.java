package com.evvatec.mvpart.small_circle.util;

import com.google.gson.Gson;

public class JsonUtil {

    //json 转对象; null when the text is not valid JSON for the class
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
