/*
 * Supports profile editing. ue_upload sends multipart parts to the upload service and yields a
 * String, and updateUser posts the edited profile body to the user service. Neither method calls
 * the other, so any ordering between upload and update is left to the caller.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditingRepository implements IModel {
    private IRepositoryManager mManager;
    public ProfileEditingRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> updateUser(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updateUser(body);
    }

    /**
     * The list of parts is passed through as is, and an empty list is not rejected here.
     */
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> multipartBodies) {
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(multipartBodies);
    }
}
