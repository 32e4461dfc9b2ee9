/*
 * Loads VIP data from AdvertisingService: the benefits list, every VIP type and the VIP types for
 * the logged-in user. The first two calls need no input, while the third reads the current user's
 * id itself, so callers pass nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.model.main;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.AdvertisingService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VIPBenefitsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipDataBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VIPRepository implements IModel {

    private IRepositoryManager mManager;

    public VIPRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<List<VIPBenefitsBean>>> loadByVip() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .loadByVip();
    }

    public Observable<BaseJson<List<VipDataBean>>> getAllVipType() {
        return mManager.createRetrofitService(AdvertisingService.class)
                .getAllVipType();
    }

    public Observable<BaseJson<List<LoadByVipTypeBean>>> loadByVipType() {
        // The user id is read when this method runs, not when the Observable is subscribed, so the
        // request keeps the id current at creation; build a new Observable after the user changes.
        return mManager.createRetrofitService(AdvertisingService.class)
                .loadByVipType(LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Override
    public void onDestroy() {

    }
}
