package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyCollectionActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyPurseActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyVIPActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.RevenueStatisticsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SettingCenterActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.SupplierActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.NewRoleMainActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.supervision.activity.SupervisionMainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * "Mine" tab screen. It shows the logged-in user's profile and unread dot, and shows or hides
 * entry rows by the user's identityType. Clicks route to the matching activity, or to login when
 * no one is logged in.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.mine_address_ll)
    LinearLayout mine_address_ll;
    @BindView(R.id.mine_agent_ll)
    LinearLayout mine_agent_ll;
    @BindView(R.id.mine_agent_rl)
    RelativeLayout mine_agent_rl;
    @BindView(R.id.mine_coupon_rl)
    RelativeLayout mine_coupon_rl;
    @BindView(R.id.mine_franchisee_ll)
    LinearLayout mine_franchisee_ll;
    @BindView(R.id.mine_franchisee_rl)
    RelativeLayout mine_franchisee_rl;
    @BindView(R.id.mine_goto_login_ll)
    LinearLayout mine_goto_login_ll;
    @BindView(R.id.mine_invitation_code_ll)
    LinearLayout mine_invitation_code_ll;
    @BindView(R.id.mine_merchants_settled_ll)
    LinearLayout mine_merchants_settled_ll;
    @BindView(R.id.mine_my_collection_ll)
    LinearLayout mine_my_collection_ll;
    @BindView(R.id.mine_my_purse_rl)
    RelativeLayout mine_my_purse_rl;
    @BindView(R.id.mine_personal_information_ll)
    LinearLayout mine_personal_information_ll;
    @BindView(R.id.mine_placeholder_rl1)
    RelativeLayout mine_placeholder_rl1;
    @BindView(R.id.mine_placeholder_rl2)
    RelativeLayout mine_placeholder_rl2;
    @BindView(R.id.mine_product_order_rl)
    RelativeLayout mine_product_order_rl;
    @BindView(R.id.mine_regional_manager_ll)
    LinearLayout mine_regional_manager_ll;
    @BindView(R.id.mine_regional_manager_rl)
    RelativeLayout mine_regional_manager_rl;
    @BindView(R.id.mine_revenue_statistics_ll)
    LinearLayout mine_revenue_statistics_ll;
    @BindView(R.id.mine_service_order_ll)
    LinearLayout mine_service_order_ll;
    @BindView(R.id.mine_setting_center_ll)
    LinearLayout mine_setting_center_ll;
    @BindView(R.id.mine_shop_car_ll)
    LinearLayout mine_shop_car_ll;
    @BindView(R.id.mine_supervision_ll)
    LinearLayout mine_supervision_ll;
    @BindView(R.id.mine_supervision_rl)
    RelativeLayout mine_supervision_rl;
    @BindView(R.id.mine_supplier_ll)
    LinearLayout mine_supplier_ll;
    @BindView(R.id.mine_supplier_rl)
    RelativeLayout mine_supplier_rl;
    @BindView(R.id.mine_user_avatar_iv)
    CircleImageView mine_user_avatar_iv;
    @BindView(R.id.mine_user_edit_iv)
    ImageView mine_user_edit_iv;
    @BindView(R.id.mine_user_identity_ll)
    LinearLayout mine_user_identity_ll;
    @BindView(R.id.mine_user_identity_tv)
    TextView mine_user_identity_tv;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.mine_user_phone_tv)
    TextView mine_user_phone_tv;
    @BindView(R.id.mine_vip_ll)
    LinearLayout mine_vip_ll;
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    @BindView(R.id.mine_supervision_img)
    ImageView mineSupervisionImg;
    @BindView(R.id.mine_supervision_tv)
    TextView mine_supervision_tv;
    private MessageNumBean messageNumBean;
    //纬度
    private String latitude = "";
    //经度
    private String longitude = "";

    /**
     * Stores the last location posted under "LocationStore". Both values stay "" until the first
     * event, and are only forwarded to MyCollectionActivity.
     */
    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();

    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dot starts hidden. onResume and the "pushMessage" broadcast decide when it shows.
        title_right_red_point_iv.setVisibility(View.GONE);
        initUser();
        initListener();
        // Registering here is paired with unregistering in onDestroy. Moving one without the other
        // either leaks the receiver or makes unregisterReceiver throw IllegalArgumentException.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pushMessage");
        intentFilter.addAction("dismiss");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the unread count only when a user id is present. getLoginUserInfoBean() must
        // return non-null even when logged out, or this line throws.
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            // The presenter answers through handleMessage with what == 100.
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

    }

    /**
     * Logged in: fetch the user from the server and render in handleMessage. Logged out: show the
     * login prompt and the default head image.
     */
    public void initUser() {
        if (LoginUserInfoUtil.isLogin()) {
            Log.e("MainActivity", "MineFragment.initUser()");
            mPresenter.getByUser(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else {
            mine_goto_login_ll.setVisibility(View.VISIBLE);
            mine_personal_information_ll.setVisibility(View.GONE);
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);
        }
    }

    /**
     * Same as initUser, triggered by the "UpDataUser" event. It refetches from the server.
     */
    @Subscriber(tag = "UpDataUser")
    public void upDataUser(String string) {
        if (LoginUserInfoUtil.isLogin()) {
            mPresenter.getByUser(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        } else {
            mine_goto_login_ll.setVisibility(View.VISIBLE);
            mine_personal_information_ll.setVisibility(View.GONE);
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);
        }
    }

    /**
     * Unlike upDataUser, this renders the locally stored bean without a network call.
     */
    @Subscriber(tag = "UpDataUserBean")
    public void upDataUserBean(String string) {
        if (LoginUserInfoUtil.isLogin()) {
            setUserBean(LoginUserInfoUtil.getLoginUserInfoBean());
        } else {
            mine_goto_login_ll.setVisibility(View.VISIBLE);
            mine_personal_information_ll.setVisibility(View.GONE);
            mine_user_avatar_iv.setImageResource(R.mipmap.img_head);
        }
    }


    /**
     * Reposts the event under the "GotoVIP" tag, so whichever subscriber handles that tag reacts.
     */
    @Subscriber(tag = "toVip")
    public void toVIP(String string) {
        EventBus.getDefault().post("GotoVIP", "GotoVIP");
    }

    /**
     * Every view listed here must also have a case in onClick, or a click on it does nothing while
     * logged in.
     */
    private void initListener() {
        mine_user_avatar_iv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        mine_personal_information_ll.setOnClickListener(this);
        mine_user_edit_iv.setOnClickListener(this);
        mine_goto_login_ll.setOnClickListener(this);
        mine_my_purse_rl.setOnClickListener(this);
        mine_coupon_rl.setOnClickListener(this);
        mine_vip_ll.setOnClickListener(this);
        mine_revenue_statistics_ll.setOnClickListener(this);
        mine_merchants_settled_ll.setOnClickListener(this);
        mine_invitation_code_ll.setOnClickListener(this);
        mine_address_ll.setOnClickListener(this);
        mine_shop_car_ll.setOnClickListener(this);
        mine_setting_center_ll.setOnClickListener(this);
        mine_agent_ll.setOnClickListener(this);
        mine_my_collection_ll.setOnClickListener(this);
        mine_franchisee_ll.setOnClickListener(this);
        mine_product_order_rl.setOnClickListener(this);
        mine_service_order_ll.setOnClickListener(this);
        mine_supervision_ll.setOnClickListener(this);
        mine_regional_manager_ll.setOnClickListener(this);
        mine_supplier_ll.setOnClickListener(this);

    }

    /**
     * Renders a user. Each identityType case sets only the rows it names. Rows a case leaves out
     * keep their state from the layout or from the previous call. For example, case "8" never
     * touches mine_regional_manager_rl or the placeholders.
     */
    private void setUserBean(UserBean userBean) {
        // Posted on every render, including the re-render after each server refresh.
        EventBus.getDefault().post("upDataBindData", "upDataBindData");
        // A null or failed avatar URL falls back to the default head image through placeholder and
        // error.
        Glide.with(getContext()).load(userBean.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.img_head)
                        .error(R.mipmap.img_head))
                .into(mine_user_avatar_iv);
        // A null or empty identityType is treated as "0", so it gets the ordinary-user layout.
        String identityType = TextUtils.isEmpty(userBean.getIdentityType()) ? "0" : userBean.getIdentityType();
        // A value with no case below, such as "9" or "101", changes no visibility or identity
        // text. Only the phone and name lines after the switch run.
        switch (identityType) {
            case "8":
                mine_user_identity_tv.setText("供应商");
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.GONE);

                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_ll.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.VISIBLE);

                break;
            // Role codes 20–31 and 100 share one layout. Both the label and the supervision entry
            // text come from getOtherRoleName().
            case "20":
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
            case "30":
            case "31":
            case "100":

                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.VISIBLE);
                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText(userBean.getOtherRoleName());
                mine_supervision_tv.setText(userBean.getOtherRoleName());
                mine_placeholder_rl1.setVisibility(View.VISIBLE);
                // The only case that swaps the supervision icon. Other cases keep whatever icon
                // was set last.
                mineSupervisionImg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_js));

                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "7":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.GONE);

                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_ll.setVisibility(View.GONE);
                // "7" is the only case that opens the regional-manager entry itself.
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.VISIBLE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("片区经理");
                mine_placeholder_rl1.setVisibility(View.VISIBLE);
                mine_placeholder_rl2.setVisibility(View.VISIBLE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "6":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_user_identity_tv.setText("督导");
                mine_placeholder_rl1.setVisibility(View.VISIBLE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "5":
                mine_agent_rl.setVisibility(View.VISIBLE);
                mine_franchisee_ll.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_supervision_ll.setVisibility(View.GONE);
                mine_regional_manager_rl.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                // For "5" through "2", ifShareholder must be non-null. Any value other than "0"
                // adds the shareholder suffix.
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("代理商");
                } else {
                    mine_user_identity_tv.setText("代理商（股东）");
                }

                mine_placeholder_rl1.setVisibility(View.VISIBLE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "4":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_ll.setVisibility(View.VISIBLE);
                mine_franchisee_rl.setVisibility(View.VISIBLE);
                mine_supervision_rl.setVisibility(View.VISIBLE);
                mine_supervision_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("金钻加盟商");
                } else {
                    mine_user_identity_tv.setText("金钻加盟商（股东）");
                }
                mine_placeholder_rl1.setVisibility(View.GONE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "3":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_ll.setVisibility(View.VISIBLE);
                mine_franchisee_rl.setVisibility(View.VISIBLE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_supervision_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("银钻加盟商");
                } else {
                    mine_user_identity_tv.setText("银钻加盟商（股东）");
                }
                mine_placeholder_rl1.setVisibility(View.GONE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);

                break;
            case "2":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.VISIBLE);
                mine_franchisee_ll.setVisibility(View.VISIBLE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_supervision_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                if (userBean.getIfShareholder().equals("0")) {
                    mine_user_identity_tv.setText("普通加盟商");
                } else {
                    mine_user_identity_tv.setText("普通加盟商（股东）");
                }
                mine_placeholder_rl1.setVisibility(View.GONE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);
                break;
            case "1":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.VISIBLE);
                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_supervision_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                mine_regional_manager_ll.setVisibility(View.GONE);
                mine_user_identity_tv.setText("优享用户");
                mine_placeholder_rl1.setVisibility(View.GONE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);
                break;
            case "0":
            case "":
                mine_agent_rl.setVisibility(View.GONE);
                mine_franchisee_rl.setVisibility(View.VISIBLE);
                mine_franchisee_ll.setVisibility(View.GONE);
                mine_supervision_rl.setVisibility(View.VISIBLE);

                mine_supervision_ll.setVisibility(View.GONE);
                mine_user_identity_ll.setVisibility(View.VISIBLE);
                mine_regional_manager_rl.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, so the row still takes its layout space while hidden.
                mine_regional_manager_ll.setVisibility(View.INVISIBLE);
                mine_user_identity_tv.setText("普通用户");
                mine_placeholder_rl1.setVisibility(View.GONE);
                mine_placeholder_rl2.setVisibility(View.GONE);
                mine_supplier_ll.setVisibility(View.GONE);
                break;
        }

        // Phone and name are written after the switch for every identityType, including codes with
        // no case.
        mine_user_phone_tv.setText(userBean.getPhone());
        mine_user_name_tv.setText(userBean.getName());
        // A logged-in user with an empty name still gets the login prompt instead of the profile
        // block.
        if (TextUtils.isEmpty(userBean.getName())) {
            mine_goto_login_ll.setVisibility(View.VISIBLE);
            mine_personal_information_ll.setVisibility(View.GONE);
        } else {
            mine_goto_login_ll.setVisibility(View.GONE);
            mine_personal_information_ll.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public MinePresenter obtainPresenter() {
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
        ArtUtils.snackbarText(message);
    }

    /**
     * Replies from MinePresenter. what 0 is a user fetch, 10 is a user fetch that also resets the
     * header, and 100 is the unread count.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                UserBean userBean0 = (UserBean) message.obj;
                // Stores the fetched user first, so onClick and the later event handlers read the
                // fresh bean.
                LoginUserInfoUtil.setLoginUserInfoBean(userBean0);
                setUserBean(userBean0);
                break;
            case 10:
                // These three lines set a logged-out header. setUserBean below then rewrites the
                // name text and both visibilities from the bean, so its result is what stays on
                // screen.
                mine_user_name_tv.setText("请登录");
                mine_goto_login_ll.setVisibility(View.VISIBLE);
                mine_personal_information_ll.setVisibility(View.GONE);
                UserBean userBean10 = (UserBean) message.obj;
                LoginUserInfoUtil.setLoginUserInfoBean(userBean10);
                setUserBean(userBean10);
                break;
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // total must be a decimal integer string, or parseInt throws
                // NumberFormatException. For example, "3" shows the dot and "0" hides it.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Toggles the unread dot from outside broadcasts. The filter in initData only passes these two
     * actions, so the switch never sees a null action.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = intent.getAction();
            switch (str) {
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
    public void onClick(View view) {
        // Read before the login check. Only the logged-in branch uses it, and that branch expects
        // a non-null bean.
        UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
        // The login check wraps every route. When logged out, any click ends at LoginActivity.
        if (LoginUserInfoUtil.isLogin()) {
            switch (view.getId()) {
                case R.id.title_right_rl:
                    // Hides this dot at once. The "dismiss" broadcast then reaches every receiver
                    // registered for it, this fragment included.
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("dismiss");
                    getActivity().sendBroadcast(intent);
                    Intent intent1 = new Intent(getContext(), MessageActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.mine_user_avatar_iv:
                case R.id.mine_user_edit_iv:
                    Intent intent3 = new Intent(getContext(), MyUserInfoActivityActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.mine_my_purse_rl:
                    Intent intent4 = new Intent(getContext(), MyPurseActivity.class);
                    startActivity(intent4);
                    break;
                case R.id.mine_coupon_rl:
                    // Opens the coupon list with type "3".
                    Intent intent5 = new Intent(getContext(), CouponActivity.class).putExtra("type", "3");
                    startActivity(intent5);
                    break;
                case R.id.mine_vip_ll:
                    Intent intent6 = new Intent(getContext(), MyVIPActivity.class);
                    startActivity(intent6);
                    break;
                case R.id.mine_revenue_statistics_ll:
                    Intent intent7 = new Intent(getContext(), RevenueStatisticsActivity.class);
                    startActivity(intent7);
                    break;
                case R.id.mine_merchants_settled_ll:
                    Intent intent8 = new Intent(getContext(), MerchantsSettledActivity.class);
                    startActivity(intent8);
                    break;
                case R.id.mine_invitation_code_ll:
                    Intent intent9 = new Intent(getContext(), InvitationCodeActivity.class);
                    startActivity(intent9);
                    break;
                case R.id.mine_address_ll:
                    Intent intent10 = new Intent(getContext(), AddressListActivity.class);
                    startActivity(intent10);
                    break;
                case R.id.mine_shop_car_ll:
                    Intent intent11 = new Intent(getContext(), ShoppingCartActivity.class);
                    startActivity(intent11);
                    break;
                case R.id.mine_setting_center_ll:
                    Intent intent12 = new Intent(getContext(), SettingCenterActivity.class);
                    startActivity(intent12);
                    break;
                case R.id.mine_product_order_rl:
                    Intent intent13 = new Intent(getContext(), ProductOrderActivity.class);
                    startActivity(intent13);
                    break;
                case R.id.mine_service_order_ll:
                    Intent intent14 = new Intent(getContext(), ServiceOrderActivity.class);
                    startActivity(intent14);
                    break;
                // For these status flags, ifForbidden "0" blocks entry and ifPastDue "1" blocks
                // entry. Forbidden is checked first, so a forbidden and expired account only sees
                // the forbidden message.
                case R.id.mine_agent_ll:
                    // return, not break, so no activity opens after the toast.
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的代理商已被禁用");
                        return;
                    }
                    if (userBean.getIfPastDue().equals("1")) {
                        ArtUtils.makeText(getContext(), "您的代理商已过期");
                        return;
                    }
                    Intent intent15 = new Intent(getContext(), AgentActivity.class);
                    startActivity(intent15);
                    break;
                case R.id.mine_supplier_ll:
                    Intent intent16 = new Intent(getContext(), SupplierActivity.class);
                    startActivity(intent16);
                    break;
                case R.id.mine_my_collection_ll:
                    // Passes the last known location. Before any "LocationStore" event both values
                    // are "".
                    Intent intent17 = new Intent(getContext(), MyCollectionActivity.class)
                            .putExtra("latitude", latitude)
                            .putExtra("longitude", longitude);
                    startActivity(intent17);
                    break;
                case R.id.mine_franchisee_ll:
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的加盟商已被禁用");
                        return;
                    }
                    if (userBean.getIfPastDue().equals("1")) {
                        ArtUtils.makeText(getContext(), "您的加盟商已过期");
                        return;
                    }
                    Intent intent18 = new Intent(getContext(), FranchiseeMainActivity.class);
                    startActivity(intent18);
                    break;
                case R.id.mine_supervision_ll:
                    // Routing by identityType: "6" opens supervisor mode and "100" opens otherRole
                    // mode. Everything else opens newRole mode, with "23" going to
                    // NewRoleMainActivity instead. identityType must be non-null here, because
                    // unlike setUserBean this does not default it to "0".
                    if (userBean.getIdentityType().equals("6")) {
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的督导已被禁用");
                            return;
                        }
                        Intent intent19 = new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "supervisor");
                        startActivity(intent19);
                    } else if (userBean.getIdentityType().equals("100")) {
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                            return;
                        }
                        Intent intent19 = new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "otherRole");
                        startActivity(intent19);
                    } else {
                        // The forbidden check runs before the "23" split, so it gates both
                        // new-role destinations.
                        if (userBean.getIfForbidden().equals("0")) {
                            ArtUtils.makeText(getContext(), "您的" + userBean.getOtherRoleName() + "已被禁用");
                            return;
                        }
                        if (userBean.getIdentityType().equals("23")) {
                            Intent intent19 = new Intent(getContext(), NewRoleMainActivity.class).putExtra("type", "newRole");
                            startActivity(intent19);
                        } else {
                            Intent intent19 = new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "newRole");
                            startActivity(intent19);
                        }
                    }
                    break;
                case R.id.mine_regional_manager_ll:
                    // Only the forbidden flag is checked here. ifPastDue is not.
                    if (userBean.getIfForbidden().equals("0")) {
                        ArtUtils.makeText(getContext(), "您的片区业务经理已被禁用");
                        return;
                    }
                    Intent intent19 = new Intent(getContext(), SupervisionMainActivity.class).putExtra("type", "regionalManager");
                    startActivity(intent19);
                    break;
            }
        } else {
            switch (view.getId()) {
                // An explicit tap on the login prompt opens login without the "please log in"
                // toast.
                case R.id.mine_goto_login_ll:
                    Intent intent17 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent17);
                    break;
                // Any other view tapped while logged out shows the toast and then opens login.
                default:
                    ArtUtils.makeText(getContext(), "未登录，请先登录");
                    Intent intent16 = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent16);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver in initData.
        getActivity().unregisterReceiver(receiver);
    }
}
