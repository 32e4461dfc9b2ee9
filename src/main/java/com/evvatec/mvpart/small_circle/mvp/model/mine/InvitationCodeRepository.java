/*
 * Checks for an existing invitation code for a user and fetches explanatory text by id, through
 * UserService and ProtocolService respectively.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProtocolService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * 邀请码
 */
public class InvitationCodeRepository implements IModel {
    private IRepositoryManager mManager;


    public InvitationCodeRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    @Override
    public void onDestroy() {
    }

    //查之前是否生成过邀请码
    public Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(String userId) {
        // Only the userId is forwarded; whether a code already exists has to be read from the
        // InvitaCodeBean reply.
        return mManager.createRetrofitService(UserService.class).loadByInvitaCode(userId);
    }

    //查邀请码权益
    public Observable<BaseJson<AnnouncementBean>> getExplain(String explainId) {
        // The call and reply type match FranchiseeOrderPayRepository.getExplain; the explainId
        // passed in alone chooses which text comes back.
        return mManager.createRetrofitService(ProtocolService.class).getExplain(explainId);
    }


}
