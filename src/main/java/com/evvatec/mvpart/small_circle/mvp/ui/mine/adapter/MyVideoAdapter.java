/*
 * Binds a list of FindImageListBean entries to grid items showing a thumbnail, a like count, audit
 * badges and a delete button. The delete button appears only when isSelf is true. Item and delete
 * clicks go to a registered UserInfoItemListener, and tapping the failed badge toasts the
 * rejection reason. onBindViewHolder reads isSelf and the listener each time a row is bound, so
 * setSelf and registerUserInfoItemListener must be called before rows are bound, or be followed by
 * a notify call for rows already shown.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.listener.UserInfoItemListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.util.GlideUtils;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter {
    /**
     * The backing list is used directly, not copied, and getItemCount calls size() on it, so it
     * must be non-null. Any change to it needs a matching notify call.
     */
    public List<FindImageListBean> data;
    public Context mContext;
    private LayoutInflater mInflater;
    public UserInfoItemListener userInfoItemListener;
    /**
     * Stays false until setSelf is called, which keeps the delete button hidden.
     */
    private boolean isSelf;
    /**
     * true是自己本人，false不是自己本人
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void registerUserInfoItemListener(UserInfoItemListener userInfoItemListener) {
        this.userInfoItemListener = userInfoItemListener;
    }

    public MyVideoAdapter(Context context, List<FindImageListBean> data) {
        this.isSelf = isSelf;
        this.data = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.fragment_my_video_adapter_item, null);
        MyVideoAdapter.MyVideoViewHolder holder = new MyVideoAdapter.MyVideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyVideoViewHolder holder = (MyVideoViewHolder) viewHolder;
        // The bean is captured by the click handlers below, so each handler acts on the item bound
        // at this position.
        FindImageListBean mBean = data.get(position);
        GlideUtils.loadImage(mContext, mBean.getImage(), holder.video_img);
        // A null or empty like count is shown as "0" rather than left blank.
        if (TextUtils.isEmpty(mBean.getLikenum())) {
            holder.tv_account.setText("0");
        } else {
            holder.tv_account.setText(mBean.getLikenum() + "");
        }

        // A missing or empty status is treated like "0" and shows the auditing badge. "2" shows
        // the failed badge and "1" hides both. Any other value changes neither badge, so each
        // keeps the visibility it had from this holder's last binding.
        if (TextUtils.isEmpty(mBean.getAuditStatus()) || mBean.getAuditStatus().equals("0")) { //待审核
            holder.tv_auditing.setVisibility(View.VISIBLE);
            holder.tv_audit_failed.setVisibility(View.GONE);
        } else if (mBean.getAuditStatus().equals("2")) {
            holder.tv_auditing.setVisibility(View.GONE);
            holder.tv_audit_failed.setVisibility(View.VISIBLE);
        } else if (mBean.getAuditStatus().equals("1")) {
            holder.tv_auditing.setVisibility(View.GONE);
            holder.tv_audit_failed.setVisibility(View.GONE);

        }


        // Visibility is set in both branches because holders are recycled between rows.
        if (isSelf) {
            holder.delete_img_onClick.setVisibility(View.VISIBLE);
        } else {
            holder.delete_img_onClick.setVisibility(View.GONE);
        }
        // Handlers are attached only when a listener is registered. Without one, tapping an item
        // or its delete button calls no listener.
        if (userInfoItemListener != null) {
            holder.fragment_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfoItemListener.ItemOnClick(mBean);
                }
            });
            holder.delete_img_onClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userInfoItemListener.ItemDelete(mBean);
                }
            });
        }

        holder.tv_audit_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null reason into the text "null" instead of
                // throwing.
                Toast.makeText(mContext, "" + mBean.getRejectReason(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the child views once per holder so binding does not repeat findViewById. The delete
     * button's click target is the delete_img_onClick container, not the image itself.
     */
    class MyVideoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_auditing,tv_audit_failed;
        ImageView video_img, delete_img;
        TextView tv_account;
        FrameLayout fragment_item;
        LinearLayout delete_img_onClick;


        public MyVideoViewHolder(View itemView) {
            super(itemView);
            tv_auditing = itemView.findViewById(R.id.tv_auditing);
            tv_audit_failed = itemView.findViewById(R.id.tv_audit_failed);
            video_img = itemView.findViewById(R.id.video_img);
            tv_account = itemView.findViewById(R.id.tv_account);
            fragment_item = itemView.findViewById(R.id.fragment_item);
            delete_img = itemView.findViewById(R.id.delete_img);
            delete_img_onClick = itemView.findViewById(R.id.delete_img_onClick);
        }
    }

}
