/*
 * Gives the package-selection screen two reads from the VIP service: the package list for an id,
 * and the stock of one package. Each call builds the service through the repository manager and
 * returns its Observable unchanged, so the caller decides threads and error handling.
 */
package com.evvatec.mvpart.small_circle.mvp.model.vip;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPStockBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

/**
 * @describe：选择套餐
 */

public class ChooseCombinationRepository implements IModel {
    private IRepositoryManager mManager;

    public ChooseCombinationRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }
    /**
     * 获取会员套餐数据
     */
    public Observable<BaseJson<List<VipCombinationBean>>> getVipCombination(String id) {
        return mManager.createRetrofitService(VIPService.class).getVipCombination(id);
    }
    /**
     * 获取会员库存数据
     */
    public Observable<BaseJson<VIPStockBean>> getStock(String combinationId) {
        return mManager.createRetrofitService(VIPService.class).getStock(combinationId);
    }
    /**
     * Holds nothing beyond the manager reference, so there is nothing to release.
     */
    @Override
    public void onDestroy() {

    }
}
