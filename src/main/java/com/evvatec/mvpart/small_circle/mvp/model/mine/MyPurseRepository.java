/*
 * Provides wallet data access. One method fetches a page of the user's wallet from the user
 * service, and another posts a prepared request body to the bank card service to list cards. Each
 * call fetches its service from the shared repository manager and returns a BaseJson Observable.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.BankCardService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.WalletBean;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MyPurseRepository implements IModel {
    private IRepositoryManager mManager;

    public MyPurseRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    //用户钱包
    public Observable<BaseJson<WalletBean>> getWallet(String page_num, String user_id) {
        return mManager.createRetrofitService(UserService.class).getWallet(page_num, user_id);
    }

    /**
     * The caller builds the whole request body, so its content and encoding are not checked here.
     */
    public Observable<BaseJson<List<BankCardBean>>> getBankCardList(RequestBody body) {
        return mManager.createRetrofitService(BankCardService.class)
                .getBankCardList(body);
    }
}
