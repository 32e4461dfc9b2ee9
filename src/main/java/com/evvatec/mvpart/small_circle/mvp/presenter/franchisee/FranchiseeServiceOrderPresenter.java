/*
 * Runs four franchisee service-order requests through the FranchiseeServiceOrderRepository:
 * getProductOrder, getSearchOrder, ewmCoupons and verifyOrder. Results come back through the
 * caller's Message. Each method builds the same chain: the call runs on an IO thread without
 * retries, results arrive on the main thread, and the target shows loading on subscribe and hides
 * it once the stream completes, fails or is disposed. The success codes are what 0 for both
 * getProductOrder and getSearchOrder (each a List<OrderBean>), 1 for ewmCoupons and 2 for
 * verifyOrder. verifyOrder also maps a "500" response code to what 500. Other unsuccessful
 * responses show the server message, and stream errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.franchisee;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.franchisee.FranchiseeServiceOrderRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class FranchiseeServiceOrderPresenter extends BasePresenter<FranchiseeServiceOrderRepository> {
    /**
     * The subscribers of all four request chains share this handler, and it must still be set when
     * a request starts, so requests belong before onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public FranchiseeServiceOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FranchiseeServiceOrderRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }


    /**
     * 异业入驻-商家超级管理--服务订单
     */
    public void getProductOrder(Message msg, String allianceBusinessId, String type, String status, String pageNumber) {
        // All four arguments, pageNumber included, go to the repository as strings unchanged. The
        // presenter keeps no paging state, so the caller must track which page it asked for.
        mModel.getProductOrder(allianceBusinessId, type, status, pageNumber)
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                // 失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    // addDispose ties the request to this presenter's lifetime. The later
                    // subscribeOn(mainThread) decides where subscription happens, so showLoading
                    // runs on the main thread even though the request runs on IO.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // getSearchOrder uses the same what 0, so the target cannot tell a
                            // list page from a search page by what alone. Both carry a
                            // List<OrderBean> in obj.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * 搜索--加盟
     */
    public void getSearchOrder(Message msg, String allianceBusinessId, String type, String pageNumber, String productName, String orderNumber, String allianceBusinessName) {
        // Each search field is forwarded exactly as given, with no check here for empty or null
        // values.
        mModel.getSearchOrder(allianceBusinessId, type, pageNumber, productName, orderNumber, allianceBusinessName)
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                // 失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<OrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<OrderBean>> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // Because this shares what 0 with getProductOrder, the target can
                            // handle search results on the same path as an ordinary list page.
                            msg.what = 0;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 异业入驻-核销管理-二维码券码核销/立即提成
     */
    public void ewmCoupons(Message msg, String orderNumber, String number) {
        // orderNumber and number go to the repository unchanged. The response data is typed only
        // as Object, so on success obj carries whatever the server returned.
        mModel.ewmCoupons(orderNumber, number)
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                // 失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {

                        if (userBeanBaseJson.isSuccess()) {
                            // what 1 marks a completed write-off, and the target receives the data
                            // as a plain Object.
                            msg.what = 1;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 核销列表-加盟-核销入口
     */
    public void verifyOrder(Message msg, String orderNumber, String allianceBusinessId) {
        // Unlike the other three methods, this one reports a specific failure code to the target
        // instead of only showing a message.
        mModel.verifyOrder(orderNumber, allianceBusinessId)
                // 运行在IO线程
                .subscribeOn(Schedulers.io())
                // 失败后不重试(重试0次, 间隔2秒)
                .retryWhen(new RetryWithDelay(0, 2))
                // Subscription 生命周期事件
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                // 使用 RxJava 提供的主线程调度器
                .subscribeOn(AndroidSchedulers.mainThread())
                // 回到主线程回调结果
                .observeOn(AndroidSchedulers.mainThread())
                // 监听到流的结束, 关闭刷新动画
                .doFinally(() -> {
                    msg.getTarget().hideLoading();})
                .subscribe(new ErrorHandleSubscriber<BaseJson<VerifyOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VerifyOrderBean> userBeanBaseJson) {

                        // The checks run in order: isSuccess first, then code "500", then
                        // everything else. For example, an unsuccessful response with code "500"
                        // yields what 500 with obj set to the server's message String, not to a
                        // VerifyOrderBean.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        }else if (userBeanBaseJson.checkCode("500")){
                            msg.what = 500;
                            msg.obj = userBeanBaseJson.getMessage();
                            msg.handleMessageToTargetUnrecycle();
                        }else {
                            // Any other unsuccessful code, for example "400", only shows the
                            // message and sends nothing to the target.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // BasePresenter.onDestroy disposes every request registered through addDispose, which runs
        // doFinally so the loading state is hidden. The handler is cleared after that.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
