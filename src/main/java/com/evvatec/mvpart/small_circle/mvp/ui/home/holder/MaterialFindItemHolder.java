/*
 * Binds one material entry into a list row and handles the row's collect, like and forward
 * buttons. setData picks one of three layouts from the entry's type and image field, fills the
 * texts and counts, and installs click listeners that capture the entry. Collect and like clicks
 * show a shared loading dialog and ask the presenter to toggle the state, passing this holder as
 * the message target. showMessage or handleMessage later closes the dialog, and handleMessage
 * posts an event bus notice instead of changing the row itself. Users who are not logged in are
 * sent to LoginActivity instead.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * Implements IView so the presenter's replies to this row's requests come back through showMessage
 * and handleMessage.
 */
public class MaterialFindItemHolder extends BaseHolder<MaterialBean> implements IView {

    /**
     * First layout: image-and-text entries that have at least one image, shown with the image,
     * title, time and synopsis.
     */
    @BindView(R.id.item_search_material_ll1)
    LinearLayout item_search_material_ll1;
    @BindView(R.id.item_search_material_img_iv1)
    RoundAngleImageView item_search_material_img_iv1;
    @BindView(R.id.item_search_material_title_tv1)
    TextView item_search_material_title_tv1;
    @BindView(R.id.item_search_material_time_tv1)
    TextView item_search_material_time_tv1;
    @BindView(R.id.item_search_material_content_tv1)
    TextView item_search_material_content_tv1;

    /**
     * Second layout: image-and-text entries without an image, shown with the title, time and full
     * content.
     */
    @BindView(R.id.item_search_material_ll2)
    LinearLayout item_search_material_ll2;
    @BindView(R.id.item_search_material_title_tv2)
    TextView item_search_material_title_tv2;
    @BindView(R.id.item_search_material_time_tv2)
    TextView item_search_material_time_tv2;
    @BindView(R.id.item_search_material_content_tv2)
    TextView item_search_material_content_tv2;

    /**
     * Third layout: any entry whose type is not "0", shown with a cover image, title and time.
     */
    @BindView(R.id.item_search_material_ll3)
    LinearLayout item_search_material_ll3;
    @BindView(R.id.item_search_material_title_tv3)
    TextView item_search_material_title_tv3;
    @BindView(R.id.item_search_material_time_tv3)
    TextView item_search_material_time_tv3;
    @BindView(R.id.item_search_material_video_iv3)
    RoundAngleImageView item_search_material_video_iv3;

    /**
     * Tap targets whose listeners are installed for every entry type.
     */
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;

    /**
     * Icons switch between normal and checked art from the entry's flags; the text views show the
     * counts as the entry provides them.
     */
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;

    /**
     * Built once per holder and reused for every entry it binds; the collect and like clicks show
     * it, and showMessage or handleMessage cancels it.
     */
    private LoadingDailog loading;
    /**
     * Used for Glide, for starting LoginActivity and, cast to Activity, for the share dialog, so
     * it must be an Activity.
     */
    private Context mContext;
    /**
     * Receives the collect, like and forward requests made from this row.
     */
    private MaterialFindPresenter mPresenter;

    public MaterialFindItemHolder(View itemView, Context context, MaterialFindPresenter presenter) {
        super(itemView);
        mContext = context;
        mPresenter = presenter;
        // Created here rather than on click, so repeated taps reuse one dialog instead of building
        // a new one each time.
        loading = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
    }

