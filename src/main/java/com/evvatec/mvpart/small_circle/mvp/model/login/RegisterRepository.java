/*
 * Gathers registration calls spread over three services: signing up, cancelling an account,
 * requesting a verification code, reading the user agreement and fetching a user by id. Each
 * method builds its service from the shared manager at call time and returns the Observable for
 * the subscriber to run.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class RegisterRepository implements IModel {

    private IRepositoryManager mManager;

    public RegisterRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<List<String>>> sign(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class)
                .sign(requestBody);
    }

    /**
     * Returns BaseJson without a type argument, so subscribers get no typed payload; phone and
     * code are forwarded as two strings in that order.
     */
    public Observable<BaseJson> cancelAccount(String phone, String yzmCode) {
        return mManager.createRetrofitService(LoginService.class)
                .cancelAccount(phone, yzmCode);
    }

    /**
     * Same request as ForgetRepository.captcha, forwarding the body unchanged.
     */
    public Observable<BaseJson<Object>> captcha(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class)
                .captcha(requestBody);
    }

    /**
     * The argument is fixed here, so callers cannot choose what is passed; UserAgreementRepository
     * and SetPasswordRepository make the same call.
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getUserAgreement("");
    }

    public Observable<BaseJson<UserBean>> getByUser(String papid) {
        return mManager.createRetrofitService(UserService.class)
                .getByUser(papid);
    }

    @Override
    public void onDestroy() {

    }
}
