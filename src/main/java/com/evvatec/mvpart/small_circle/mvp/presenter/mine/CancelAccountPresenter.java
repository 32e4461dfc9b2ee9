/*
 * Sends a verification code and cancels an account, publishing results through two
 * BehaviorSubjects rather than Message codes. Each subject emits a Pair of a success flag and
 * message text. Because they are BehaviorSubjects, they replay the latest Pair to a view that
 * subscribes later. The Message passed in is used only to reach the target view for showing and
 * hiding loading.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Pair;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.login.RegisterRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class CancelAccountPresenter extends BasePresenter<RegisterRepository> {
  private RxErrorHandler mErrorHandler;
  /**
   * Fed by cancelAccount: the first value is json.isSuccess() and the second is the server
   * message, in both outcomes.
   */
  public BehaviorSubject<Pair<Boolean,String>> cancelBehavior= BehaviorSubject.create();
  /**
   * Fed by captcha: it emits (true, null) on success and (false, server message) otherwise.
   */
  public BehaviorSubject<Pair<Boolean,String>> sendCodeBehavior= BehaviorSubject.create();


  public CancelAccountPresenter(AppComponent component) {
    super(component.repositoryManager().createRepository(RegisterRepository.class));
    mErrorHandler = component.rxErrorHandler();
  }

  public void captcha(Message msg, String phone,String type){
    JSONObject postImgJsonObject = new JSONObject();
    try {
      postImgJsonObject.put("phone",phone);
      postImgJsonObject.put("type",type);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Here observeOn comes before doOnSubscribe and no second subscribeOn follows, so showLoading
    // runs on whatever thread calls captcha, while hideLoading runs on the main thread.
    mModel.captcha(RequestBodyUitl.createRequestBody(postImgJsonObject))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .retryWhen(new RetryWithDelay(0, 2))
        .doOnSubscribe(disposable -> {
          addDispose(disposable);
          msg.getTarget().showLoading();
        })
        .doFinally(() -> msg.getTarget().hideLoading())
        .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
          @Override
          public void onNext(@androidx.annotation.NonNull BaseJson<Object> userBeanBaseJson) {
            if (userBeanBaseJson.isSuccess()){
              sendCodeBehavior.onNext(new Pair<Boolean, String>(true, null));
            }else {
              sendCodeBehavior.onNext(new Pair<Boolean, String>(false, userBeanBaseJson.getMessage()));
            }
          }

          @Override
          public void onError(@androidx.annotation.NonNull Throwable t) {
            super.onError(t);
          }
        });

  }


  public void cancelAccount(Message msg, String phone,String sms){
    // Loading is shown directly rather than in doOnSubscribe; doFinally hides it after success,
    // error or disposal.
    msg.getTarget().showLoading();
    // Errors only print a stack trace, so on failure cancelBehavior receives no Pair and the
    // RxErrorHandler is not involved.
    addDispose(
            mModel.cancelAccount(phone,sms).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()->msg.getTarget().hideLoading())
                    .subscribe(json -> {
                        boolean success = json.isSuccess();
                        cancelBehavior.onNext(new Pair<>(success,json.getMessage()));
                    }, e -> e.printStackTrace())
    );
  }
}
