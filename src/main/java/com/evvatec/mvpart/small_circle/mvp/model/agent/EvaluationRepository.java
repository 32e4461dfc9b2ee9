/*
 * Submits an evaluation: the caller builds the RequestBody, and the method passes it to
 * addEvaluationAgentSupervisor on FranchiseeService, returning an observable whose BaseJson
 * carries an untyped Object.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class EvaluationRepository implements IModel {
    private IRepositoryManager mManager;

    public EvaluationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
    //评价添加
    public Observable<BaseJson<Object>> addEvaluationAgentSupervisor(RequestBody requestBody) {
        return mManager.createRetrofitService(FranchiseeService.class).addEvaluationAgentSupervisor(requestBody);
    }
}
