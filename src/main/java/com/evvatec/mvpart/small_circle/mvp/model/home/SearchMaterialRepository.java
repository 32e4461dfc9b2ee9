/*
 * Backs a material search view. The category list and paged material search go to ProductService,
 * while collect and like toggles go to UserService, each proxy obtained from the injected
 * repository manager at call time. Every method returns the service Observable unsubscribed, so
 * the caller decides when to subscribe and handles the BaseJson wrapper and errors. No results or
 * paging state are cached here.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SearchMaterialRepository implements IModel {


    private IRepositoryManager mManager;

    public SearchMaterialRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * Takes no arguments and always sends a fixed empty string to the service, so the caller
     * cannot narrow the category request.
     */
    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        return mManager.createRetrofitService(ProductService.class).getMaterialCategory("");
    }

    /**
     * pageNumber, name and classifyId are passed through in that order as strings; the caller
     * keeps the current page.
     */
    public Observable<BaseJson<PageData<MaterialBean>>> loadByMaterial(String pageNumber, String name, String classifyId) {
        return mManager.createRetrofitService(ProductService.class).loadByMaterial(pageNumber, name, classifyId);
    }

    public Observable<BaseJson<Object>> addMyCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(requestBody);
    }

    public Observable<BaseJson<Object>> deleteCollect(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).deleteCollect(requestBody);
    }

    /**
     * addLike and removeLike take a prebuilt RequestBody, so the caller is responsible for
     * encoding the payload the endpoint expects.
     */
    public Observable<BaseJson<Object>> addLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).addLike(requestBody);
    }

    public Observable<BaseJson<Object>> removeLike(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class).removeLike(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
