/*
 * Handles product reviews in two steps. multipleUpdate sends image parts to the upload service and
 * returns a list of strings, and addEvaluate posts the review body to the order service. The code
 * does not chain them, so a caller that needs the upload results in the review must wait for the
 * first Observable before building the second body.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.OrderService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProductEvaluationRepository implements IModel {
    private IRepositoryManager mManager;
    public ProductEvaluationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> list) {
        return mManager.createRetrofitService(UpLoadService.class)
                .multipleUpdate(list);
    }

    public Observable<BaseJson<Object>> addEvaluate(RequestBody body) {
        return mManager.createRetrofitService(OrderService.class).addEvaluate(body);
    }
}
