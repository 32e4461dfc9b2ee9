/*
 * Saves the user's profile as a JSON body and uploads a single image file as multipart form data,
 * reporting each result to the view through an MVPArt Message. Both requests run on the io
 * scheduler, show loading on subscribe from the main thread, hide it when the stream ends, and
 * deliver results on the main thread. Success sets msg.what to 0 for the profile save or 1 for the
 * upload, with the server data in msg.obj. An unsuccessful response shows its message instead.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.ProfileEditingRepository;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.mvp.Message;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public class ProfileEditingPresenter extends BasePresenter<ProfileEditingRepository> {
    private RxErrorHandler mErrorHandler;


    public ProfileEditingPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().createRepository(ProfileEditingRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Copies each argument into a key of the same name, except recomment, which is sent as
     * referrerInvitaCode; a null argument leaves its key out, because Android's JSONObject.put
     * removes keys with null values.
     */
    public void updateUser(Message msg, String name, String userId, String area, String sex, String avatar, String birthday, String detailedAddress,String recomment){

        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("name", name);
            jsonObject.put("userId", userId);
            jsonObject.put("area", area);
            jsonObject.put("sex", sex);
            jsonObject.put("avatar",avatar);
            jsonObject.put("birthday", birthday);
            jsonObject.put("detailedAddress", detailedAddress);
            jsonObject.put("referrerInvitaCode", recomment);
        }catch(Exception e){
            // A failure here is only logged, and the partly built object is still sent.
            e.printStackTrace();
        }
        // The first subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) affects only doOnSubscribe, keeping showLoading on the UI
        // thread.
        mModel.updateUser(RequestBodyUitl.createRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 0;
                            // Data is typed as Object; the view receives it with what = 0.
                            msg.obj = userBeanBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only passes the error to the base class, which hands it to the
                        // RxErrorHandler.
                        super.onError(e);
                    }
                });
    }


    /**
     * Uploads one file and, on success, hands the string the server returns in data to the view
     * with what = 1.
     */
    public void ue_upload(Message msg, File file){
        List<okhttp3.MultipartBody.Part> list = new ArrayList<>();
        // Part order is the file first, then fileType=xyqimg; this text field is named fileType,
        // while the evaluation uploads use type.
        list.add(MultipartBodyUtil.toRequestBodyOfImage("file",file));
        list.add(MultipartBodyUtil.toRequestBodyOfText("fileType","xyqimg"));
        mModel.ue_upload(list)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> stringBaseJson) {
                        if(stringBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = stringBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(stringBaseJson.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the error handler runs, the exception's own message is also shown
                        // on the view; getMessage can be null for some exceptions.
                        msg.getTarget().showMessage(t.getMessage());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class teardown.
        this.mErrorHandler = null;
    }
}
