/*
 * Shows the signed-in user's profile page: avatar, name, role badge, balances and counters, and
 * routes each tap to another screen. initData first calls initUser, which asks MinePresenter for
 * the user. The result comes back through handleMessage, is cached in LoginUserInfoUtil, and is
 * drawn by setUserBean. EventBus subscribers re-fetch the user, redraw it from the cache, or store
 * the last location. A broadcast receiver and the message count fetched on every onResume drive
 * the title bar's red dot. Views are bound in onCreateView and released in onDestroyView, and the
 * receiver is registered in initData and removed in onDestroy, so code that touches views has to
 * respect that window.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.main.MinePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.activity.AgentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.CouponActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyCoinActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyCollectionActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyIntegralActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyPurseActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.PersonalInformationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.RevenueStatisticsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SettingCenterActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.NewRoleMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.SupervisionMainActivity;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Acts as the presenter's IView, so results arrive in handleMessage, and as the single click
 * listener for every view that initListener registers.
 */
public class MineFragment2 extends BaseFragment<MinePresenter> implements IView, View.OnClickListener {

    /**
     * Bound by ButterKnife in onCreateView; in the logged-out state it shows the img_head mipmap,
     * and tapping it while logged in opens the personal information screen with the user id.
     */
    @BindView(R.id.mine_user_avatar_iv)
    ImageView mine_user_avatar_iv;
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.mine_user_phone_tv)
    TextView mine_user_phone_tv;
    @BindView(R.id.mine_user_edit_iv)
    TextView mine_user_edit_iv;
    @BindView(R.id.mine_fix_invitation_iv)
    TextView mine_fix_invitation_iv;
    /**
     * Tapping this view, like tapping mine_fx, opens the invitation centre; the code text itself
     * lives in mine_invitation_code_tv.
     */
    @BindView(R.id.mine_invitation_code_ll)
    ImageView mine_invitation_code_ll;
    @BindView(R.id.mine_invitation_code_tv)
    TextView mine_invitation_code_tv;
    @BindView(R.id.mine_my_purse_rl)
    LinearLayout mine_my_purse_rl;
    @BindView(R.id.mine_my_purse_tv)
    TextView mineMyPurseTv;
    @BindView(R.id.mine_my_shopcar_rl)
    RelativeLayout mineMyShopcarRl;
    @BindView(R.id.mine_coupon_rl)
    RelativeLayout mine_coupon_rl;
    @BindView(R.id.mine_coupon_tv)
    TextView mineCouponTv;
    @BindView(R.id.mine_my_shopcar_tv)
    TextView mineMyShopcarTv;
    @BindView(R.id.mine_my_coin_tv)
    TextView mine_my_coin_tv;
    @BindView(R.id.mine_vip_open)
    TextView mineVipOpen;
    @BindView(R.id.mine_vip_money)
    TextView mine_vip_money;
    @BindView(R.id.mine_revenue_statistics_ll)
    LinearLayout mine_revenue_statistics_ll;
    @BindView(R.id.mine_setting_center_ll)
    TextView mine_setting_center_ll;
    @BindView(R.id.mine_address_ll)
    LinearLayout mine_address_ll;
    /**
     * Holds the last message-count result delivered to handleMessage; only its total is read, to
     * decide whether the red dot shows.
     */
    private MessageNumBean messageNumBean;
    @BindView(R.id.mine_product_order_rl)
    RelativeLayout mine_product_order_rl;
    @BindView(R.id.mine_service_order_ll)
    RelativeLayout mine_service_order_ll;
    @BindView(R.id.mine_my_collection_ll)
    LinearLayout mine_my_collection_ll;
    @BindView(R.id.mine_my_coin_ll)
    LinearLayout mine_my_coin_ll;
    @BindView(R.id.mine_my_collection_store_ll)
    LinearLayout mine_my_collection_store_ll;

    @BindView(R.id.mine_my_collection_store_tv)
    TextView mineMyCollectionStoreTv;

    @BindView(R.id.mine_product_order_pay)
    LinearLayout mineProductOrderPay;
    @BindView(R.id.mine_product_order_push)
    LinearLayout mineProductOrderPush;
    @BindView(R.id.mine_product_order_pull)
    LinearLayout mineProductOrderPull;
    @BindView(R.id.mine_product_order_recommend)
    LinearLayout mineProductOrderRecommend;
    @BindView(R.id.mine_service_order_pay)
    LinearLayout mineServiceOrderPay;
    @BindView(R.id.mine_service_order_use)
    LinearLayout mineServiceOrderUse;
    @BindView(R.id.mine_service_order_complete)
    LinearLayout mineServiceOrderComplete;

    /**
     * Title bar action that hides the red dot, broadcasts "dismiss" and opens the message screen.
     */
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    /**
     * Red dot whose visibility is written from four places: initData hides it, the broadcast
     * receiver shows or hides it, handleMessage sets it from the unread total, and tapping
     * title_right_rl hides it.
     */
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;
    /**
     * Role badge container; setUserBean makes it visible only for identity types that have a role,
     * and tapping it routes to that role's workspace.
     */
    @BindView(R.id.user_type_bg)
    LinearLayout userTypeBg;
    @BindView(R.id.user_type_img)
    ImageView userTypeImg;
    @BindView(R.id.user_type_name)
    TextView userTypeName;
    @BindView(R.id.mine_my_integral_ll)
    LinearLayout mineMyIntegralLl;
    @BindView(R.id.mine_my_integral_tv)
    TextView mineMyIntegralTv;
    //商家入驻
    @BindView(R.id.mine_merchants_settled_ll)
    RelativeLayout mine_merchants_settled_ll;
    /**
     * Second entry point into InvitationCodeActivity, sharing its click case with
     * mine_invitation_code_ll.
     */
    @BindView(R.id.mine_fx)
    ImageView mine_fx;

    /**
     * Coordinates start as empty strings and are replaced only when a LocationStore event arrives,
     * so the collection screens receive empty extras until then.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Receives the LocationBean posted under tag LocationStore and keeps its latitude and
     * longitude as strings for the collection clicks.
     */
    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
    }

    /**
     * Creates the fragment without any arguments; all data comes later from the presenter, the
     * login cache and events.
     */
    public static MineFragment2 newInstance() {
        MineFragment2 fragment = new MineFragment2();
        return fragment;
    }

    /**
     * 提示消息接收器
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        // Reacts to the "pushMessage" and "dismiss" broadcasts, including the "dismiss" this
        // fragment sends itself from onClick.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver stays registered until onDestroy, but ButterKnife clears bound fields
            // in onDestroyView, so a broadcast in between would find a null view; this guard drops
            // it.
            if (title_right_red_point_iv == null) return;
            // The IntentFilter built in initData admits only these two actions, so no default
            // branch is needed.
            switch (intent.getAction()) {
                case "pushMessage":
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);
                    break;

            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; onCreateView then binds the ButterKnife
        // fields against this root.
        return inflater.inflate(R.layout.fragment_mine2, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dot starts hidden; the unread count requested in onResume or a pushMessage broadcast
        // decides whether it appears.
        title_right_red_point_iv.setVisibility(View.GONE);
        // initUser and initListener both touch bound views, so they rely on onCreateView having
        // bound them before this point.
        initUser();
        initListener();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pushMessage");
        intentFilter.addAction("dismiss");
        // Registered on the host activity and paired with unregisterReceiver in onDestroy; the two
        // calls must stay matched or the second registration or the unregister will misbehave.
        getActivity().registerReceiver(receiver, intentFilter);
    }


    /**
     * Refreshes the unread message count every time the page returns to the foreground; the result
     * is handled in handleMessage.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A cached user with an empty or null id skips the request, so a logged-out page keeps
        // whatever dot state it already has.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }


    }

    /**
     * Chooses between requesting fresh user data from the server and resetting every field to its
     * logged-out placeholder.
     */
    public void initUser() {
        if (LoginUserInfoUtil.isLogin()) {
            Timber.e("MineFragment.initUser()");
            mPresenter.getByUser(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId());
            // The identity text is cleared while the request is pending, so an old role label is
            // not shown; setUserBean fills it in later and hides it again if no role applies.
            mine_user_identity_tv.setVisibility(View.VISIBLE);
            mine_user_identity_tv.setText("");
        } else {
            // Logged-out defaults: the default head image, zero counters, a zero balance with the
            // same currency sign that setUserBean uses as a prefix, and the VIP sign-up prompt.
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);
            mine_user_name_tv.setText("未登录");
            mine_user_identity_tv.setVisibility(View.GONE);
            mine_user_identity_tv.setText("");
            mine_user_phone_tv.setText("");
            mine_user_edit_iv.setVisibility(View.GONE);
            mine_fix_invitation_iv.setVisibility(View.GONE);
            mineMyPurseTv.setText("\u00a50.00");
            mineCouponTv.setText("0");
            mineMyCollectionStoreTv.setText("0");
            mine_my_coin_tv.setText("0");
            mineMyIntegralTv.setText("0");
            mineMyShopcarTv.setText("0件商品");
            mineVipOpen.setText("马上开通");
            mine_vip_money.setText("开通尊享，立享省钱特权");

        }

    }

    /**
     * Handles UpDataUser by fetching the user again from the server; when logged out it only
     * resets the avatar and leaves the other fields unchanged.
     */
    @Subscriber(tag = "UpDataUser")
    public void upDataUser(String msg) {
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.getByUser(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else {
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);

        }

    }

    /**
     * Redraws from the cached LoginUserInfoUtil bean without a network call. handleMessage also
     * calls it directly with an empty message, so the passed string is never read. Its logged-out
     * branch resets more than initUser does: it also hides the role badge and resets the
     * invitation text.
     */
    @Subscriber(tag = "UpDataUserBean")
    public void upDataUserBean(String msg) {
        if (LoginUserInfoUtil.isLogin()) {
            setUserBean(LoginUserInfoUtil.getLoginUserInfoBean());
            mine_user_edit_iv.setVisibility(View.VISIBLE);
        } else {
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);
            mine_user_name_tv.setText("未登录");
            mine_user_phone_tv.setText("");
            mine_user_edit_iv.setVisibility(View.GONE);
            mine_fix_invitation_iv.setVisibility(View.GONE);
            userTypeBg.setVisibility(View.GONE);
            mineMyPurseTv.setText("\u00a50.00");
            mineCouponTv.setText("0");
            mineMyCollectionStoreTv.setText("0");
            mine_my_coin_tv.setText("0");
            mine_invitation_code_tv.setText("邀请码：");
            mine_user_identity_tv.setVisibility(View.GONE);
            mine_user_identity_tv.setText("");
            mineMyIntegralTv.setText("0");
            mineMyShopcarTv.setText("0件商品");
            mineVipOpen.setText("马上开通");
            mine_vip_money.setText("开通尊享，立享省钱特权");
        }
    }

    /**
     * Forwards the toVip event under the GotoVIP tag; whoever subscribes to GotoVIP does the
     * actual navigation.
     */
    @Subscriber(tag = "toVip")
    public void toVIP(String MSG) {
        EventBus.getDefault().post("GotoVIP", "GotoVIP");
    }


    /**
     * Only the views registered here ever reach onClick, so a new case added there also needs a
     * setOnClickListener call here.
     */
    private void initListener() {
        mine_user_avatar_iv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        mineMyShopcarRl.setOnClickListener(this);
        mine_my_purse_rl.setOnClickListener(this);
        mine_coupon_rl.setOnClickListener(this);
        mineVipOpen.setOnClickListener(this);
        mine_revenue_statistics_ll.setOnClickListener(this);
        mine_merchants_settled_ll.setOnClickListener(this);
        mine_invitation_code_ll.setOnClickListener(this);
        mine_address_ll.setOnClickListener(this);
        mine_setting_center_ll.setOnClickListener(this);
        mine_my_collection_ll.setOnClickListener(this);
        mine_my_coin_ll.setOnClickListener(this);
        mine_my_collection_store_ll.setOnClickListener(this);
        mine_product_order_rl.setOnClickListener(this);
        mine_service_order_ll.setOnClickListener(this);


        mineProductOrderPay.setOnClickListener(this);
        mineProductOrderPush.setOnClickListener(this);
        mineProductOrderPull.setOnClickListener(this);
        mineProductOrderRecommend.setOnClickListener(this);
        mineServiceOrderPay.setOnClickListener(this);
        mineServiceOrderUse.setOnClickListener(this);
        mineServiceOrderComplete.setOnClickListener(this);
        userTypeBg.setOnClickListener(this);

        mine_user_edit_iv.setOnClickListener(this);
        mineMyIntegralLl.setOnClickListener(this);
        mine_fx.setOnClickListener(this);


    }

    /**
     * Draws a UserBean onto the page. It first posts upDataBindData, loads the avatar with Glide
     * (img_head as placeholder and error image), then picks the badge and identity text from the
     * identity type, fills the counters, and finally layers VIP labels on top.
     */
    private void setUserBean(UserBean userBean) {
        EventBus.getDefault().post("upDataBindData", "upDataBindData");
        Glide.with(getContext()).load(userBean.getAvatar()).apply(new RequestOptions().centerCrop()
                .placeholder(R.mipmap.img_head).error(R.mipmap.img_head)).into(mine_user_avatar_iv);
        // TextUtils.isEmpty covers both null and "", so a missing identity type is treated as "0".
        switch (TextUtils.isEmpty(userBean.getIdentityType()) ? "0" : userBean.getIdentityType()) {
            case "":
            case "0":
                mine_user_identity_tv.setVisibility(View.GONE);
                userTypeBg.setVisibility(View.INVISIBLE);
                mineVipOpen.setText("马上开通");
                break;
            case "1":
                mine_user_identity_tv.setVisibility(View.GONE);
                userTypeBg.setVisibility(View.INVISIBLE);
                mineVipOpen.setText("我的VIP");
                break;
            case "2":
                // An ifShareholder of "0" gives the plain label, and any other value adds the
                // shareholder suffix. For example, type "3" with ifShareholder "1" shows 形象店（股东）,
                // while the badge still reads 加盟商 with the icon_jms image, as it does for types 2
                // and 4.
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("加盟商");
                } else {
                    mine_user_identity_tv.setText("加盟商（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;
            case "3":
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("形象店");
                } else {
                    mine_user_identity_tv.setText("形象店（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;
            case "4":
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("旗舰店");
                } else {
                    mine_user_identity_tv.setText("旗舰店（股东）");
                }
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("加盟商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jms));
                break;
            case "5":
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("代理商");
                } else {
                    mine_user_identity_tv.setText("代理商（股东）");
                }

                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("代理商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dls));
                break;
            // Types 6 to 10 each get a fixed label with no shareholder variant; type 9 reuses the
            // icon of type 10.
            case "6":
                mine_user_identity_tv.setText("督导");
                userTypeBg.setVisibility(View.VISIBLE);
                userTypeName.setText("督导");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dd));
                break;
            case "7":
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("片区经理");
                userTypeName.setText("片区经理");
                break;
            case "8":
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("供应商");
                userTypeName.setText("供应商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_gys));
                break;
            case "9":
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("高级优享");
                userTypeName.setText("高级优享");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yyhzz));
                break;
            case "10":
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("异业合作商");
                userTypeName.setText("异业合作商");
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_yyhzz));
                break;

            // These numbered roles and 100 take both labels from otherRoleName and share the
            // icon_js image. Identity types not listed anywhere match no case, so the badge and
            // identity text keep whatever the previous draw left.
            case "20":
            case "21":
            case "31":
            case "30":
            case "29":
            case "28":
            case "25":
            case "26":
            case "27":
            case "23":
            case "24":
            case "22":
            case "100":
                userTypeBg.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText(userBean.getOtherRoleName());
                userTypeName.setText(userBean.getOtherRoleName());
                userTypeImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_js));
                break;
        }

        // The basic profile and counters are written for every identity type after the switch.
        mine_user_phone_tv.setText(userBean.getPhone());
        mine_user_name_tv.setText(userBean.getName());
        mine_invitation_code_tv.setText("邀请码：" + userBean.getInvitaCode());
        mine_user_edit_iv.setVisibility(View.VISIBLE);
        mineMyPurseTv.setText("¥" + userBean.getBlance());
        // Concatenating with an empty string converts each value to text before display.
        mineCouponTv.setText(userBean.getCoupon() + "");
        mineMyCollectionStoreTv.setText(userBean.getCollection() + "");
        mine_my_coin_tv.setText(userBean.getSelfCoin() + "");
        mineMyIntegralTv.setText(userBean.getIntegral() + "");

        mineMyShopcarTv.setText(userBean.getShopCard() + "件商品");

        // Reads back the label the switch just wrote. Types "0" and "1" do not write one, so for
        // them this is whatever an earlier draw or initUser left.
        String userIdentity = mine_user_identity_tv.getText().toString().trim();
        if (userIdentity.length() > 0) {
            mine_user_identity_tv.setVisibility(View.VISIBLE);
        }
        // setUserBean can run twice on the same view; in handleMessage case 0 it runs directly and
        // again through upDataUserBean. For type "0" with vipIdentityType "1", the first run sets
        // 普通VIP and the second finds "VIP" already present and leaves it, instead of producing
        // 普通VIP/普通VIP. Role types rewrite their label in the switch, so they get the prefix again
        // exactly once.
        if (!userIdentity.contains("VIP")) {
            if (userBean.getVipIdentityType().equals("1")) {
                if (TextUtils.isEmpty(userIdentity)) mine_user_identity_tv.setText("普通VIP");
                else mine_user_identity_tv.setText("普通VIP/" + userIdentity);
                mine_user_identity_tv.setVisibility(View.VISIBLE);
            } else if (userBean.getVipIdentityType().equals("2")) {
                if (TextUtils.isEmpty(userIdentity)) mine_user_identity_tv.setText("高级VIP");
                else mine_user_identity_tv.setText("高级VIP/" + userIdentity);
                mine_user_identity_tv.setVisibility(View.VISIBLE);
            }
        }

        // An ifVip of "1" turns the sign-up button into the member entry and shows the saved
        // amount; any other value keeps the labels already set.
        if (userBean.getIfVip().equals("1")) {
            mineVipOpen.setText("我的优享");
            mine_vip_money.setText("你以节省" + userBean.getVipMoney());
        }


    }

    @Override
    public MinePresenter obtainPresenter() {
        // Builds the presenter from the app component held by the host activity's application.
        return new MinePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as a snackbar through ArtUtils.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Dispatches presenter results by what: 0 and 10 carry a UserBean to cache and draw, 20
     * confirms an invitation update, and 100 carries the unread message count.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The fresh bean replaces the cached login user before drawing, so upDataUserBean,
                // which reads the cache, draws the same data and re-shows the edit button.
                UserBean userBean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                setUserBean(userBean);
                upDataUserBean("");
                break;
            case 10:
                mine_user_name_tv.setText("请登录");
                // The name is first set to the login prompt, but setUserBean writes
                // userBean.getName() into the same view afterwards.
                UserBean bean = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(bean);
                setUserBean(bean);
                break;
            case 20:
                showMessage("修改成功");
                // The cached bean is updated in place with the code the dialog stored in
                // invitationcode, so the cache matches the server without another fetch.
                UserBean userBean1 = LoginUserInfoUtil.getLoginUserInfoBean();
                userBean1.setReferrerInvitaCode(invitationcode);
                LoginUserInfoUtil.setLoginUserInfoBean(userBean1);
                break;
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // The total arrives as a string and is parsed as an int; any value above zero
                // shows the red dot, and zero or less hides it.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }

                break;
        }
    }


    /**
     * The last invitation code submitted from the dialog; it stays null until a submission and is
     * read by handleMessage case 20.
     */
    String invitationcode;

    /**
     * Reads the cached user once for the whole click. When logged in, the view id picks the screen
     * and extras; when logged out, every tap ends at LoginActivity.
     */
    @Override
    public void onClick(View v) {
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        if (LoginUserInfoUtil.isLogin()) {
            switch (v.getId()) {
                case R.id.mine_user_avatar_iv:
                case R.id.mine_user_edit_iv:
                    startActivity(new Intent(getContext(), PersonalInformationActivity.class)
                            .putExtra("id", LoginUserInfoUtil.getLoginUserInfoBean().getId()));
                    break;
                case R.id.mine_my_purse_rl:
                    startActivity(new Intent(getContext(), MyPurseActivity.class));

                    break;
                case R.id.mine_my_collection_ll:
                    // Both collection entries pass the stored coordinates; the store entry adds
                    // tab 1, and the plain entry passes no tab.
                    startActivity(new Intent(getContext(), MyCollectionActivity.class)
                            .putExtra("latitude", latitude)
                            .putExtra("longitude", longitude));
                    break;
                case R.id.mine_my_collection_store_ll:
                    startActivity(new Intent(getContext(), MyCollectionActivity.class)
                            .putExtra("latitude", latitude)
                            .putExtra("tab", 1)
                            .putExtra("longitude", longitude));
                    break;
                case R.id.mine_service_order_ll:
                    startActivity(new Intent(getContext(), ServiceOrderActivity.class));
                    break;
                // Service orders open on tab 2 for "use" and tab 1 for "pay"; the row itself and
                // "complete" pass no tab.
                case R.id.mine_service_order_use:
                    startActivity(new Intent(getContext(), ServiceOrderActivity.class)
                            .putExtra("tab", 2));
                    break;
                case R.id.mine_service_order_pay:
                    startActivity(new Intent(getContext(), ServiceOrderActivity.class)
                            .putExtra("tab", 1));
                    break;
                case R.id.mine_service_order_complete:
                    startActivity(new Intent(getContext(), ServiceOrderActivity.class));
                    break;
                case R.id.mine_product_order_rl:
                    startActivity(new Intent(getContext(), ProductOrderActivity.class));
                    break;
                // Product order entries pass type "1" for pay, "2" for push, "3" for pull and "4"
                // for recommend, all as strings.
                case R.id.mine_product_order_recommend:
                    startActivity(new Intent(getContext(), ProductOrderActivity.class)
                            .putExtra("type", "4"));
                    break;
                case R.id.mine_product_order_pay:
                    startActivity(new Intent(getContext(), ProductOrderActivity.class)
                            .putExtra("type", "1"));
                    break;
                case R.id.mine_product_order_push:
                    startActivity(new Intent(getContext(), ProductOrderActivity.class)
                            .putExtra("type", "2"));
                    break;
                case R.id.mine_product_order_pull:
                    startActivity(new Intent(getContext(), ProductOrderActivity.class)
                            .putExtra("type", "3"));
                    break;
                case R.id.mine_coupon_rl:
                    startActivity(new Intent(getContext(), CouponActivity.class)
                            .putExtra("type", "3"));
                    break;
                case R.id.mine_setting_center_ll:
                    startActivity(new Intent(getContext(), SettingCenterActivity.class));
                    break;
                case R.id.mine_address_ll:
                    startActivity(new Intent(getContext(), AddressListActivity.class));
                    break;
                case R.id.mine_vip_open:
                    // A null or "0" identity type posts GotoVIP for sign-up; any other type opens
                    // MyVIPActivity directly.
                    if (userBean.getIdentityType() == null || userBean.getIdentityType().equals("0")) {
                        //马上开通
                        EventBus.getDefault().post("GotoVIP", "GotoVIP");
                    } else {
                        startActivity(new Intent(getContext(), MyVIPActivity.class));
                    }
                    break;
                case R.id.mine_my_coin_ll:
                    // Coin values are taken from the cached bean at click time, so they reflect
                    // the last successful fetch.
                    startActivity(new Intent(getContext(), MyCoinActivity.class)
                            .putExtra("selfCoin", userBean.getSelfCoin())
                            .putExtra("givingCoin", userBean.getGivingCoin()));
                    break;
                case R.id.mine_revenue_statistics_ll:
                    startActivity(new Intent(getContext(), RevenueStatisticsActivity.class));
                    break;
                case R.id.title_right_rl:
                    // Hides the dot locally and broadcasts "dismiss"; this fragment's own receiver
                    // also gets it and hides the dot again, which is harmless.
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("dismiss");
                    getActivity().sendBroadcast(intent);
                    //消息分类
                    startActivity(new Intent(getContext(), MessageActivity.class));
                    break;
                case R.id.mine_merchants_settled_ll:
                    startActivity(new Intent(getContext(), MerchantsSettledActivity.class));
                    break;
                case R.id.mine_my_shopcar_rl:
                    startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                    break;
                case R.id.mine_my_integral_ll:
                    startActivity(new Intent(getContext(), MyIntegralActivity.class));
                    break;

                // Routes the badge tap by identity type. In these checks an ifForbidden of "0"
                // means disabled, and an ifPastDue of "1" means expired. For example, type "4"
                // with ifForbidden "1" and ifPastDue "0" opens FranchiseeMainActivity. A null type
                // does nothing.
                case R.id.user_type_bg:
                    if (userBean.getIdentityType() == null) break;
                    if (userBean.getIdentityType().equals("2") ||
                            userBean.getIdentityType().equals("3") ||
                            userBean.getIdentityType().equals("4")) {
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的加盟商已被禁用");
                        } else if (userBean.getIfPastDue().equals("1")) {
                            ArtUtils.makeText(getContext(), "您的加盟商已过期");
                        } else {
                            startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                        }
                    } else {
                        // Agents (type 5) get the same disabled-then-expired checks as
                        // franchisees. Types 6, 7, 10 and 100 check only the disabled flag, and
                        // type 8 opens the supplier screen with no checks.
                        if (userBean.getIdentityType().equals("5")) {
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的代理商已被禁用");
                            } else if (userBean.getIfPastDue().equals("1")) {
                                ArtUtils.makeText(getContext(), "您的代理商已过期");
                            } else {
                                startActivity(new Intent(getContext(), AgentActivity.class));
                            }
                        } else if (userBean.getIdentityType().equals("6")) {
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的督导已被禁用");
                            } else {
                                startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                        .putExtra("type", "supervisor"));
                            }
                        } else if (userBean.getIdentityType().equals("7")) {
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的片区业务经理已被禁用");
                            } else {
                                startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                        .putExtra("type", "regionalManager"));
                            }
                        } else if (userBean.getIdentityType().equals("8")) {
                            startActivity(new Intent(getContext(), SupplierActivity.class));
                        } else if (userBean.getIdentityType().equals("10")) {
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的异业合作商已被禁用");
                            } else {
                                startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                        .putExtra("type", "differentEarnings"));
                            }
                        } else if (userBean.getIdentityType().equals("100")) {
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                            } else {
                                startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                        .putExtra("type", "otherRole"));
                            }
                        } else {
                            // Every other type, such as "9" or "22", shows a disabled message
                            // naming otherRoleName. Otherwise type "23" opens NewRoleMainActivity
                            // and all the rest open SupervisionMainActivity, both with type
                            // newRole.
                            if (userBean.getIfForbidden().equals("0")) {
                                ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                            } else {
                                if (userBean.getIdentityType().equals("23")) {//身份23使用另一个界面
                                    startActivity(new Intent(getContext(), NewRoleMainActivity.class)
                                            .putExtra("type", "newRole"));
                                } else {
                                    startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                            .putExtra("type", "newRole"));
                                }

                            }
                        }

                    }
                    break;
                // Applies the same checks as the badge branch for types 6, 100 and the rest,
                // without the franchisee, agent, manager or supplier branches.
                case R.id.mine_supervision_ll:
                    if (userBean.getIdentityType().equals("6")) {
                        //督导
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的督导已被禁用");
                        } else {
                            startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                    .putExtra("type", "supervisor"));
                        }
                    } else if (userBean.getIdentityType().equals("100")) {
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                        } else {
                            startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                    .putExtra("type", "otherRole"));
                        }
                    } else {
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                        } else {
                            if (userBean.getIdentityType().equals("23")) {//身份23使用另一个界面
                                startActivity(new Intent(getContext(), NewRoleMainActivity.class)
                                        .putExtra("type", "newRole"));
                            } else {
                                startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                        .putExtra("type", "newRole"));
                            }

                        }
                    }
                    break;
                // Same disabled-then-expired check as the franchisee part of the badge branch.
                case R.id.mine_franchisee_ll:
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的加盟商已被禁用");
                    } else if (userBean.getIfPastDue().equals("1")) {
                        ArtUtils.makeText(getContext(), "您的加盟商已过期");
                    } else {
                        startActivity(new Intent(getContext(), FranchiseeMainActivity.class));
                    }
                    break;
                case R.id.mine_agent_ll:
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的代理商已被禁用");
                    } else if (userBean.getIfPastDue().equals("1")) {
                        ArtUtils.makeText(getContext(), "您的代理商已过期");
                    } else {
                        startActivity(new Intent(getContext(), AgentActivity.class));
                    }
                    break;
                case R.id.mine_supplier_ll:
                    startActivity(new Intent(getContext(), SupplierActivity.class));
                    break;

                // The regional manager entry checks only the disabled flag before opening the
                // supervision screen with type regionalManager.
                case R.id.mine_regional_manager_ll:
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的片区业务经理已被禁用");
                    } else {
                        startActivity(new Intent(getContext(), SupervisionMainActivity.class)
                                .putExtra("type", "regionalManager"));
                    }
                    break;
                case R.id.mine_invitation_code_ll:
                case R.id.mine_fx:
                    //邀请中心
                    startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                    break;

            }
        } else {
            // Tapping the login row goes straight to LoginActivity; any other tap shows the
            // not-logged-in toast first.
            if (v.getId() == R.id.mine_goto_login_ll) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                ArtUtils.makeText(getContext(), "未登录，请先登录");
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }

    }

    /**
     * Pairs with the registerReceiver call in initData. It runs after onDestroyView has already
     * unbound the views, which is why the receiver checks for a null view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Binding handle from onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super returns the inflated root, so every @BindView field is set
        // before initData runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 修改、设置邀请人
     */
    public void showInvitationUserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.dialog);
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.dialog_fix_invitation_code, null, false);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        ImageView cancel_iv = view.findViewById(R.id.cancel_iv);
        EditText number = view.findViewById(R.id.phone_edt);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String invitation = number.getText().toString().trim();
                if (!TextUtils.isEmpty(invitation) && invitation.length() == 6) {
                    //修改、设置邀请人
                    mPresenter.updateUser(Message.obtain(MineFragment2.this, "msg"),
                            invitation);
                    // The code is stored before the server replies, because handleMessage case 20
                    // writes it into the cached user when the success message arrives.
                    invitationcode = invitation;
                    dialog.cancel();
                } else {
                    ToastUtil.TextToast(getBaseActivity(), "请输入正确邀请码后再试");
                }
            }
        });

        // The text button, the close icon and a tap outside (setCancelable is true) all just
        // cancel the dialog without sending anything.
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife has set the bound fields to null, so any later callback that
        // touches a view, such as the receiver, must check for null first.
        unbinder.unbind();

    }
}
