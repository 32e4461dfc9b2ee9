/*
 * Parses JSON with a new Gson on each call and turns any failure into null.
 */
package com.evvatec.mvpart.small_circle.util;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class JsonUtil {

    //json 转对象; null when the text is not valid JSON for the class
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            // Gson returns null for null input, so a null json also gives null.
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    //接口返回的 data 转对象; null when the text is not such an answer
    public static <T> T parseDataToBean(String json, Class<T> cls) {
        try {
            // A missing data member gives a null element and therefore a null result; a top level
            // that is not an object throws and is caught.
            return new Gson().fromJson(JsonParser.parseString(json).getAsJsonObject().get("data"), cls);
        } catch (Exception e) {
            return null;
        }
    }
}
