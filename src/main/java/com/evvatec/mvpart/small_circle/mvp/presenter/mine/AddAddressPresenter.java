/*
 * Creates, edits and reads shipping addresses and reports each outcome through an MVPArt Message.
 * Most methods pack their arguments into a JSONObject, which RequestBodyUitl turns into a request
 * body for the repository. updateAddress and getByShippingAddress pass plain strings instead. All
 * share one RxJava chain: the request runs on an IO thread, showLoading and hideLoading run on the
 * main thread, and a successful BaseJson has its data put in msg.obj before delivery. The what
 * code tells the target which call finished: 0 for adding, 1 for either update, 2 for the default
 * change and 3 for a single lookup.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.AddAddressRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class AddAddressPresenter extends BasePresenter<AddAddressRepository> {
    /**
     * Set from the AppComponent, shared by every subscriber below, and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AddAddressPresenter(AppComponent appComponent) {
        // The repository manager creates the repository held as mModel and used by every method.
        super(appComponent.repositoryManager().createRepository(AddAddressRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Every field travels as a String, including longitude and latitude, so callers format
     * coordinates before passing them. For example, 116.4 arrives as "116.4".
     */
    public void addAddress(final Message msg, String site, String userId, String consignee, String longitude, String latitude, String phone, String city, String status, String remark) {

        // On Android, put with a null value removes the key, so a null argument such as remark
        // leaves that field out of the body rather than sending JSON null.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("site", site);
            jsonObject.put("userId", userId);
            jsonObject.put("consignee", consignee);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("phone", phone);
            jsonObject.put("city", city);
            jsonObject.put("status", status);
            jsonObject.put("remark", remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The IO subscribeOn decides where the upload runs. The retry count of 0 means a failure
        // is not repeated.
        mModel.addAddress(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Lets the base presenter's teardown cancel the upload if the screen closes
                    // first.
                    addDispose(disposable);
                    // Runs on the main thread because of the later subscribeOn(mainThread).
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        // Failures reported by the server come through onNext, so their message is
                        // shown and msg is not sent.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            // Delivers with what 0 and does not recycle msg.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors go to the shared RxErrorHandler, and doFinally still
                        // hides the loader.
                        super.onError(t);
                    }
                });
    }

    /**
     * Unlike updateAddress2, this overload sends no coordinates or remark and passes the fields
     * straight to the repository.
     */
    public void updateAddress(final Message msg, String id, String site, String userId, String consignee ,String phone, String city, String status) {
        mModel.updateAddress(id, site, userId, consignee, phone, city, status)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Both update overloads report with what 1, so the target handles them
                            // the same way.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the same fields as addAddress plus id, which picks the record to change.
     */
    public void updateAddress2(final Message msg, String id, String site, String userId, String consignee, String longitude, String latitude, String phone, String city, String status, String remark) {

        JSONObject jsonObject = new JSONObject();

        try {
            // A null id is dropped from the body like any other null value.
            jsonObject.put("id", id);
            jsonObject.put("site", site);
            jsonObject.put("userId", userId);
            jsonObject.put("consignee", consignee);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("phone", phone);
            jsonObject.put("city", city);
            jsonObject.put("status", status);
            jsonObject.put("remark", remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calls the repository's updateAddress overload that takes a RequestBody, not the
        // seven-string one used above.
        mModel.updateAddress(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Same code as updateAddress, so the target cannot tell the two
                            // overloads apart by what.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Only id and userId come from the caller; status is fixed.
     */
    public void updateDefault(final Message msg, String id, String userId) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", userId);
            // Always sends the string "0" as status.
            jsonObject.put("status", "0");
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.updateDefault(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 2 separates this reply from the add and update results.
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches one address by id; the target receives an AddressBean in obj.
     */
    public void getByShippingAddress(final Message msg, String id) {
        mModel.getByShippingAddress(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<AddressBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<AddressBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            // Code 3 marks the single-address lookup.
                            msg.what = 3;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the handler after the base teardown has run.
        mErrorHandler = null;
    }
}
