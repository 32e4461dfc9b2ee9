/*
 * Serialises a JSONObject with its toString and sends it as a UTF-8 JSON request body.
 */
package com.evvatec.mvpart.small_circle.util;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON request bodies for the @Body calls.
 */
public class RequestBodyUitl {

    public static RequestBody createRequestBody(JSONObject object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
    }
}
