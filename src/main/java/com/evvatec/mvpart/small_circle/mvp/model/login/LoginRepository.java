/*
 * Serves the login screen with password login from a prebuilt body, third-party login from two
 * plain strings and a user lookup by id. Each method takes the matching Retrofit service from the
 * manager on every call and returns its Observable without mapping, so the BaseJson envelope
 * reaches the subscriber as received.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class LoginRepository implements IModel {

    private IRepositoryManager mManager;

    public LoginRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Login yields a list of strings inside BaseJson rather than a user object; the user record
     * comes separately from getByUser.
     */
    public Observable<BaseJson<List<String>>> login(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class)
                .login(requestBody);
    }

    /**
     * Both strings go to LoginService.otherLogin in this order, so swapping them changes the
     * request.
     */
    public Observable<BaseJson<OtherLoginBean>> otherLogin(String third_information, String third_login_type) {
        return mManager.createRetrofitService(LoginService.class)
                .otherLogin(third_information, third_login_type);
    }

    public Observable<BaseJson<UserBean>> getByUser(String papid) {
        return mManager.createRetrofitService(UserService.class)
                .getByUser(papid);
    }

    @Override
    public void onDestroy() {

    }
}
