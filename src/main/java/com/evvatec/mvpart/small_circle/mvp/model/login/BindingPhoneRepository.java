/*
 * Bundles the phone-binding requests: posting a binding body, checking a verification code,
 * binding a third-party login and fetching a user by id. Each method forwards its arguments to a
 * Retrofit service from the shared manager and returns the Observable unchanged, with no
 * threading, mapping or error handling here.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class BindingPhoneRepository implements IModel {

    private IRepositoryManager mManager;

    public BindingPhoneRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * binding and bind both post a RequestBody through LoginService but expect different payloads:
     * a plain string here, an OtherLoginBean from bind.
     */
    public Observable<BaseJson<String>> binding(RequestBody binding) {
        return mManager.createRetrofitService(LoginService.class)
                .binding(binding);
    }

    public Observable<BaseJson<Object>> verifyYzm(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class)
                .verifyYzm(requestBody);
    }

    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class)
                .bind(requestBody);
    }

    /**
     * The id goes to UserService as given, with no null or empty check here.
     */
    public Observable<BaseJson<UserBean>> getByUser(String papid) {
        return mManager.createRetrofitService(UserService.class)
                .getByUser(papid);
    }

    /**
     * Only the manager reference is held, so there is nothing to release on destroy.
     */
    @Override
    public void onDestroy() {

    }
}
