/*
 * Sends the two forgot-password requests, one asking for a verification code and one resetting the
 * password, each forwarding a prebuilt RequestBody to UserService and returning the Observable as
 * the service gives it.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class ForgetRepository implements IModel {

    private IRepositoryManager mManager;

    public ForgetRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * The body passes through untouched, so the caller builds it in the form the service expects;
     * the reply's payload is typed only as Object.
     */
    public Observable<BaseJson<Object>> forgetPassword(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class)
                .forgetPassword(requestBody);
    }

    public Observable<BaseJson<Object>> captcha(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class)
                .captcha(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
