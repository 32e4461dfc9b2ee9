/*
 * Supplies member-sales counts for a franchisee: a summary list of VipNumberBean for one execute
 * id, and a paged list of VipNumberDetailsBean narrowed by franchisee and vip-days id. Both calls
 * go through FranchiseeService from the repository manager.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MembersSoldNumberRepository implements IModel {
    private IRepositoryManager mManager;

    public MembersSoldNumberRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //会员卖出数量
    public Observable<BaseJson<List<VipNumberBean>>> getOneVipNumber(String executeId) {
        return mManager.createRetrofitService(FranchiseeService.class).getOneVipNumber(executeId);
    }
    //会员卖出数量明细
    public Observable<BaseJson<List<VipNumberDetailsBean>>> getVipNumberDetails(String pageNumber, String allianceBusinessId, String vipDaysId) {
        // The arguments pass through in the same order: page number, franchisee id, then vip-days
        // id.
        return mManager.createRetrofitService(FranchiseeService.class).getVipNumberDetails(pageNumber,allianceBusinessId, vipDaysId);
    }
}
