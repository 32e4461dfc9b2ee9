/*
 * Sends this feature's network requests through a FindRepository taken in the constructor and
 * reports each outcome back through a Message: publishing and loading posts, uploading images and
 * videos, comments, likes, collections, follows, forwards and coupons. Each request method builds
 * its input (a JSON body, multipart parts or plain string arguments), runs the repository call on
 * the io scheduler and shows the target's loading state on subscription. It hides that state when
 * the stream ends. A reply whose isSuccess() is true has its what code and obj copied into the
 * Message, which is then handed back to the target. A reply that reports failure only shows the
 * server's message, and transport errors go to the shared RxErrorHandler, which onDestroy clears.
 */
package com.evvatec.mvpart.small_circle.mvp.presenter.mine;

import android.util.Log;

import com.evvatec.mvpart.small_circle.app.utils.MultipartBodyUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VideoBean;
import com.evvatec.mvpart.small_circle.mvp.model.mine.FindRepository;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only mModel (inherited from BasePresenter) and the error handler, so requests do not
 * depend on each other. Each request uses its own Message. When two run at once, the first to
 * finish calls hideLoading while the other is still pending.
 */
public class FindPresenter extends BasePresenter<FindRepository> {
    /**
     * Given to every ErrorHandleSubscriber below so that failed streams reach the app's error
     * handling. It is set once in the constructor and cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;


    /**
     * The repository manager supplies the FindRepository instance that becomes mModel, and the app
     * component supplies the RxErrorHandler. Both come from the same AppComponent, so it must be
     * fully built before this presenter is created.
     */
    public FindPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().createRepository(FindRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Publishes a post by turning the twenty string arguments into same-named keys of one JSON
     * object, which becomes the request body. With org.json, putting a null value removes the key,
     * so a null video, for example, leaves the body with no video key at all rather than a null
     * one. On success the target gets what 200 and the reply's data.
     */
    public void addItem(Message msg, String admin, String adminId, String auditStatus, String categoryId, String collectId, String collectnum, String content, String createTime,
                        String id, String ifCollect, String ifLike, String image, String likenum, String recommend, String synopsis, String title, String transpondnum, String type, String userType, String video) {
        // A new object per call, so nothing from an earlier request is carried into this body.
        JSONObject object = new JSONObject();
        try {
            object.put("admin", admin);
            object.put("adminId", adminId);
            object.put("auditStatus", auditStatus);
            object.put("categoryId", categoryId);
            object.put("collectId", collectId);
            object.put("collectnum", collectnum);
            object.put("content", content);
            object.put("createTime", createTime);
            object.put("id", id);
            object.put("ifCollect", ifCollect);
            object.put("ifLike", ifLike);
            object.put("image", image);
            object.put("likenum", likenum);
            object.put("recommend", recommend);
            object.put("synopsis", synopsis);
            object.put("title", title);
            object.put("transpondnum", transpondnum);
            object.put("type", type);
            object.put("userType", userType);
            object.put("video", video);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same pipeline is used by every request in this class. The call is subscribed on the
        // io scheduler. retryWhen sits below doOnSubscribe, so any resubscription it makes reaches
        // the repository again without repeating showLoading. The later subscribeOn(mainThread)
        // makes the subscription, and so doOnSubscribe, run on the main thread. observeOn brings
        // onNext back to the main thread, and doFinally hides the loading state after completion,
        // an error or disposal.
        mModel.addItem(RequestBodyUitl.createRequestBody(object))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    // addDispose hands the subscription to BasePresenter so that it is tracked
                    // with the presenter. Loading is shown at subscription time, on the main
                    // thread, before the io work starts.
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> userBeanBaseJson) {
                        // isSuccess is the verdict carried inside the reply body. A false value is
                        // not an Rx error, so it never reaches mErrorHandler; the server's text is
                        // shown instead and the target's message is not sent.
                        if (userBeanBaseJson.isSuccess()) {
                            // 200 is used only by this method. The other methods use codes from 0
                            // to 12.
                            msg.what = 200;
                            // The data is typed Object here, so the target has to cast it to
                            // whatever the server returned.
                            msg.obj = userBeanBaseJson.getData();
                            // The message goes back to its target without being recycled, so what
                            // and obj stay readable after the target has handled it.
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            // Loading is still cleared afterwards by doFinally, which does not
                            // depend on which branch ran.
                            msg.getTarget().showMessage(userBeanBaseJson.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to ErrorHandleSubscriber, which hands the throwable to
                        // mErrorHandler. For transport errors the target gets no message, only the
                        // hideLoading call from doFinally.
                        super.onError(e);
                    }
                });
    }


    /**
     * Uploads several images in one multipart request: a type text part, then one fileArr part per
     * path, all under the same part name. The list is read only up to its first null, so [a.jpg,
     * b.jpg, null, c.jpg] sends two image parts, and an empty list sends only the type part.
     * Success gives what 1 with the reply's list of strings.
     */
    public void multipleUpdate(Message msg, List<String> file) {
        ArrayList<okhttp3.MultipartBody.Part> params = new ArrayList<>();
        // Added before the loop so it is present even when no image part follows.
        params.add(MultipartBodyUtil.toRequestBodyOfText("type", "xyqimg"));
        for (int i = 0; i < file.size(); i++) {
            String filePath = file.get(i);
            // a null path ends the list of files to upload
            if (filePath == null) {
                break;
            }
            // Parts are built here on the calling thread, before the io scheduler is involved, and
            // all of them share the fileArr name.
            params.add(MultipartBodyUtil.toRequestBodyOfImage("fileArr", new File(filePath)));
        }
        // The whole part list goes to the repository in one call, so every image travels in the
        // same request.
        mModel.multipleUpdate(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<String>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<String>> baseJson) {
                        // what 1 is also used by ue_upload_type, ue_upload, loadByMaterial and
                        // both comment loaders. A target sharing one handler must tell these
                        // replies apart by obj's type or by which Message it passed.
                        if (baseJson.isSuccess()) {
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
     * Uploads one image as a file part using the image form of MultipartBodyUtil, preceded by a
     * fileType text part. Success gives what 1 and the reply's data, a single string.
     */
    public void ue_upload_type(Message msg, File file) {
        ArrayList<okhttp3.MultipartBody.Part> params = new ArrayList<>();
        // The text part is added before the file part here, while ue_upload and uploadVideo add
        // the file first.
        params.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        params.add(MultipartBodyUtil.toRequestBodyOfImage("file", file));
        // The call gets just these two parts; no JSON body is involved.
        mModel.ue_upload_type(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        // A false isSuccess shows the server's message and sends nothing to the
                        // target, as in the other methods.
                        if (baseJson.isSuccess()) {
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
     * Builds the same two parts as uploadVideo, a video-form file part followed by the fileType
     * text part, but sends them through the repository's ue_upload call. The reply is a plain
     * string delivered as what 1.
     */
    public void ue_upload(Message msg, File file) {
        ArrayList<okhttp3.MultipartBody.Part> params = new ArrayList<>();
        // Unlike ue_upload_type, the file part here is built with the video form of
        // MultipartBodyUtil.
        params.add(MultipartBodyUtil.toRequestBodyOfVideo("file", file));
        params.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        mModel.ue_upload(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        if (baseJson.isSuccess()) {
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
     * Uploads a video file and receives a VideoBean. It differs from ue_upload only in the
     * repository call, the reply type and its code, what 2, which materialCommentAddItem also uses
     * with a message string in obj.
     */
    public void uploadVideo(Message msg, File file) {
        ArrayList<okhttp3.MultipartBody.Part> params = new ArrayList<>();
        params.add(MultipartBodyUtil.toRequestBodyOfVideo("file", file));
        params.add(MultipartBodyUtil.toRequestBodyOfText("fileType", "xyqimg"));
        mModel.uploadVideo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<VideoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<VideoBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            // obj holds the VideoBean from the reply, and that bean is what
                            // distinguishes this what 2 from the comment reply.
                            msg.what = 2;
                            msg.obj = baseJson.getData();
                            msg.handleMessageToTargetUnrecycle();
                        } else {
                            msg.getTarget().showMessage(baseJson.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads the material categories with no arguments. Success delivers what 0 and the list.
     */
    public void getMaterialCategory(Message msg) {
        mModel.getMaterialCategory()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MaterialCategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<MaterialCategoryBean>> userBeanBaseJson) {
                        // Logged before the success check, so a failed reply logs its data as
                        // well; when the server sent none, the concatenation prints null.
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
                            // what 0 is shared with loadByOneMaterial, which puts a single
                            // MaterialBean in obj instead of a list.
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
     * Loads one user's page by id. Success delivers a FindUserBean under what 6, the same code
     * receiveCoupon uses with a message string.
     */
    public void getUserHomePage(Message msg, String id) {
        mModel.getUserHomePage(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FindUserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<FindUserBean> userBeanBaseJson) {
                        // As in getMaterialCategory, the data is logged before isSuccess is
                        // checked.
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 6;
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
     * Loads one page of posts. All six filters are passed to the repository as given, and the
     * PageData reply comes back as what 1. No page number is kept here, so the caller keeps track
     * of which page to ask for next.
     */
    public void loadByMaterial(Message msg, String pageNumber, String content, String categoryId, String userId, String type, String recommend) {
        mModel.loadByMaterial(pageNumber, content, categoryId, userId, type, recommend)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<FindImageListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<FindImageListBean>> userBeanBaseJson) {
                        // Logged whether or not the reply succeeded.
                        Log.i("userBeanBaseJson>", " " + userBeanBaseJson.getData());
                        if (userBeanBaseJson.isSuccess()) {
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
     * Removes a collection entry named by userId, collectId and type, all sent in a JSON body. On
     * success obj holds the reply's message text rather than its data, with what 3.
     */
    public void deleteCollect(Message msg, String userId, String collectId, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.deleteCollect(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 3;
                            // The message text stands in for data here, so the target receives a
                            // String whatever the data holds.
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Sends the same three keys as deleteCollect to the add call. Success gives what 12 with the
     * message text; addTransmit also uses what 12 but puts the reply's data in obj.
     */
    public void addMyCollect(Message msg, String userId, String collectId, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("collectId", collectId);
            object.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addMyCollect(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 12;
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Loads a single material by id for the given user. A MaterialBean arrives under what 0.
     */
    public void loadByOneMaterial(Message msg, String id, String userId) {
        mModel.loadByOneMaterial(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MaterialBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MaterialBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * Loads a page of comments for one material. The arguments are passed in the order pageNumber,
     * materialId, pageSize, matching the repository call. Success gives what 1 with a PageData of
     * CommentBean.
     */
    public void loadByMaterialComment(Message msg, String pageNumber, String materialId, String pageSize) {
        mModel.loadByMaterialComment(pageNumber, materialId, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<PageData<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<PageData<CommentBean>> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * Loads one comment by id. A CommentBean2 arrives under what 1, the same code the paged
     * comment loader uses with a PageData.
     */
    public void loadByOneMaterialComment(Message msg, String id) {
        mModel.loadByOneMaterialComment(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<CommentBean2>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CommentBean2> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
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
     * Likes a material by sending userId and materialId in a JSON body. Success returns what 4
     * with the message text.
     */
    public void addLike(Message msg, String userId, String materialId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.addLike(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 4;
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Sends the same body as addLike to the remove call. what 5 lets the target tell the two
     * outcomes apart.
     */
    public void removeLike(Message msg, String userId, String materialId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("materialId", materialId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.removeLike(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 5;
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Posts a comment with eight string fields in the JSON body; pid and replyUserName are sent
     * exactly as given. A null argument drops its key from the body. Success gives what 2 with the
     * message text in obj.
     */
    public void materialCommentAddItem(Message msg, String userId, String materialId, String nickName, String phone, String createTime, String pid, String content, String replyUserName) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("materialId", materialId);
            object.put("nickName", nickName);
            object.put("phone", phone);
            object.put("createTime", createTime);
            object.put("pid", pid);
            object.put("content", content);
            object.put("replyUserName", replyUserName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.materialCommentAddItem(RequestBodyUitl.createRequestBody(object))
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
                        // As in the other methods, a failed response shows the server's message
                        // and the target is not told.
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 2;
                            msg.obj = userBeanBaseJson.getMessage();
                            // The data's string form is shown only when the server sent data.
                            if (userBeanBaseJson.getData() != null) {
                                // This runs before the message is handed over, so the target shows
                                // the data's text before it handles what 2.
                                msg.getTarget().showMessage(userBeanBaseJson.getData().toString());
                            }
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
     * Claims a coupon for a user. Success gives what 6 with the message text, while
     * getUserHomePage uses what 6 with a FindUserBean, so obj's type differs between the two.
     */
    public void receiveCoupon(Message msg, String userId, String couponId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("couponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mModel.receiveCoupon(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 6;
                            msg.obj = userBeanBaseJson.getMessage();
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
     * Loads one item by id for a user. A LoadByOneBean arrives under what 8.
     */
    public void loadByOne(Message msg, String id, String userId) {
        mModel.loadByOne(id, userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    msg.getTarget().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> msg.getTarget().hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseJson<LoadByOneBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LoadByOneBean> userBeanBaseJson) {
                        if (userBeanBaseJson.isSuccess()) {
                            msg.what = 8;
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
     * Sends fromUserId and toUserId in a JSON body and delivers the reply's data under what 9. The
     * data is typed only as Object, so the target must inspect or cast it.
     */
    public void isFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("fromUserId", fromUserId);
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.isFollow(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 9;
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
     * Sends the same two keys as isFollow and deleteFollow to the add call. Success delivers the
     * reply's data under what 10.
     */
    public void addFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("fromUserId", fromUserId);
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.addFollow(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 10;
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
     * Uses the same two-key body as addFollow and delivers the data under what 11.
     */
    public void deleteFollow(Message msg, String fromUserId, String toUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("fromUserId", fromUserId);
            object.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mModel.deleteFollow(RequestBodyUitl.createRequestBody(object))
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
                            msg.what = 11;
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
     * Passes the id straight to the repository with no JSON body. Success gives what 12 with the
     * reply's data, a code addMyCollect also uses with a message string.
     */
    public void addTransmit(Message msg, String id) {
        mModel.addTransmit(id)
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
                            msg.what = 12;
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
     * Lets BasePresenter tear down first, then drops the error handler. Request methods must not
     * be called afterwards, because each one would build its ErrorHandleSubscriber with a null
     * handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;

    }


}
