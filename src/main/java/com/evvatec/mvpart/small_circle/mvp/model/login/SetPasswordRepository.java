/*
 * Supports the set-password step with three forwarded requests: binding through LoginService with
 * a prebuilt body, loading a user by id through UserService and reading the user agreement through
 * AdvertisingService. No state beyond the manager is kept, so the methods can be called in any
 * order.
 */
package com.evvatec.mvpart.small_circle.mvp.model.login;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.LoginService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OtherLoginBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SetPasswordRepository implements IModel {

    private IRepositoryManager mManager;

    public SetPasswordRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    /**
     * Identical to BindingPhoneRepository.bind; both post the body and expect an OtherLoginBean.
     */
    public Observable<BaseJson<OtherLoginBean>> bind(RequestBody requestBody) {
        return mManager.createRetrofitService(LoginService.class)
                .bind(requestBody);
    }

    public Observable<BaseJson<UserBean>> getByUser(String papid) {
        return mManager.createRetrofitService(UserService.class)
                .getByUser(papid);
    }

    /**
     * Passes the same fixed argument as RegisterRepository, so both return the same agreement.
     */
    public Observable<BaseJson<AnnouncementBean>> getUserAgreement() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getUserAgreement("");
    }

    @Override
    public void onDestroy() {

    }
}
