/*
 * Gathers the network calls behind the discovery feed: publishing and uploading media, listing and
 * loading items, comments, likes, favourites, follows, coupons and forwarding. Each method asks
 * mManager for a Retrofit service of one of four interfaces (FindService, UpLoadService,
 * MaterialService, UserService) and returns that service's Observable with its arguments passed
 * straight through. The class keeps no state besides the manager and never subscribes, so the
 * caller decides when a request runs and on which scheduler its result arrives.
 */
package com.evvatec.mvpart.small_circle.mvp.model.mine;

import com.evvatec.mvpart.small_circle.mvp.model.api.service.FindService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.MaterialService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UpLoadService;
import com.evvatec.mvpart.small_circle.mvp.model.api.service.UserService;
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

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 发现
 */
public class FindRepository implements IModel {
    /**
     * The only field, set once in the constructor; every request method dereferences it.
     */
    private IRepositoryManager mManager;


    /**
     * No null check is made, so a null manager only fails when a request method is first called.
     */
    public FindRepository(IRepositoryManager manager) {
        mManager = manager;
    }

    /**
     * Empty, because nothing here holds subscriptions or resources; the manager passed in is not
     * released.
     */
    @Override
    public void onDestroy() {
    }

    //创建发现物料
    public Observable<BaseJson<Object>> addItem(RequestBody body) {
        return mManager.createRetrofitService(FindService.class).addItem(body);
    }

    //多图添加
    public Observable<BaseJson<String>> ue_upload(List<MultipartBody.Part> parts) {
        // This and the next three upload methods share UpLoadService and take multipart parts the
        // caller has already built. They differ only in endpoint and reply type: a String here, a
        // List of String for batch upload, a String for avatar upload, and a VideoBean for video.
        return mManager.createRetrofitService(UpLoadService.class).ue_upload(parts);
    }

    //图片批量上传接口
    public Observable<BaseJson<List<String>>> multipleUpdate(List<MultipartBody.Part> parts) {
        return mManager.createRetrofitService(UpLoadService.class).multipleUpdate(parts);
    }

    //头像上传接口
    public Observable<BaseJson<String>> ue_upload_type(List<MultipartBody.Part> parts) {
        return mManager.createRetrofitService(UpLoadService.class).ue_upload_type(parts);
    }

    //视频上传接口
    public Observable<BaseJson<VideoBean>> uploadVideo(List<MultipartBody.Part> parts) {
        return mManager.createRetrofitService(UpLoadService.class).uploadVideo(parts);
    }

    //查询分类
    public Observable<BaseJson<List<MaterialCategoryBean>>> getMaterialCategory() {
        // No arguments are sent, so nothing from the caller shapes the category list.
        return mManager.createRetrofitService(MaterialService.class).getMaterialCategory();
    }

    //获取物料分类列表
    public Observable<BaseJson<PageData<FindImageListBean>>> loadByMaterial(String pageNumber, String content, String categoryId, String userId,
                                                                  String type, String recommend) {
        // All six filters are Strings passed by position, so swapping two still compiles but sends
        // values to the wrong parameters; keep the order matching FindService.loadByMaterial.
        return mManager.createRetrofitService(FindService.class).loadByMaterial(pageNumber, content, categoryId, userId, type, recommend);
    }

    //取消收藏
    public Observable<BaseJson<Object>> deleteCollect(RequestBody body) {
        // Nothing here records whether an item is collected, so the caller picks deleteCollect or
        // addMyCollect from what it already knows. The same holds for addLike and removeLike, and
        // for addFollow and deleteFollow, with isFollow as the way to ask the server.
        return mManager.createRetrofitService(UserService.class).deleteCollect(body);
    }

    //添加收藏
    public Observable<BaseJson<Object>> addMyCollect(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addMyCollect(body);
    }

    //查找单个物料
    public Observable<BaseJson<MaterialBean>> loadByOneMaterial(String id, String userId) {
        // Uses MaterialService and returns a MaterialBean, unlike loadByOne below, which goes
        // through FindService and returns a LoadByOneBean.
        return mManager.createRetrofitService(MaterialService.class).loadByOneMaterial(id, userId);
    }

    //物料评论
    public Observable<BaseJson<PageData<CommentBean>>> loadByMaterialComment(String pageNumber, String materialId, String pageSize) {
        // Unlike loadByMaterial, the caller sets pageSize here; the order sent is pageNumber,
        // materialId, pageSize.
        return mManager.createRetrofitService(FindService.class).loadByMaterialComment(pageNumber, materialId, pageSize);
    }

    //单个评论内追评
    public Observable<BaseJson<CommentBean2>> loadByOneMaterialComment(String id) {
        return mManager.createRetrofitService(FindService.class).loadByOneMaterialComment(id);
    }

    //评论提交
    public Observable<BaseJson<Object>> materialCommentAddItem(@Body RequestBody body) {
        return mManager.createRetrofitService(FindService.class).materialCommentAddItem(body);
    }

    //点赞
    public Observable<BaseJson<Object>> addLike(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).addLike(body);
    }

    //取消点赞
    public Observable<BaseJson<Object>> removeLike(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).removeLike(body);
    }

    //查询其他用户首页信息
    public Observable<BaseJson<FindUserBean>> getUserHomePage(String currentId) {
        return mManager.createRetrofitService(FindService.class).getUserHomePage(currentId);
    }

    //领取物料宝劵
    public Observable<BaseJson<Object>> receiveCoupon(RequestBody body) {
        return mManager.createRetrofitService(UserService.class).receiveCoupon(body);
    }

    //查询发现物料
    public Observable<BaseJson<LoadByOneBean>> loadByOne(String id, String userId) {
        return mManager.createRetrofitService(FindService.class).loadByOne(id, userId);
    }

    //判断是否关注
    public Observable<BaseJson<Object>> isFollow(RequestBody body) {
        return mManager.createRetrofitService(MaterialService.class).isFollow(body);
    }

    //添加关注
    public Observable<BaseJson<Object>> addFollow(RequestBody body) {
        return mManager.createRetrofitService(MaterialService.class).addFollow(body);
    }

    //删除关注
    public Observable<BaseJson<Object>> deleteFollow(RequestBody body) {
        return mManager.createRetrofitService(MaterialService.class).deleteFollow(body);
    }

    //转发
    public Observable<BaseJson<Object>> addTransmit(String materialId) {
        // Only the material id is sent, as a String, with no user id or body.
        return mManager.createRetrofitService(MaterialService.class).addTransmit(materialId);
    }

}
