/*
 * Renders one material search result in one of three mutually exclusive layouts and wires its
 * collect, like and share buttons. setData picks the layout from the type and the image, fills the
 * like, collect and share counts, then sets the collect and like icons from the bean's "1" flags.
 * Clicks do not change the bean: they post the material id on the default EventBus under a tag for
 * a subscriber to act on. Share also opens a ShareDialog, which needs the context to be an
 * Activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class SearchMaterialItemHolder extends BaseHolder<MaterialBean> {

    //帖子布局
    @BindView(R.id.item_search_material_ll1)
    LinearLayout item_search_material_ll1;
    /**
     * The post layout (ll1) is for type "0" with an image. It alone has an image view, and its
     * content text shows the synopsis.
     */
    @BindView(R.id.item_search_material_img_iv1)
    RoundAngleImageView item_search_material_img_iv1;
    @BindView(R.id.item_search_material_title_tv1)
    TextView item_search_material_title_tv1;
    @BindView(R.id.item_search_material_time_tv1)
    TextView item_search_material_time_tv1;
    @BindView(R.id.item_search_material_content_tv1)
    TextView item_search_material_content_tv1;

    //文章布局
    @BindView(R.id.item_search_material_ll2)
    LinearLayout item_search_material_ll2;
    /**
     * The article layout (ll2) is for type "0" with no image, and it shows the full content rather
     * than the synopsis.
     */
    @BindView(R.id.item_search_material_title_tv2)
    TextView item_search_material_title_tv2;
    @BindView(R.id.item_search_material_time_tv2)
    TextView item_search_material_time_tv2;
    @BindView(R.id.item_search_material_content_tv2)
    TextView item_search_material_content_tv2;

    //视频布局
    @BindView(R.id.item_search_material_ll3)
    LinearLayout item_search_material_ll3;
    /**
     * The video layout (ll3) serves every type other than "0". It shows a cover in video_iv3 and
     * has no content text.
     */
    @BindView(R.id.item_search_material_title_tv3)
    TextView item_search_material_title_tv3;
    @BindView(R.id.item_search_material_time_tv3)
    TextView item_search_material_time_tv3;
    @BindView(R.id.item_search_material_video_iv3)
    RoundAngleImageView item_search_material_video_iv3;

    //底部图标
    @BindView(R.id.item_search_material_collection_ll)
    LinearLayout item_search_material_collection_ll;//收藏
    @BindView(R.id.item_search_material_like_ll)
    LinearLayout item_search_material_like_ll;//点赞
    @BindView(R.id.transmit_ll)
    LinearLayout transmit_ll;//转发
    @BindView(R.id.item_search_material_like_iv)
    ImageView item_search_material_like_iv;//点赞图标
    @BindView(R.id.item_search_material_collection_iv)
    ImageView item_search_material_collection_iv;//收藏图标
    @BindView(R.id.item_search_material_like_tv)
    TextView item_search_material_like_tv;//点赞
    @BindView(R.id.item_search_material_collection_tv)
    TextView item_search_material_collection_tv;//收藏
    @BindView(R.id.transmit_tv)
    TextView transmit_tv;//转发

    /**
     * This context is used for Glide requests and toasts, and it is cast to Activity for
     * ShareDialog.
     */
    private Context mContext;
    private MaterialFindPresenter mPresenter;

    /**
     * The context passed here must be an Activity, or a share click fails on the cast.
     */
    public SearchMaterialItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    /**
     * Every call sets all three layouts' visibility, the counts, the listeners and the icons,
     * because a recycled holder keeps whatever the previous item left. For example, a type "0"
     * bean with image "" shows only ll2, and a type "1" bean shows only ll3. getType() is
     * dereferenced without a null check.
     */
    @Override
    public void setData(final MaterialBean data, final int position) {
        //布局判断
        if(data.getType().equals("0")){
            // TextUtils.isEmpty treats null and "" alike, so either one selects the article
            // layout.
            if (TextUtils.isEmpty(data.getImage())) {
                //文章
                item_search_material_ll1.setVisibility(View.GONE);
                item_search_material_ll2.setVisibility(View.VISIBLE);
                item_search_material_ll3.setVisibility(View.GONE);
                item_search_material_title_tv2.setText(data.getTitle());
                item_search_material_time_tv2.setText(data.getCreateTime());
                item_search_material_content_tv2.setText(data.getContent());
            } else {
                //帖子
                item_search_material_ll1.setVisibility(View.VISIBLE);
                item_search_material_ll2.setVisibility(View.GONE);
                item_search_material_ll3.setVisibility(View.GONE);
                // The placeholder shows while the image loads, and the same image is shown if the
                // load fails.
                Glide.with(mContext).load(data.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_search_material_img_iv1);
                item_search_material_title_tv1.setText(data.getTitle());
                item_search_material_time_tv1.setText(data.getCreateTime());
                item_search_material_content_tv1.setText(data.getSynopsis());
            }
        }else {
            // Any type other than "0", including an unknown value, is drawn as a video.
            item_search_material_ll1.setVisibility(View.GONE);
            item_search_material_ll2.setVisibility(View.GONE);
            item_search_material_ll3.setVisibility(View.VISIBLE);
            // With no cover image, the video address itself is handed to Glide as the source;
            // otherwise the cover image is loaded.
            if (TextUtils.isEmpty(data.getImage())) {
                Glide.with(mContext).load(data.getVideo())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            } else {
                Glide.with(mContext).load(data.getImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.img_zhanwei)
                                .error(R.mipmap.img_zhanwei))
                        .into(item_search_material_video_iv3);
            }
            item_search_material_title_tv3.setText(data.getTitle());
            item_search_material_time_tv3.setText(data.getCreateTime());
        }
        //点赞、收藏、转发数量
        item_search_material_like_tv.setText(data.getLikenum());
        item_search_material_collection_tv.setText(data.getCollectnum());
        transmit_tv.setText(data.getTranspondnum());

        //收藏
        item_search_material_collection_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a toast and nothing is posted.
                if (LoginUserInfoUtil.isLogin()) {
                    if (TextUtils.equals("1", data.getIfCollect())) {
                        EventBus.getDefault().post(data.getId(), "deleteCollect");
                    } else {
                        EventBus.getDefault().post(data.getId(), "addMyCollect");
                    }
                } else {
                    ArtUtils.makeText(mContext, "未登录，无法收藏");
                }
            }
        });
        //点赞
        item_search_material_like_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUserInfoUtil.isLogin()) {
                    if (TextUtils.equals("1", data.getIfLike())) {
                        EventBus.getDefault().post(data.getId(), "removeLike");
                    } else {
                        EventBus.getDefault().post(data.getId(), "addLike");
                    }
                } else {
                    ArtUtils.makeText(mContext, "未登录，无法点赞");
                }
            }
        });
        //转发
        transmit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is posted under setShareID before the dialog opens, and there is no login
                // check. The link below dereferences getLoginUserInfoBean().getId(), so a
                // logged-out state reaches that call unguarded.
                EventBus.getDefault().post(data.getId(), "setShareID");
                // Type "0" builds a material share link and any other type builds a video link.
                // Both carry the material id and the user id, along with the title and a fixed
                // tagline.
                if(data.getType().equals("0")){
                    // A Context that is not an Activity throws ClassCastException here when the
                    // button is clicked.
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext,
                            "http://api.example/v1/share/shareMaterial?materialId=" + data.getId() + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            data.getTitle(), "小圆圈，大美丽~~");
                    shareDialog.show();
                }else {
                    ShareDialog shareDialog = new ShareDialog((Activity) mContext,
                            "http://api.example/v1/share/shareVideo?materialId=" + data.getId() + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            data.getTitle(), "小圆圈，大美丽~~");
                    shareDialog.show();
                }

            }
        });

        //当前是否喜欢、收藏
        if (TextUtils.equals("1", data.getIfCollect())) {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc_check);
        } else {
            item_search_material_collection_iv.setImageResource(R.mipmap.icon_sc);
        }
        if (TextUtils.equals("1", data.getIfLike())) {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz_check);
        } else {
            item_search_material_like_iv.setImageResource(R.mipmap.icon_dz);
        }
    }


}
