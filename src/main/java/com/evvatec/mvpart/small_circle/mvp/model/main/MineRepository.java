/*
 * Backs the profile screen with three requests: loading a user by id, reading the message count
 * and updating the user from a prebuilt body. Each method obtains its Retrofit service from the
 * manager at call time and returns the Observable unchanged.
 */
package com.evvatec.mvpart.small_circle.mvp.model.main;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.MessageService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.RequestBody;

public class MineRepository implements IModel {

    private IRepositoryManager mManager;

    public MineRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    public Observable<BaseJson<UserBean>> getByUser(String papID) {
        return mManager.createRetrofitService(UserService.class)
                .getByUser(papID);
    }

    public Observable<BaseJson<MessageNumBean>> messageNum(String userId) {
        return mManager.createRetrofitService(MessageService.class)
                .messageNum(userId);
    }

    /**
     * The payload type is Object, so no typed user comes back; subscribe to getByUser again to
     * show the updated record.
     */
    public Observable<BaseJson<Object>> updateUser(RequestBody requestBody) {
        return mManager.createRetrofitService(UserService.class)
                .updateUser(requestBody);
    }

    @Override
    public void onDestroy() {

    }
}
