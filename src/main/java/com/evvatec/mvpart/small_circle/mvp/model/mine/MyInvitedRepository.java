/*
 * Looks up invitation data through the user service, passing an invite code and an identity type
 * through unchanged. The BaseJson-wrapped result comes back as an Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyInviteBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyInvitedRepository implements IModel {
    private IRepositoryManager mManager;

    public MyInvitedRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * No checks are made here, so null or empty codes go directly to the service call.
     */
    public Observable<BaseJson<MyInviteBean>> getMyInvite(String invitaCode, String identityType) {
        return mManager.createRetrofitService(UserService.class).getMyInvite(invitaCode, identityType);
    }
}
