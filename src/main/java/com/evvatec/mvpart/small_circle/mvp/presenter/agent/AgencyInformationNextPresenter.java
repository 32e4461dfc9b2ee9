/*
 * Builds and sends sign-up update requests for three kinds of applicant (alliance business,
 * supplier, agent), plus single and multiple image uploads, and reports results through the
 * caller's Message. Each request method packs its arguments either into a JSON body, adding the
 * logged-in user's id, or into multipart parts. It then runs the same Rx chain: network on an io
 * thread, loading shown on subscribe and hidden when the stream ends, results on the main thread.
 * A successful reply sets msg.what to a code naming the finished call and msg.obj to the data; a
 * rejected reply shows its message instead.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.agent;

import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.agent.AgencyInformationNextRepository;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.util.RequestBodyUitl;
import com.luck.picture.lib.entity.LocalMedia;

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

import okhttp3.MultipartBody;

import org.json.JSONObject;

import static com.evvatec.mvpart.small_circle.app.utils.MultipartBodyUtil.toRequestBodyOfImage;
import static com.evvatec.mvpart.small_circle.app.utils.MultipartBodyUtil.toRequestBodyOfText;

/**
 * @describe：代理商/签约供应商/加盟店入驻第二步
 */

public class AgencyInformationNextPresenter extends BasePresenter<AgencyInformationNextRepository> {
    /**
     * Every subscriber below shares this handler, so a failure from any request goes to the
     * app-wide error handler. It is set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;

    public AgencyInformationNextPresenter(AppComponent appComponent) {
        // The repository comes from the app component's repository manager and becomes mModel for
        // every request method.
        super(appComponent.repositoryManager().createRepository(AgencyInformationNextRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    //联盟商
    public void updateAllianceBusiness(Message msg, String id, String name, String legalPerson, String legalPersonId,
                                       String businessHours, String deliveryTime, String storePhone, String city, String storeSite,
                                       String longitude, String latitude, String storeIntroduce, String storeImages,
                                       String businessLicense, String legalPersonCard, String legalPersonCardReverse,String referrerInvitaCode,String siteExplain) {
        // Keys must match the server's field names. The supplier variant below uses "images" where
        // this one uses "storeImages".
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("legalPerson", legalPerson);
            object.put("legalPersonId", legalPersonId);
            object.put("businessHours", businessHours);
            object.put("deliveryTime", deliveryTime);
            object.put("storePhone", storePhone);
            object.put("city", city);
            object.put("storeSite", storeSite);
            object.put("longitude", longitude);
            object.put("latitude", latitude);
            object.put("storeIntroduce", storeIntroduce);
            object.put("storeImages", storeImages);
            object.put("businessLicense", businessLicense);
            object.put("legalPersonCard", legalPersonCard);
            object.put("legalPersonCardReverse", legalPersonCardReverse);
            object.put("referrerInvitaCode", referrerInvitaCode);
            object.put("id", id);
            // The user id is read from the stored login info at call time rather than passed in.
            // If the login bean is null, getId throws; the catch below swallows it, and the body
            // goes out without userId and siteExplain.
            object.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            object.put("siteExplain", siteExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first subscribeOn moves the network call to an io thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // observeOn then delivers results and doFinally on the main thread as well.
        mModel.updateAllianceBusiness(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // The subscription is registered with the presenter before the loading
                    // indicator appears, so it can be cut off together with the presenter.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal alike, so the loading indicator is
                    // taken down in each case.
                    msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        // isSuccess reflects the server's reply. A transport or parse failure
                        // never reaches here; ErrorHandleSubscriber routes it to mErrorHandler
                        // instead.
                        if (baseJson.isSuccess()) {
                            // Code 0 is shared with updateSupplier, so the target cannot tell the
                            // two apart by what alone.
                            msg.what = 0;
                            msg.obj = baseJson.getData();
                            // Hands msg to its target without recycling it, so the fields set
                            // above stay readable there.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // A rejected reply only shows the server's message. msg is not
                            // delivered, so the target gets no what code.
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    //签约供应商
    public void updateSupplier(Message msg, String id, String name, String legalPerson, String legalPersonId,
                               String businessHours, String deliveryTime, String storePhone, String city, String storeSite,
                               String longitude, String latitude, String storeIntroduce, String images, String businessLicense,
                               String legalPersonCard, String legalPersonCardReverse,String referrerInvitaCode,String siteExplain) {
        // Same body as updateAllianceBusiness, except the store pictures go under "images". The
        // user id is again taken from the login info.
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("legalPerson", legalPerson);
            object.put("legalPersonId", legalPersonId);
            object.put("businessHours", businessHours);
            object.put("deliveryTime", deliveryTime);
            object.put("storePhone", storePhone);
            object.put("city", city);
            object.put("storeSite", storeSite);
            object.put("longitude", longitude);
            object.put("latitude", latitude);
            object.put("storeIntroduce", storeIntroduce);
            object.put("images", images);
            object.put("businessLicense", businessLicense);
            object.put("legalPersonCard", legalPersonCard);
            object.put("legalPersonCardReverse", legalPersonCardReverse);
            object.put("referrerInvitaCode", referrerInvitaCode);
            object.put("id", id);
            object.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            object.put("siteExplain", siteExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same chain as above. RetryWithDelay takes the retry count first and the delay in seconds
        // second; with a count of 0, a failed call is not resent and goes straight to the error
        // handler.
        mModel.updateSupplier(RequestBodyUitl.createRequestBody(object))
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
                    public void onNext(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Also code 0, the same as updateAllianceBusiness.
                            msg.what = 0;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * UE文件上传--图片
     */
    public void ue_upload(Message msg, File file) {
        // The form has two parts: the image under the field name "file", and a fixed "fileType"
        // text part. Both names must match what the upload endpoint reads.
        List<MultipartBody.Part> fileList = new ArrayList<>();
        fileList.add(toRequestBodyOfImage("file", file));
        fileList.add(toRequestBodyOfText("fileType", "xyqimg"));
        mModel.ue_upload(fileList)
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
                    public void onNext(BaseJson<String> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Code 1 marks a single upload; the data is the string the server
                            // returns for the stored file.
                            msg.what = 1;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 上传多张图片
     */
    public void multipleUpdate(Message msg, List<LocalMedia> imgs) {
        // The fixed "type" part goes first, then one "fileArr" part per image, all under the same
        // field name.
        List<MultipartBody.Part> multipartBodies = new ArrayList<>();
        multipartBodies.add(toRequestBodyOfText("type", "xyqimg"));
        // The loop stops at the first null entry, so later images are not sent. For example, with
        // three entries whose second is null, only the first is uploaded. An empty list sends just
        // the type part.
        for (int i = 0; i < imgs.size(); i++) {
            LocalMedia localMedia = imgs.get(i);
            if (localMedia == null) {
                break;
            }
            // A compressed image is sent from its compressed path, any other from its original
            // path.
            if (localMedia.isCompressed()) {
                multipartBodies.add(toRequestBodyOfImage("fileArr", new File(localMedia.getCompressPath())));
            } else {
                multipartBodies.add(toRequestBodyOfImage("fileArr", new File(localMedia.getPath())));
            }
        }
        mModel.multipleUpdate(multipartBodies)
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
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Code 2 marks the batch upload; the data is the list of strings the
                            // server returns.
                            msg.what = 2;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    //申请代理商
    public void updateAgent(Message msg, String id, String name, String legalPerson, String legalPersonId,
                            String companyPhone, String companySite, String city,
                            String storeIntroduce, String storeImages,
                            String businessLicense, String legalPersonCard, String legalPersonCardReverse , String referrerInvitaCode,String siteExplain) {
        // The agent body differs from the store variants: it sends companyPhone and companySite
        // and has no hours, delivery time or coordinates.
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("legalPerson", legalPerson);
            object.put("legalPersonId", legalPersonId);
            object.put("companyPhone", companyPhone);
            object.put("companySite", companySite);
            object.put("city", city);
            object.put("storeIntroduce", storeIntroduce);
            object.put("storeImages", storeImages);
            object.put("businessLicense", businessLicense);
            object.put("legalPersonCard", legalPersonCard);
            object.put("legalPersonCardReverse", legalPersonCardReverse);
            object.put("referrerInvitaCode", referrerInvitaCode);
            object.put("id", id);
            object.put("userId", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            object.put("siteExplain", siteExplain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.updateAgent(RequestBodyUitl.createRequestBody(object))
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
                    public void onNext(BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Code 3 marks the agent application.
                            msg.what = 3;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, which ends the subscriptions collected through
        // addDispose; the error handler reference is dropped after that.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
