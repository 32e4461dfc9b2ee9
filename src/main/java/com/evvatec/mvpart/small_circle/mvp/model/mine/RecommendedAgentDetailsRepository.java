/*
 * Loads a page of earnings details for a user, within a time range and of a given type, through
 * the user service. The result is returned as a BaseJson Observable of EarningsDetailsBean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningsDetailsBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class RecommendedAgentDetailsRepository implements IModel {
    private IRepositoryManager mManager;
    public RecommendedAgentDetailsRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The parameter order (page_num, start_time, end_time, user_id, type) matches the service call
     * exactly. Every value is a string, so callers must keep this order, and no defaults fill in
     * null or empty times.
     */
    public Observable<BaseJson<EarningsDetailsBean>> getEarningsDetails(String page_num,
                                                                        String start_time,
                                                                        String end_time,
                                                                        String user_id,
                                                                        String type) {
        return mManager.createRetrofitService(UserService.class).getEarningsDetails(page_num,start_time,end_time,user_id,type);
    }
}
