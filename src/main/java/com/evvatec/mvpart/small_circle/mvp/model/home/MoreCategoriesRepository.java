/*
 * Model for the full category list. It returns the Observable from ProductService.getAllCategory,
 * obtained from the repository manager on each call.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MoreCategoriesRepository implements IModel {
    private IRepositoryManager mManager;

    public MoreCategoriesRepository(IRepositoryManager manager) {
        this.mManager=manager;
    }
    @Override
    public void onDestroy() {
    }

    /**
     * No paging or filter argument is sent, and the result is a single list.
     */
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory() {
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }
}
