/*
 * Model for user feedback. userFeedback sends a caller-built request body through the UserService
 * proxy from the stored repository manager and returns the Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FeedbackRepository implements IModel {
    /**
     * Assigned once by the constructor and used for every request.
     */
    private IRepositoryManager mManager;

    public FeedbackRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> userFeedback(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).userFeedback(body);
    }
}
