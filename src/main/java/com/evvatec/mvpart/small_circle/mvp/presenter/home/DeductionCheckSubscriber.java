/*
 * Handles the reply to the deduction check started in ConfirmOrderPresenter. On success it sends
 * the DuctionCheck to the view as what 8; otherwise it shows the server message, and transport
 * errors go to the RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.home;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DuctionCheck;

import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class DeductionCheckSubscriber extends ErrorHandleSubscriber<BaseJson<DuctionCheck>> {
    final ConfirmOrderPresenter presenter;
    final Message msg;

    /**
     * Gets the handler from the presenter at construction, so it keeps that handler even if the
     * presenter's field is cleared later.
     */
    DeductionCheckSubscriber(final ConfirmOrderPresenter presenter, RxErrorHandler rxErrorHandler,final Message msg) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.msg = msg;
    }

    @Override
    public void onNext(BaseJson<DuctionCheck> userBeanBaseJson) {
        if(userBeanBaseJson.isSuccess()){
            msg.what = 8;
            msg.obj = userBeanBaseJson.getData();
            msg.handleMessageToTargetUnrecycle();
        }else{
            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
