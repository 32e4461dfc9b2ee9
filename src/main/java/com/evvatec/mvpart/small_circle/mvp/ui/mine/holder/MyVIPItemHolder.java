/*
 * Shows one membership card on the VIP page from a MyVipBean and wires up its buttons. setData
 * fills in the name, price range, image, validity, savings and invitation progress. It then
 * decides which rows are visible from the automatic-renewal flag, the global bankQuickPay switch,
 * the yearly flag and ifDifferent, checked in that order so later checks override earlier ones.
 * Taps open the benefits, purchase-record, invitation-list, auto-renewal and order-confirmation
 * screens; when MyVIPActivity holds no bank cards, the auto-renewal tap shows
 * showbindBankCardDialog instead. The invitation tap casts the context to MyVIPActivity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MemberPurchaseRecordActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.VipInvitationListActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.AutoRenewalActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.MemberBenefitsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.liys.view.LineProView;

import me.jessyan.art.base.BaseHolder;

public class MyVIPItemHolder extends BaseHolder<MyVipBean> {
    @BindView(R.id.item_my_vip_name_tv)
    TextView item_my_vip_name_tv;
    @BindView(R.id.item_my_vip_price_tv)
    TextView item_my_vip_price_tv;
    @BindView(R.id.item_my_vip_img_iv)
    RoundAngleImageView item_my_vip_img_iv;
    @BindView(R.id.item_my_vip_equity_tv)
    TextView item_my_vip_equity_tv;
    @BindView(R.id.item_my_vip_time)
    TextView item_my_vip_time;
    @BindView(R.id.item_my_vip_save)
    TextView item_my_vip_save;
    @BindView(R.id.item_vip_invitation_tv)
    TextView item_vip_invitation_tv;
    @BindView(R.id.item_my_vip_auto_ll)
    RelativeLayout item_my_vip_auto_ll;
    @BindView(R.id.item_my_vip_auto_status_tv)
    TextView item_my_vip_auto_status_tv;
    @BindView(R.id.item_my_vip_year)
    TextView item_my_vip_year;
    @BindView(R.id.item_my_vip_history)
    TextView item_my_vip_history;
    @BindView(R.id.item_vip_invitation)
    TextView item_vip_invitation;
    @BindView(R.id.item_vip_invitation_list)
    TextView item_vip_invitation_list;
    @BindView(R.id.item_vip_LineProView)
    LineProView item_vip_LineProView;
    @BindView(R.id.item_vip_invitation_ll)
    LinearLayout item_vip_invitation_ll;
    /**
     * Used to start activities, load images with Glide and build the dialog; the invitation tap
     * needs it to be a MyVIPActivity.
     */
    private Context mContext;
    public MyVIPItemHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    /**
     * Rebinds every view and listener from data on each call; the string comparisons and
     * replaceAll calls below use the bean's values directly, so a null among them throws.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setData(final MyVipBean data, int position) {
        item_my_vip_name_tv.setText(data.getName());
        double minPrice = data.getPriceRange().getMinPrice();
        double maxPrice = data.getPriceRange().getMaxPrice();
        String price = "";
        // A single price shows alone and a range shows with a dash: min 99.0 and max 99.0 give
        // "99.0", while min 99.0 and max 199.0 give "99.0-199.0".
        if (minPrice == maxPrice) {
            price = minPrice+"";
        } else {
            price = minPrice + "-" + maxPrice;
        }
        item_my_vip_price_tv.setText(price);
        // The placeholder shows while the image loads and also replaces a failed load; the image
        // is center-cropped into the rounded view.
        Glide.with(mContext).load(data.getImage()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei).error(R.mipmap.img_zhanwei)).into(item_my_vip_img_iv);
        item_my_vip_equity_tv.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, MemberBenefitsActivity.class).putExtra("type","1").putExtra("automaticRenewal", data.getAutomaticRenewal()).putExtra("id",data.getId()));

        });

        // This replaces the listener set just above, so this one handles taps. Both open
        // MemberBenefitsActivity with type "1", the renewal flag and the id.
        item_my_vip_equity_tv.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, MemberBenefitsActivity.class).putExtra("type","1").putExtra("automaticRenewal", data.getAutomaticRenewal()).putExtra("id",data.getId()));
        });
        item_my_vip_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, MemberPurchaseRecordActivity.class));

            }
        });
        item_vip_invitation_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VipInvitationListActivity.class).putExtra("VipId",data.getId()));

            }
        });
        item_vip_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the invited count equals the quota the tap does nothing; otherwise the
                // activity shows its invite dialog for this membership id.
                if(data.getInvitedFriendsNum()==data.getInviteFriends()){
                    return;
                }
                ((MyVIPActivity)mContext).showInvitationUserDialog(data.getId());

            }
        });
        // Only "2" hides the row; any other value shows it with its status. A null value throws.
        if(!data.getAutomaticRenewal().equals("2")){
            item_my_vip_auto_ll.setVisibility(View.VISIBLE);
            if(data.getAutomaticRenewal().equals("1")){
                item_my_vip_auto_status_tv.setText("已开启");
            }else {
                item_my_vip_auto_status_tv.setText("未开启");
            }
        }else {
            item_my_vip_auto_ll.setVisibility(View.GONE);
        }
        // This runs after the renewal check, so a bankQuickPay of 0 hides the row whatever the
        // renewal flag said.
        if(MyApplication.bankQuickPay==0) item_my_vip_auto_ll.setVisibility(View.GONE);//0关闭自动续费
        item_my_vip_auto_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The renewal screen opens only if MyVIPActivity's static bankCardBeans holds at
                // least one card; with none, the bind-card dialog shows instead.
                if(MyVIPActivity.bankCardBeans.size()>0){
                    Intent intent = new Intent(mContext, AutoRenewalActivity.class);
                    intent.putExtra("automaticRenewal",data.getAutomaticRenewal());
                    intent.putExtra("vipid",data.getId());
                    mContext.startActivity(intent);
                }else {
                    showbindBankCardDialog();
                }
            }
        });
        // Every dash in both dates becomes a dot, and the two dates are joined by a dash inside
        // the parentheses.
        item_my_vip_time.setText("(有效期："+data.getCreateTime().replaceAll("-",".")+"-"+data.getPastdueTime().replaceAll("-",".")+")");
        item_my_vip_save.setText("￥："+data.getSaveMoney());

        // Progress is a percentage of the quota: 3 invited out of 5 gives 60.0, and the label
        // reads "3/5".
        item_vip_LineProView.setProgress(data.getInvitedFriendsNum()*100.0/ data.getInviteFriends());
        item_vip_LineProView.setText(data.getInvitedFriendsNum()+"/"+data.getInviteFriends());
        // For yearly members the invitation area is hidden; otherwise it is shown.
        if(data.getIfYearVip().equals("1")){
            item_my_vip_year.setVisibility(View.GONE);
            item_vip_invitation_ll.setVisibility(View.GONE);
        }else {
            item_vip_invitation_ll.setVisibility(View.VISIBLE);
        }
        // This runs after the yearly check: an empty or "0" flag shows the upgrade button with its
        // price, and any other value hides it, which matches the earlier hide for "1".
        if(TextUtils.isEmpty(data.getIfYearVip())||data.getIfYearVip().equals("0") ){
            item_my_vip_year.setText("升级成为年会员(￥"+data.getUpgradePrice()+")");
            item_my_vip_year.setVisibility(View.VISIBLE);
        }else {
            item_my_vip_year.setVisibility(View.GONE);
        }

        item_my_vip_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upgrade order is for the yearly membership. Price and yearVipId are passed
                // as strings, with vipType "3", validity 12 and auto-renewal "0", and vipTypeId
                // carries the current membership id.
                mContext.startActivity(new Intent(mContext, ConfirmOrderActivity.class).putExtra("price",""+data.getUpgradePrice())
                        .putExtra("type","2")
                        .putExtra("vipType","3")
                        .putExtra("vipId",""+data.getYearVipId())
                        .putExtra("from","vip")
                        .putExtra("vipTypeId",data.getId())
                        .putExtra("automaticRenewal","0")
                        .putExtra("validity",12)
                        .putExtra("ifVip","1"));
            }
        });

        // This is checked last, so ifDifferent "1" hides the invitation area, benefits text,
        // upgrade button and invitation text whatever was decided earlier. Any other value shows
        // only the benefits and invitation texts again and leaves the other two as set above.
        if(data.getIfDifferent().equals("1")){
            item_vip_invitation_ll.setVisibility(View.GONE);
            item_my_vip_equity_tv.setVisibility(View.GONE);
            item_my_vip_year.setVisibility(View.GONE);
            item_vip_invitation_tv.setVisibility(View.GONE);
        }else {
            item_my_vip_equity_tv.setVisibility(View.VISIBLE);
            item_vip_invitation_tv.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Builds a cancelable dialog from dialog_bind_bankcard. Confirm closes it and opens
     * BankCardAddInputCardActivity, marked as coming from MyVipActivity; cancel only closes it.
     */
    private void showbindBankCardDialog() {
        // 创建对话框创建器
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_bankcard, null, false);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                mContext.startActivity(new Intent(mContext, BankCardAddInputCardActivity.class).putExtra("from","MyVipActivity"));
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        dialog.show();
    }

}
