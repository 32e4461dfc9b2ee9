/*
 * Serves a VIP screen with three requests: reading a user's VIP data, an add call through the VIP
 * service whose body yields a User, and listing bank cards. The bank card method is identical to
 * the one in MyPurseRepository, so a change to that request may need to be made in both places.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.VIPService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVips;
import com.evvatec.mvpart.small_circle.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyVIPRepository implements IModel {
    private IRepositoryManager mManager;

    public MyVIPRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * user_id comes from the caller and is passed through with no default applied.
     */
    public Observable<BaseJson<MyVips>> getMyVip(String user_id) {
        return mManager.createRetrofitService(VIPService.class).getMyVip(user_id);
    }

    /**
     * The request body is forwarded unchanged, so any fields the VIP service expects must already
     * be in it.
     */
    public Observable<BaseJson<User>> add(RequestBody body) {
        return mManager.createRetrofitService(VIPService.class).add(body);
    }

    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class)
                .getBankCardList(body);
    }
}
