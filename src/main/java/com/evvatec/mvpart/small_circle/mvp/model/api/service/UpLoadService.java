/*
 * Uploads files as multipart POSTs to v1/upload. ue_upload_type and ue_upload each return one
 * String, multipleUpdate returns a List of Strings, and uploadVideo returns a VideoBean, all
 * inside BaseJson through an RxJava Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.api.service;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Each method takes prebuilt MultipartBody.Part objects and adds them to the request as given. The
 * caller must set each part's form name, file name and media type when building it.
 */
public interface UpLoadService {
    //上传单个图片
    @Multipart
    @POST("v1/upload/ue_upload_type")
    Observable<BaseJson<String>> ue_upload_type(@Part List<MultipartBody.Part> file);

    //上传图片
    @Multipart
    @POST("v1/upload/ue_upload")
    Observable<BaseJson<String>> ue_upload(@Part List<MultipartBody.Part> file);
    //上传多个图片
    @Multipart
    @POST("v1/upload/multipleUpdate")
    Observable<BaseJson<List<String>>> multipleUpdate(@Part List<MultipartBody.Part> file);
    //上传视频
    @Multipart
    @POST("v1/upload/uploadVideo")
    Observable<BaseJson<VideoBean>> uploadVideo(@Part List<MultipartBody.Part> file);
}
