/*
 * Supplies the observables behind saving agency details: each method asks the injected
 * IRepositoryManager for a Retrofit service interface and returns that service's call
 * unsubscribed, so the request runs only once the caller subscribes. The updates for alliance
 * businesses, agents and suppliers each send a RequestBody the caller has already built, while the
 * two upload methods send a list of multipart parts and return either one string or a list of
 * strings.
 */
package com.evvatec.mvpart.small_circle.mvp.model.agent;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.AgentService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.FranchiseeService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupplierService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AgencyInformationNextRepository implements IModel {
    private IRepositoryManager mManager;

    public AgencyInformationNextRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<Object>> updateAllianceBusiness(RequestBody requestBody) {
        return mManager.createRetrofitService(FranchiseeService.class).updateAllianceBusiness(requestBody);
    }
    public Observable<BaseJson<Object>> updateAgent(RequestBody requestBody) {
        return mManager.createRetrofitService(AgentService.class).updateAgent(requestBody);
    }
    /**
     * Takes the same multipart list as multipleUpdate, but its BaseJson wraps a single String
     * rather than a List.
     */
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> uploadFileList) {
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(uploadFileList);
    }
    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> uploadFileList) {
        return mManager.createRetrofitService(UpLoadService.class).multipleUpdate(uploadFileList);
    }

    public Observable<BaseJson<Object>> updateSupplier(RequestBody requestBody) {
        return mManager.createRetrofitService(SupplierService.class).updateSupplier(requestBody);
    }
}
