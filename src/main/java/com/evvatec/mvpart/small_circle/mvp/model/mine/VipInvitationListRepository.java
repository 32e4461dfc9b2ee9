/*
 * Loads a list of VIP invitation users from the VIP service, sending a request body that the
 * caller builds.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class VipInvitationListRepository implements IModel {
    private IRepositoryManager mManager;

    public VipInvitationListRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * This method adds nothing to the body, so any filter or page values must already be in it.
     * The reply is a list of VipInvitationUser wrapped in BaseJson.
     */
    public Observable<BaseJson<List<VipInvitationUser>>> list(RequestBody body) {
        return mManager.createRetrofitService(VIPService.class).list(body);
    }


    @Override
    public void onDestroy() {

    }
}
