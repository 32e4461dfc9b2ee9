/*
 * Uploads picked images as multipart form parts and submits an evaluation as a JSON body, then
 * reports each result to the view through an MVPArt Message. Every public method builds its
 * request, hands it to the repository (mModel), and runs the same Rx chain. The request runs on
 * the io scheduler, loading is shown on subscribe and hidden when the stream ends, and results
 * arrive on the main thread. A successful response sets msg.what to a per-method code (0, 1 or 2)
 * and puts the data in msg.obj. An unsuccessful one shows the server message instead, and
 * transport errors go to the shared RxErrorHandler.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import com.evvatec.mvpart.small_circle.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.mine.ProductEvaluationRepository;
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

import org.json.JSONObject;

public class ProductEvaluationPresenter extends BasePresenter<ProductEvaluationRepository> {
    /**
     * Taken from the AppComponent at construction and passed to every ErrorHandleSubscriber below;
     * onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;


    public ProductEvaluationPresenter(AppComponent repositoryManager) {
        // The repository is created by the component's repository manager and becomes mModel in
        // the base class, so every request in this presenter goes through it.
        super(repositoryManager.repositoryManager().createRepository(ProductEvaluationRepository.class));
        mErrorHandler = repositoryManager.rxErrorHandler();
    }

    /**
     * Sends all images in selectList in one multipart request and, only on success, hands the
     * returned list of strings to the view with what = 0.
     */
    public void multipleUpdate(Message msg, List<LocalMedia> selectList) {
        // The first part is always the text field type=xyqimg, followed by one fileArr part per
        // image in list order; an empty selectList sends only this field.
        List<okhttp3.MultipartBody.Part> list1 = new ArrayList<>();
        list1.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            // Stops at the first null entry, so any images after it are left out: for a list [a,
            // null, b] only a is sent.
            if (localMedia == null) {
                break;
            } else {
                //判断是否压缩
                if (localMedia.isCompressed()) {
                    // Uses the compressed copy when one exists and the original path otherwise;
                    // both go under the same fileArr field name, so all images share one field.
                    list1.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getCompressPath())));
                } else {
                    list1.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getPath())));
                }
            }
        }

        // subscribeOn(io) is the first subscribeOn above the source, so it decides where the
        // request runs; the later subscribeOn(mainThread) only moves the doOnSubscribe block, so
        // showLoading touches the view on the main thread.
        mModel.multipleUpdate(list1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // Registering the disposable with the presenter ties this request to the
                    // presenter's lifecycle.
                    addDispose(disposable);
                     msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                     // doFinally fires on success, error or disposal, so the loading indicator is
                     // hidden in each case.
                     msg.getTarget().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> listBaseJson) {
                        // A response that arrives but is not successful never reaches the target's
                        // message handler; it only shows its message.
                        if (listBaseJson.isSuccess()) {
                            msg.what = 0;
                            msg.obj = listBaseJson.getData();
                            // Delivers the filled-in message to its target.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseJson.getMessage());
                        }
                    }

                });
    }


    /**
     * Same parts and same repository call as multipleUpdate; only the result code differs (what =
     * 1), which is how the view tells the two uploads apart.
     */
    public void multipleStoreUpdate(Message msg, List<LocalMedia> selectList) {
        List<okhttp3.MultipartBody.Part> list1 = new ArrayList<>();
        list1.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            if (localMedia == null) {
                break;
            } else {
                //判断是否压缩
                if (localMedia.isCompressed()) {
                    list1.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getCompressPath())));
                } else {
                    list1.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(localMedia.getPath())));
                }
            }
        }

        mModel.multipleUpdate(list1)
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
                    public void onNext(BaseJson<List<String>> listBaseJson) {
                        if (listBaseJson.isSuccess()) {
                            msg.what = 1;
                            msg.obj = listBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseJson.getMessage());
                        }
                    }

                });
    }


    /**
     * Posts one evaluation as JSON: each of the fifteen string parameters is copied into a key of
     * the same name, so productIds and images are sent exactly as the given strings.
     */
    public void addEvaluate(Message msg, String serviceAttitude, String velocity, String serviceQuality,
                            String serviceTime, String synthesizeGrade, String evaluationContent,
                            String image, String orderId, String allianceBusinessId, String userId,
                            String grade,String evalusteContent,String productIds,String images,String type) {

        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null argument
            // is missing from the body rather than sent as null.
            jsonObject.put("serviceAttitude", serviceAttitude);
            jsonObject.put("velocity", velocity);
            jsonObject.put("serviceQuality", serviceQuality);
            jsonObject.put("serviceTime", serviceTime);
            jsonObject.put("synthesizeGrade", synthesizeGrade);
            jsonObject.put("evaluationContent", evaluationContent);
            jsonObject.put("image", image);
            jsonObject.put("orderId", orderId);
            jsonObject.put("allianceBusinessId", allianceBusinessId);
            jsonObject.put("userId", userId);
            jsonObject.put("grade", grade);
            jsonObject.put("evalusteContent", evalusteContent);
            jsonObject.put("productIds", productIds);
            jsonObject.put("images", images);
            jsonObject.put("type", type);
        } catch (Exception e) {
            // A failure while filling the object is only logged; the request still goes out with
            // whatever keys were put before it.
            e.printStackTrace();
        }


        // RequestBodyUitl turns the JSON object into the request body; the rest of the chain
        // matches the upload methods.
        mModel.addEvaluate(RequestBodyUitl.createRequestBody(jsonObject))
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
                    public void onNext(BaseJson<Object> listBaseJson) {
                        if (listBaseJson.isSuccess()) {
                            // Result code 2 marks a finished evaluation; data is whatever the
                            // server returned, typed as Object.
                            msg.what = 2;
                            msg.obj = listBaseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(listBaseJson.getMessage());
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base class has done its own teardown.
        this.mErrorHandler = null;
    }
}
