/*
 * Wraps a text value or a file as one named form-data part. File parts take the file's own name as
 * the filename and a wildcard image or video media type. The file is streamed when the request
 * body is written, not when the part is built here.
 */
package com.evvatec.mvpart.small_circle.app.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form parts for the multipart upload calls (UpLoadService).
 */
public class MultipartBodyUtil {

    public static MultipartBody.Part toRequestBodyOfText(String key, String value) {
        return MultipartBody.Part.createFormData(key, value);
    }

    public static MultipartBody.Part toRequestBodyOfImage(String key, File file) {
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    public static MultipartBody.Part toRequestBodyOfVideo(String key, File file) {
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
    }
}