    /**
     * Runs on every bind. Because rows are recycled, each branch sets all three layout
     * visibilities and every listener is replaced, so no earlier entry's layout or listener stays
     * attached.
     */
    @Override
    public void setData(final MaterialBean data, int position) {
        // getType must not be null; "0" takes the image-and-text path and any other value,
        // including an empty string, takes the video path.
        if (data.getType().equals("0")) {// 图文
            // TextUtils.isEmpty treats null and "" alike, so both choose the second layout.
            if (TextUtils.isEmpty(data.getImage())) {// 无图
                item_search_material_ll1.setVisibility(View.GONE);
                item_search_material_ll2.setVisibility(View.VISIBLE);
                item_search_material_ll3.setVisibility(View.GONE);
                item_search_material_title_tv2.setText(data.getTitle());
                item_search_material_time_tv2.setText(data.getCreateTime());
                item_search_material_content_tv2.setText(data.getContent());
            } else {// 有图
                item_search_material_ll1.setVisibility(View.VISIBLE);
                item_search_material_ll2.setVisibility(View.GONE);
                item_search_material_ll3.setVisibility(View.GONE);
                // The image field holds comma-separated addresses and only the first is shown: for
                // "a.jpg,b.jpg" the list is [a.jpg, b.jpg] and a.jpg is loaded.
                List<String> list = new ArrayList<>();
                if (!data.getImage().equals("")) {
                    String[] split = data.getImage().split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                }
                // String.split drops trailing empty parts, so an image field of just "," gives an
                // empty array; then nothing is loaded and the image view keeps what it showed
                // before.
                if (list.size() != 0) {
                    Glide.with(mContext)
                            .load(list.get(0))
                            .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                            .into(item_search_material_img_iv1);
                }
                item_search_material_title_tv1.setText(data.getTitle());
                item_search_material_time_tv1.setText(data.getCreateTime());
                // The first layout shows the synopsis, while the second shows the full content.
                item_search_material_content_tv1.setText(data.getSynopsis());
            }
        } else {// 视频
            item_search_material_ll1.setVisibility(View.GONE);
            item_search_material_ll2.setVisibility(View.GONE);
            item_search_material_ll3.setVisibility(View.VISIBLE);
            // Without a cover image, the video address itself is handed to Glide for the preview;
            // one placeholder serves for both loading and failure.
            if (TextUtils.isEmpty(data.getImage())) {
                Glide.with(mContext)
                        .load(data.getVideo())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            } else {
                Glide.with(mContext)
                        .load(data.getImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            }
            item_search_material_title_tv3.setText(data.getTitle());
            item_search_material_time_tv3.setText(data.getCreateTime());
        }

        // The counts and listeners below apply to every entry type.
        item_search_material_like_tv.setText(data.getLikenum());
        item_search_material_collection_tv.setText(data.getCollectnum());
        transmit_tv.setText(data.getTranspondnum());

        // The listeners capture this bind's final data, so a tap acts on the entry shown at that
        // moment.
        item_search_material_collection_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, no request is sent and no dialog is shown; LoginActivity is
                // started from mContext instead.
                if (LoginUserInfoUtil.isLogin()) {
                    if (loading != null) {
                        loading.show();
                    }
                    // Only the exact string "1" counts as collected, so null or any other value
                    // sends an add request. The icon is not changed here and stays as drawn until
                    // the row is bound again.
                    if (TextUtils.equals("1", data.getIfCollect())) {// 已收藏
                        mPresenter.deleteCollect(Message.obtain(MaterialFindItemHolder.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getId(), "2");
                    } else {// 未收藏
                        mPresenter.addMyCollect(Message.obtain(MaterialFindItemHolder.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getId(), "2");
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        // Works like the collect handler, but with the like flag and the removeLike and addLike
        // requests.
        item_search_material_like_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUserInfoUtil.isLogin()) {
                    if (loading != null) {
                        loading.show();
                    }
                    if (TextUtils.equals("1", data.getIfLike())) {// 已点赞
                        mPresenter.removeLike(Message.obtain(MaterialFindItemHolder.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getId(), "2");
                    } else {// 未点赞
                        mPresenter.addLike(Message.obtain(MaterialFindItemHolder.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getId(), "2");
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        // Forwarding sends the request and opens the share dialog at once, without the loading
        // dialog. The shared link is built from the entry id and the login user's id, with a
        // separate path for type "0".
        transmit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addTransmit(Message.obtain(MaterialFindItemHolder.this, "msg"), data.getId());
                if (data.getType().equals("0")) {
                    new ShareDialog((Activity) mContext, "http://api.example/v1/share/shareMaterial?materialId=" + data.getId() + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getTitle(), "小圆圈，大美丽~~").show();
                } else {
                    new ShareDialog((Activity) mContext, "http://api.example/v1/share//shareVideo?materialId=" + data.getId() + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), data.getTitle(), "小圆圈，大美丽~~").show();
                }
            }
        });

        // The icons use the same "1" tests as the click handlers, so an icon always matches the
        // request its tap sends.
        if (TextUtils.equals("1", data.getIfCollect())) {// 已收藏
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_check);
        } else {// 未收藏
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc);
        }

        if (TextUtils.equals("1", data.getIfLike())) {// 已点赞
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {// 未点赞
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }

    /**
     * Besides showing the text, this closes the loading dialog, so a reply that reports a message
     * also ends the wait. checkNotNull rejects a null message before the snackbar.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (loading != null) {
            loading.cancel();
        }
    }

    /**
     * Left empty: this holder shows its dialog directly from the click handlers.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty: the dialog is closed in showMessage and handleMessage.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what values 2 through 6 close the dialog and post the notice; any other value is
        // ignored and leaves the dialog open until showMessage runs.
        switch (message.what) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (loading != null) {
                    loading.cancel();
                }
                // Posts with a tag, so subscribers registered for "UpDataMaterialList" receive it;
                // this row's icons and counts change only when it is bound again.
                EventBus.getDefault().post("UpDataMaterialList", "UpDataMaterialList");
                break;
        }
    }
}
