/*
 * Drives the address list: it loads a user's addresses, deletes one by id and marks one as the
 * default, each through the same request chain. The view tells the calls apart only by their what
 * code, 0 for the load, 1 for the delete and 2 for the default, and on success obj holds the
 * server data. The default update is the only call that builds a JSON body; the other two pass
 * their ids straight to the repository.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.AddressListRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

/**
 * For the address list screen: delivers what 0 with the List of AddressBean, what 1 after a delete
 * and what 2 after the default address is set.
 */
public class AddressListPresenter extends BasePresenter<AddressListRepository> {
    private RxErrorHandler mErrorHandler;

    public AddressListPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(AddressListRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void loadByShippingAddress(Message msg, String userId) {
        request(msg, mModel.loadByShippingAddress(userId), 0);
    }

    public void deleteAddress(Message msg, String id) {
        // A delete result carries what 1 and nothing is reloaded here, so the view decides whether
        // to call loadByShippingAddress again.
        request(msg, mModel.deleteAddress(id), 1);
    }

    /**
     * The same body as AddAddressPresenter.updateDefault; status "0" marks the default address.
     */
    public void updateDefault(Message msg, String id, String userId) {
        JSONObject object = new JSONObject();
        // put fails only for a null key or a non-finite number, and neither is possible here. A
        // null id or userId makes put remove that key, so the body is then sent without it.
        try {
            object.put("userId", userId);
            object.put("status", "0");
            object.put("id", id);
        } catch (Exception e) {
            // If put did throw, the request is still sent with whatever keys were already set.
            e.printStackTrace();
        }
        request(msg, mModel.updateDefault(RequestBodyUitl.createRequestBody(object)), 2);
    }

    /**
     * The chain every request here uses: network on io, showLoading/hideLoading and the result on
     * the main thread, no retry. On success the view gets msg.what = what with the data in obj;
     * otherwise only the server message is shown and no what code is delivered.
     */
    private <T> void request(Message msg, Observable<BaseJson<T>> observable, int what) {
        // retryWhen sits above doOnSubscribe, so any resubscription it triggers runs the io source
        // again without a second showLoading or addDispose.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registered so that super.onDestroy() cancels the request.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<T> json) {
                        if (json.isSuccess()) {
                            msg.what = what;
                            msg.obj = json.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // msg keeps whatever what and obj it already had, since both are
                            // written only on success.
                            msg.getTarget().showMessage(json.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
