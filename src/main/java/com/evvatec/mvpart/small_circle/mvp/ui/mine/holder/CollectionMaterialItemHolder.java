/*
 * Renders one saved item in a collection list as one of three alternative layouts, picked from the
 * item's type and image, and adds like, collect and forward counters. In edit mode a selection
 * mark is shown, and taps on it go to an OnSelectItemListener with the row position. Forward taps
 * post the position on EventBus under a tag and then open a share dialog. Edit mode, selection and
 * counts live in the CollectBean and are read only in setData, so the owner must update the bean
 * and rebind the row to change what is shown.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class CollectionMaterialItemHolder extends BaseHolder<CollectBean> {
    /**
     * Used for Glide requests and, in the forward handler, cast to Activity to show the share
     * dialog, so the context passed in must be an Activity.
     */
    private Context mContext;
    @BindView(R.id.item_collection_material_check)
    ImageView item_collection_material_check;
    @BindView(R.id.tem_collection_material_ll1)
    LinearLayout tem_collection_material_ll1;
    @BindView(R.id.tem_collection_material_ll2)
    LinearLayout tem_collection_material_ll2;
    @BindView(R.id.tem_collection_material_ll3)
    LinearLayout tem_collection_material_ll3;
    @BindView(R.id.tem_collection_material_like_tv)
    TextView tem_collection_material_like_tv;
    @BindView(R.id.tem_collection_material_collection_tv)
    TextView tem_collection_material_collection_tv;
    @BindView(R.id.transmit_number_tv)
    TextView transmit_number_tv;
    @BindView(R.id.cover_img)
    RoundAngleImageView cover_img;
    @BindView(R.id.title_tv_item)
    TextView title_tv_item;
    @BindView(R.id.time_tv_item)
    TextView time_tv_item;
    @BindView(R.id.image_text_content_tv)
    TextView image_text_content_tv;
    @BindView(R.id.text_title_tv)
    TextView text_title_tv;
    @BindView(R.id.text_time_tv)
    TextView text_time_tv;
    @BindView(R.id.text_content_tv)
    TextView text_content_tv;
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;
    @BindView(R.id.video_time_vt)
    TextView video_time_vt;
    @BindView(R.id.video_img_view)
    RoundAngleImageView video_img_view;

    /**
     * Read at click time rather than at bind time, so a listener set later through
     * setOnSelectItemListener is the one that gets called.
     */
    private OnSelectItemListener mListener;

    public CollectionMaterialItemHolder(View itemView, Context context, OnSelectItemListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
    }

    @Override
    public void setData(CollectBean data, final int position) {
        // Both icon branches set an image because rows are recycled. Outside edit mode the mark is
        // GONE, so the click listener attached below cannot fire.
        if (data.isEdit()) {
            item_collection_material_check.setVisibility(View.VISIBLE);
            if (data.isSelect()) {
                item_collection_material_check.setImageResource(R.mipmap.icon_gou);
            } else {
                item_collection_material_check.setImageResource(R.mipmap.icon_yuan);
            }
        } else {
            item_collection_material_check.setVisibility(View.GONE);
        }
        item_collection_material_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.selectItem(position);
                }
            }
        });
        // Type "1" shows only the third layout. Any other type, including null, falls through to
        // the image test: an empty or null image picks the second, text-only layout, and anything
        // else picks the first.
        if (TextUtils.equals("1", data.getType())) {
            tem_collection_material_ll1.setVisibility(View.GONE);
            tem_collection_material_ll2.setVisibility(View.GONE);
            tem_collection_material_ll3.setVisibility(View.VISIBLE);
            video_title_tv.setText(data.getTitle());
            video_time_vt.setText(data.getCreateTime());
            Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)).into(video_img_view);
        } else {
            if (TextUtils.isEmpty(data.getImage())) {
                tem_collection_material_ll1.setVisibility(View.GONE);
                tem_collection_material_ll2.setVisibility(View.VISIBLE);
                tem_collection_material_ll3.setVisibility(View.GONE);

                text_title_tv.setText(data.getTitle());
                text_time_tv.setText(data.getCreateTime());
                text_content_tv.setText(data.getSynopsis());
            } else {
                tem_collection_material_ll1.setVisibility(View.VISIBLE);
                tem_collection_material_ll2.setVisibility(View.GONE);
                tem_collection_material_ll3.setVisibility(View.GONE);

                title_tv_item.setText(data.getTitle());
                time_tv_item.setText(data.getCreateTime());
                image_text_content_tv.setText(data.getSynopsis());
                if (!data.getImage().equals("")) {
                    // The image holds a comma-separated list and only the first entry is loaded,
                    // so "a.jpg,b.jpg" loads "a.jpg". A value like "," splits to an empty array,
                    // and the length check then skips the load instead of indexing past the end.
                    String[] ss = data.getImage().split(",");
                    if (ss.length != 0) {
                        Glide.with(mContext).load(ss[0]).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(cover_img);
                    }
                }
            }
        }
        // Only the value "1" selects the highlighted icon for collect and like. The drawable goes
        // on the left side, and the other three sides are cleared with 0.
        if (TextUtils.equals("1", data.getIfCollect())) {
            tem_collection_material_collection_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sc_check, 0, 0, 0);
        } else {
            tem_collection_material_collection_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_sc, 0, 0, 0);
        }
        if (TextUtils.equals("1", data.getIfLike())) {
            tem_collection_material_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dz_check, 0, 0, 0);
        } else {
            tem_collection_material_like_tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_dz, 0, 0, 0);
        }
        // Concatenating with an empty string passes a String, so setText never treats a number as
        // a resource id.
        tem_collection_material_like_tv.setText("" + data.getLikenum());
        tem_collection_material_collection_tv.setText("" + data.getCollectnum());
        transmit_number_tv.setText("" + data.getTranspondnum());
        transmit_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to this tag learn of the forward before the dialog is shown.
                EventBus.getDefault().post(position,"addCollectionTransmit");
                // Type "0" builds the material share link, and every other type builds the video
                // link. Both carry the item id and the logged-in user's id. This split keys on
                // "0", while the layout choice above keys on "1".
                if(data.getType().equals("0")){
                    new ShareDialog((Activity) mContext,"http://api.example/v1/share/shareMaterial?materialId="+data.getId()
                            +"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getTitle(),"小圆圈大美丽~~").show();
                }else{
                    new ShareDialog((Activity) mContext,"http://api.example/v1/share/shareVideo?materialId="+data.getId()
                            +"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId(),data.getTitle(),"小圆圈大美丽~~").show();
                }
            }
        });
    }

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        mListener = listener;
    }

    /**
     * Receives the position of the row whose selection mark was tapped.
     */
    public interface OnSelectItemListener {
        void selectItem(int position);
    }
}
