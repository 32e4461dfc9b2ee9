/*
 * Fetches a supplier's data for the "mine" pages and passes each result to the view through the
 * MVPArt Message it is given, tagged with a what code. Two request styles are used. Repository
 * calls return observables that run on an IO thread, show and hide loading on the main thread, and
 * send failures to the shared RxErrorHandler. The OkGo methods build the URL themselves, send the
 * login token as a bearer header, and parse the raw body with JsonUtil. The what codes 0 to 3
 * repeat across methods, so a view must tell results apart by which methods it called.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.EarningCountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.InvitaCodeBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyAcountBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShipmentAccoutBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierBeanAll;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEarningsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SupplierEquityBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.SupplierRepository;
import com.evvatec.mvpart.small_circle.util.JsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The repository type parameter becomes mModel, which every observable-based method here calls
 * into.
 */
public class SupplierPresenter extends BasePresenter<SupplierRepository> {
    /**
     * Taken from the app component in the constructor and given to each ErrorHandleSubscriber, so
     * failures on the observable paths are reported in one place. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public SupplierPresenter(AppComponent appComponent) {
        // createRepository supplies the model instance that BasePresenter exposes as mModel.
        super(appComponent.repositoryManager().createRepository(SupplierRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Percent-encodes one query value as UTF-8 before it is concatenated into an OkGo URL. For
     * example, "a b&c" becomes "a+b%26c", so the ampersand cannot start a new parameter.
     * String.valueOf turns a null argument into the text "null", so a missing id is sent as that
     * word instead of throwing.
     */
    private static String encodeQuery(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // only wraps the checked exception so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads one supplier's profile through the repository and delivers the data with what 0. A
     * reply whose isSuccess is false only shows its message and sends nothing to handleMessage.
     */
    public void loadByOneSupplier(Message msg, String userId) {
        mModel.loadByOneSupplier(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable lets BasePresenter cancel this request when the
                    // presenter is destroyed.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupplierBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupplierBean> supplierBeanBaseJson) {
                        if (supplierBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = supplierBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the parent handler runs, so errors reach the user solely through
                        // RxErrorHandler and no what code is sent.
                        super.onError(t);

                    }
                });
    }


    /**
     * Same supplier lookup as loadByOneSupplier, but made directly with OkGo and parsed into
     * SupplierBeanAll. There is no loading indicator and no success-flag check, only a null check
     * on the parsed object.
     */
    public void loadByOneSupplierOther(Message msg, String userId) {
        // The userId is encoded, and the token is read from LoginUserInfoUtil each time the
        // request is built.
        OkGo.<String>get("https://backend.example//api/v1/supplier/loadByOneSupplier?userId="+encodeQuery(userId))
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                         SupplierBeanAll supplierBeanBaseJson=JsonUtil.parseJsonToBean(response.body(), SupplierBeanAll.class);
                        // If parsing yields null, the view receives nothing and no message is
                        // shown.
                        if (supplierBeanBaseJson!=null) {
                            msg.what = 0;
                            msg.obj = supplierBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } 
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Only OkGo's default error handling runs; the view is not told of the
                        // failure.
                        super.onError(response);
                    }
                });
    }

    //商家统计
    public void shipmentCounts(Message msg, String userId) {
        // Requests the shipment counts, passing userId as the supplierId parameter, and parses the
        // body with parseDataToBean into MyAcountBean.
        OkGo.<String>get("https://backend.example//api/v1/supplier/shipmentCount?supplierId=" + encodeQuery(userId))
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MyAcountBean shipmentCount = JsonUtil.parseDataToBean(response.body(), MyAcountBean.class);
                        if (shipmentCount !=null){
                            // what 1 is also used by supplierEarningsList and loadByInvitaCode.
                            msg.what = 1;
                            msg.obj = shipmentCount;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    //供应商利润
    public void earningCount(Message msg, String userId, String flag) {
        // Sends a GET for the earnings total with both values encoded; supplierId 42 and flag 1
        // give "...?supplierId=42&flag=1". A non-null result goes out with what 0.
        OkGo.<String>get("https://backend.example//api/v1/supplierEarnings/earningCount?supplierId=" + encodeQuery(userId)+"&flag="+encodeQuery(flag))
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean shipmentCount = JsonUtil.parseDataToBean(response.body(), EarningCountBean.class);
                        if (shipmentCount !=null){
                            msg.what = 0;
                            msg.obj = shipmentCount;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //供应商利润--今日利润
    public void earningTodayCount(Message msg, String userId, String flag) {
        // Same endpoint and query as earningCount, but sent as POST and delivered with what 2.
        OkGo.<String>post("https://backend.example//api/v1/supplierEarnings/earningCount?supplierId=" + encodeQuery(userId)+"&flag="+encodeQuery(flag))
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean shipmentCount = JsonUtil.parseDataToBean(response.body(), EarningCountBean.class);
                        if (shipmentCount !=null){
                            msg.what = 2;
                            msg.obj = shipmentCount;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //供应商利润--全部利润
    public void earningAllCount(Message msg, String userId, String flag) {
        // Identical request to earningTodayCount. Only the what code, 3, differs, and it is all
        // that separates the two replies in the view.
        OkGo.<String>post("https://backend.example//api/v1/supplierEarnings/earningCount?supplierId=" + encodeQuery(userId)+"&flag="+encodeQuery(flag))
                .headers("Authorization", "Bearer " + LoginUserInfoUtil.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EarningCountBean shipmentCount = JsonUtil.parseDataToBean(response.body(), EarningCountBean.class);
                        if (shipmentCount !=null){
                            msg.what = 3;
                            msg.obj = shipmentCount;
                            msg.handleMessageToTargetUnrecycle();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //供应商利润列表
    public void supplierEarningsList(Message msg, String userId, String flage,String startTime,String endTime) {
        // Loads the earnings list for a period. userId, flage, startTime and endTime go to the
        // repository unchanged, with no encoding here.
        mModel.supplierEarningsList(userId,flage,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<SupplierEarningsBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<SupplierEarningsBean>> supplierBeanBaseJson) {
                        if (supplierBeanBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = supplierBeanBaseJson.getData();
                            // Besides the list, the server message is copied into msg.str, so the
                            // view also has it on success.
                            msg.str=supplierBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    //获得供应商利益分配占比详情
    public void getSupplierEquity(Message msg, String userId, String rightsInterestsId) {
        // Fetches the share-distribution detail for one rightsInterestsId and delivers it with
        // what 0.
        mModel.getSupplierEquity(userId,rightsInterestsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<SupplierEquityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<SupplierEquityBean> supplierBeanBaseJson) {
                        if (supplierBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = supplierBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(supplierBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    //获得所有类目
    public void getAllCategory(Message msg) {
        // Loads all categories, which needs no parameters, and delivers the list with what 2.
        mModel.getAllCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<CategoryBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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

    //供应商出货列表
    public void shipmentlist(Message msg, String supplierId, String pageNumber, String pageSize,String startTime,String endTime,String categoryId) {
        // Loads one page of shipments. The page number and page size are strings passed through as
        // given, and the page object goes out with what 3.
        mModel.shipmentlist(supplierId,pageNumber,pageSize,startTime,endTime,categoryId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<ShipmentAccoutBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<ShipmentAccoutBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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

    //商户口令,邀请码
    public void loadByInvitaCode(Message msg, String userId) {
        // Loads the supplier's invitation code and delivers it with what 1.
        mModel.loadByInvitaCode(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<InvitaCodeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<InvitaCodeBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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


    @Override
    public void onDestroy() {
        // The base clean-up disposes the subscriptions registered through addDispose. The handler
        // reference is dropped after it.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
