/*
 * Model for entering an invite code, backed by the UserService proxy. getInviteMy looks up data
 * for a referrer's invite code and updaetInvitaCode submits a caller-built request body. Both
 * return the service's Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InviteMyBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class FillInCodeRepository implements IModel {
    private IRepositoryManager mManager;

    public FillInCodeRepository(IRepositoryManager manager){
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only the code string is sent; no user id is added here.
     */
    public Observable<BaseJson<InviteMyBean>> getInviteMy(String referrerInvitaCode) {
        return mManager.createRetrofitService(UserService.class).getInviteMy(referrerInvitaCode);
    }

    public Observable<BaseJson<Object>> updaetInvitaCode(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).updaetInvitaCode(body);
    }


}
