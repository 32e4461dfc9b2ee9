/*
 * Collects the requests for a supplier screen: the supplier's profile and its update, shipment
 * counts and a paged shipment list, earnings totals and an earnings list, equity details, the
 * category list and an invitation code. Calls go to three services: supplier, product and user.
 * Some methods are keyed on userId and others on supplierId, so the caller must hold both and pass
 * the right one. Each method returns the request's Observable without subscribing or caching.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.ProductService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.SupplierService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEquityBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class SupplierRepository implements IModel {
    private IRepositoryManager mManager;

    public SupplierRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    public Observable<BaseJson<SupplierBean>> loadByOneSupplier(String userId) {
        return mManager.createRetrofitService(SupplierService.class).loadByOneSupplier(userId);
    }

    /**
     * Keyed by supplierId rather than userId, unlike loadByOneSupplier.
     */
    public Observable<BaseJson<MyAcountBean>> shipmentCounts(String supplierId) {
        return mManager.createRetrofitService(SupplierService.class).shipmentCounts(supplierId);

    }

    /**
     * The caller builds the body. The reply's payload is typed Object, so no data class is bound
     * to it.
     */
    public Observable<BaseJson<Object>> updateSupplier(RequestBody body) {
        return mManager.createRetrofitService(SupplierService.class).updateSupplier(body);
    }

    /**
     * flag is forwarded unchanged. supplierEarningsList takes the same flag parameter, so a count
     * and its list can be requested with matching values.
     */
    public Observable<BaseJson<EarningCountBean>> earningCount(String userId, String flag) {
        return mManager.createRetrofitService(SupplierService.class).earningCount(userId, flag);
    }

    public Observable<BaseJson<List<SupplierEarningsBean>>> supplierEarningsList(String userId, String flag, String startTime, String endTime) {
        return mManager.createRetrofitService(SupplierService.class).supplierEarningsList(userId, flag, startTime, endTime);
    }

    public Observable<BaseJson<SupplierEquityBean>> getSupplierEquity(String userId, String rightsInterestsId) {
        return mManager.createRetrofitService(SupplierService.class).getSupplierEquity(userId, rightsInterestsId);
    }

    /**
     * pageSize is passed as a String alongside pageNumber. Neither value is validated, and
     * categoryId is sent as is.
     */
    public Observable<BaseJson<ShipmentAccoutBean>> shipmentlist(String supplierId, String pageNumber, String pageSize, String startTime, String endTime, String categoryId) {
        return mManager.createRetrofitService(SupplierService.class).shipmentlist(supplierId, pageNumber, pageSize, startTime, endTime, categoryId);
    }

    /**
     * The only method here that calls the product service, and it takes no arguments.
     */
    public Observable<BaseJson<List<CategoryBean>>> getAllCategory() {
        return mManager.createRetrofitService(ProductService.class).getAllCategory();
    }

    /**
     * Uses the user service, and the user id alone selects the code.
     */
    public Observable<BaseJson<InvitaCodeBean>> loadByInvitaCode(String userId) {
        return mManager.createRetrofitService(UserService.class).loadByInvitaCode(userId);
    }


    @Override
    public void onDestroy() {

    }
}
