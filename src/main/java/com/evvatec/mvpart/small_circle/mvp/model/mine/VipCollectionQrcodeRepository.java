/*
 * Requests a QR code string for an id from the earnings service. The id is paired with a fixed
 * page path and a scene value derived from the id.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.DifferentEarningsService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class VipCollectionQrcodeRepository implements IModel {
    private IRepositoryManager mManager;

    public VipCollectionQrcodeRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    /**
     * The third argument is built from the id, so an id of "42" gives "yy_42_1". A null id yields
     * "yy_null_1" through Java string concatenation.
     */
    public Observable<BaseJson<String>> getDifferentQrCode(String id) {
        return mManager.createRetrofitService(DifferentEarningsService.class).getDifferentQrCode(id, "pages/user/vip_xf/vip_xf", "yy_"+id+"_1");
    }

    @Override
    public void onDestroy() {

    }
}
