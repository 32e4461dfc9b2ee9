/*
 * Runs product searches for a results view through ProductService from the injected repository
 * manager, returning the Observable untouched.
 */
package com.evvatec.mvpart.small_circle.mvp.model.home;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class SearchResultsRepository implements IModel {
    private IRepositoryManager mManager;

    public SearchResultsRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }



    @Override
    public void onDestroy() {

    }

    /**
     * The call has the same shape as the recommendation lookup: six strings forwarded in order
     * plus a constant empty string as the last service argument. page is passed as text, so the
     * caller keeps track of paging.
     */
    public Observable<BaseJson<List<ProductBean>>> loadByProduct(String ids,String welfareGoods,String distributeGoods,String isMerchant,String page,String name) {
        return mManager.createRetrofitService(ProductService.class).loadByProduct(ids, welfareGoods,distributeGoods,isMerchant, page,  name,"");
    }
}
