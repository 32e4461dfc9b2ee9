/*
 * Loads a user's personal information from the user service by id, returning the response as a
 * BaseJson Observable of UserBean.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PersonalInformationRepository implements IModel {
    private IRepositoryManager mManager;

    public PersonalInformationRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * The id is passed as given. This class does not read the signed-in user itself, so the caller
     * chooses whose data is loaded.
     */
    public Observable<BaseJson<UserBean>> getByUser(String id) {
        return mManager.createRetrofitService(UserService.class).getByUser(id);
    }
}
