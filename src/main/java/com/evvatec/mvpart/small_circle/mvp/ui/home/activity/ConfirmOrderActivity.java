/*
 * Builds and submits an order from a confirmation screen: ordinary product or cart orders when
 * type is null, a gift order when type is "3", and a membership purchase for other non-null types.
 * initData reads the launch extras, fills the item list and sends presenter requests. Their
 * results return through handleMessage, keyed by msg.what, while the store, address, coupon and
 * gift-combination pickers return through onActivityResult. The shared fields deliveryMethod,
 * allianceBusinessBean, addressBean, couponBean and freightBean drive both the visible rows and
 * the payable total in discountPrice, which initOrderData, initVipOrderData or vipCouponOrderData
 * rebuild whenever one of them changes. The confirm button dispatches on type to setOrder,
 * giftOrder or vipOrderAdd. A non-positive discountPrice sends the created order to zero payment
 * instead of the payment screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BaseJson;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CouponBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DuctionCheck;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FreightBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SignBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ConfirmOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ConfirmOrderAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.AddressListActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.CouponNewActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.ChooseCombinationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.PaymentCompletedActivity;
import com.evvatec.mvpart.small_circle.util.cache.StoreCache;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.confirm_order_rv)
    RecyclerView confirm_order_rv;

    /**
     * Checkbox used as the delivery-method toggle. Ticking it opens the popup built in initScreen,
     * and the popup's dismiss listener unticks it again. Its text shows the method last picked in
     * the popup.
     */
    @BindView(R.id.confirm_order_delivery_method_check)
    CheckBox confirm_order_delivery_method_check;
    @BindView(R.id.confirm_order_address_rl)
    RelativeLayout confirm_order_address_rl;
    @BindView(R.id.confirm_order_store_rl)
    RelativeLayout confirm_order_store_rl;
    /**
     * Coin deduction row, made visible only by the deduction result in handleMessage case 8, when
     * the check reports it as deductible and the available coins cover the needed coins.
     */
    @BindView(R.id.confirm_order_coin_rl)
    RelativeLayout confirmOrderCoinRl;
    @BindView(R.id.confirm_coin_chb)
    CheckBox confirmCoinChb;
    @BindView(R.id.confirm_coin_tv)
    TextView confirmCoinTv;
    /**
     * Points deduction row, shown only in the membership branch of initData when the user's
     * integral parses, covers jfNum, and vipType is "1".
     */
    @BindView(R.id.confirm_order_jf_rl)
    RelativeLayout confirmOrderJfRl;
    @BindView(R.id.confirm_order_jf_chb)
    CheckBox confirmOrderJfChb;
    @BindView(R.id.confirm_order_jf_tv)
    TextView confirmOrderJfTv;

    @BindView(R.id.confirm_order_store_ll)
    LinearLayout confirm_order_store_ll;
    @BindView(R.id.confirm_order_address_ll)
    LinearLayout confirm_order_address_ll;
    @BindView(R.id.confirm_order_choose_address_ll)
    LinearLayout confirm_order_choose_address_ll;
    @BindView(R.id.confirm_order_choose_store_ll)
    LinearLayout confirm_order_choose_store_ll;

    @BindView(R.id.confirm_order_store_store_name_tv)
    TextView confirm_order_store_store_name_tv;
    @BindView(R.id.confirm_order_store_store_address_tv)
    TextView confirm_order_store_store_address_tv;

    @BindView(R.id.confirm_order_store_address_name_tv)
    TextView confirm_order_store_address_name_tv;
    @BindView(R.id.confirm_order_store_address_phone_tv)
    TextView confirm_order_store_address_phone_tv;
    @BindView(R.id.confirm_order_store_address_details_tv)
    TextView confirm_order_store_address_details_tv;
    @BindView(R.id.confirm_order_shipping_rl)
    RelativeLayout confirm_order_shipping_rl;
    @BindView(R.id.confirm_order_shipping_tv)
    TextView confirm_order_shipping_tv;
    @BindView(R.id.confirm_order_tips_tv)
    TextView confirm_order_tips_tv;
    @BindView(R.id.confirm_order_coupon_rl)
    RelativeLayout confirm_order_coupon_rl;
    @BindView(R.id.confirm_order_coupon_tv)
    TextView confirm_order_coupon_tv;
    @BindView(R.id.confirm_order_number_tv)
    TextView confirm_order_number_tv;
    @BindView(R.id.confirm_order_price_tv)
    TextView confirm_order_price_tv;
    @BindView(R.id.confirm_order_total_price_tv)
    TextView confirm_order_total_price_tv;
    @BindView(R.id.confirm_order_ok_tv)
    TextView confirm_order_ok_tv;
    @BindView(R.id.confirm_order_ok_rl)
    RelativeLayout confirm_order_ok_rl;
    @BindView(R.id.member_purchase_auto_pay_agreement)
    TextView member_purchase_auto_pay_agreement;
    @BindView(R.id.confirm_order_choose_ll)
    LinearLayout confirm_order_choose_ll;
    @BindView(R.id.confirm_order_chose_product_ll)
    LinearLayout confirm_order_chose_product_ll;
    @BindView(R.id.confirm_order_vip_order_ll)
    LinearLayout confirm_order_vip_order_ll;
    @BindView(R.id.confirm_order_tip_rl)
    RelativeLayout confirm_order_tip_rl;
    @BindView(R.id.confirm_order_service_tips_tv)
    TextView confirm_order_service_tips_tv;
    /**
     * Dimming view shown behind the delivery-method popup while it is open and hidden again when
     * the checkbox is unticked.
     */
    @BindView(R.id.confirm_order_matte)
    View confirm_order_matte;
    /**
     * Intent extra for the membership branch. An empty value or "0" hides the gift-combination and
     * tip rows; any other value shows the tip row.
     */
    String ifVip;
    /**
     * Bind id of the first card in the bank-card result, filled only when from is "vip". While it
     * stays empty, validity is 1 and MyApplication.bankQuickPay is nonzero, vipOrderAdd opens the
     * bind-card dialog instead of submitting.
     */
    String  bandCardId="";
    /**
     * Passed unchanged to vipOrderAdd. When validity is 1 and this is non-empty and not "2",
     * initData shows the auto-pay agreement link.
     */
    String automaticRenewal = "";
    /**
     * Int extra with default 0. The value 1 turns on the agreement link check and the bank-card
     * check in vipOrderAdd.
     */
    int validity=0;
    /**
     * Items listed by ConfirmOrderAdapter. The adapter is built on this exact list, so later code
     * changes it in place with add or clear and then notifies the adapter, and never assigns a new
     * list.
     */
    private List<ShoppingCartBean> mData = new ArrayList<>();
    private LoadingDailog loading;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private PopupWindow deliveryMethodWindow;
    private RadioGroup delivery_method_rg;
    private RadioButton delivery_method_shop_mention_rb;
    private RadioButton delivery_method_store_delivery_rb;
    private RadioButton delivery_method_platform_delivery_rb;

    /**
     * "0" lets the buyer choose a delivery method; any other value hides the delivery checkbox and
     * shows the service tips. It is overwritten by the intent extra, which is null when absent,
     * and by the type of a chosen gift combination.
     */
    private String productType = "0";
    /**
     * "0" is store pickup, "1" store delivery and "2" platform delivery, matching the three radio
     * buttons in initScreen and the checkbox text each one sets. It starts as pickup.
     */
    private String deliveryMethod = "0";
    private String productId = "0";
    /**
     * Forwarded to the payment and completion screens. The bank-card result only sets bandCardId
     * when this equals "vip".
     */
    private String from = "";
    /**
     * Null means an ordinary product order and "3" a gift order. In onClick and the price
     * recalculations, "2" selects the membership flow.
     */
    private String type = "";
    /**
     * Order id saved from a successful order-creation result, so the zero-payment completion
     * screen can carry it.
     */
    private String orderId = "";
    /**
     * Store-to-address distance in whole kilometres, as a string, sent to getFreight for store
     * delivery.
     */
    private String distance = "";

    private AllianceBusinessBean allianceBusinessBean;
    /**
     * For product orders this is the sum of price × quantity over mData. For membership orders it
     * is vipPrice. Freight is added to it just before the payment screen opens.
     */
    private double price = 0.0;
    private int num = 0;
    private AddressBean addressBean;
    private SkuBean skuBean;
    private CouponBean couponBean;
    private FreightBean freightBean;
    private VipCombinationBean vipCombinationBean;
    /**
     * Payable total after coupon, freight and any coin or points deduction. Its sign decides
     * between zero payment and the payment screen in handleMessage.
     */
    private double discountPrice = 0.0;
    /**
     * Value of the membership gift items. vipCouponOrderData also applies coupon and freight to
     * it, and handleMessage case 1 sends it as the "price" extra.
     */
    private double pruductPrice = 0.0;
    private String vipId = "";
    private String vipTypeId;
    private String vipType = "";
    private String vipPrice = "";
    /**
     * Empty until a combination is chosen via request 0x915. vipOrderAdd refuses to submit while
     * the combination row is visible and this is still empty.
     */
    private String combinationIds = "";
    /**
     * Points needed for the membership points deduction, from the "jfNum" extra. It is compared
     * with the user's integral in initData.
     */
    private int jfNum = 0;
    /**
     * Money taken off discountPrice while the points checkbox is ticked, from the
     * "deductionPrices" extra.
     */
    private Double deductionPrices = 0.0;
    /**
     * 1 while a coin or points deduction is ticked, 0 otherwise. Both checkboxes write it, so the
     * last toggle decides. It is sent with orderAdd, productOrder and vipOrderAdd.
     */
    private int ifDeduction = 0;
    /**
     * Starts as an empty DuctionCheck so initOrderData can read it before the case 8 result
     * arrives. That result replaces it.
     */
    DuctionCheck check  = new DuctionCheck();

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id the base activity inflates before initData runs, so the bound views are ready
        // there.
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cancelable with back but not by touching outside. showLoading and hideLoading reuse this
        // single instance.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        // getStringExtra returns null for a missing key, so productType and productId lose their
        // "0" defaults when the caller does not pass them. A null productType then counts as "not
        // 0" in the branches below.
        vipTypeId = getIntent().getStringExtra("vipTypeId");
        // Last store kept in StoreCache, which onActivityResult updates with StoreCache.save. Null
        // leaves the choose-store prompt visible further down.
        allianceBusinessBean = StoreCache.get();

        vipId = getIntent().getStringExtra("vipId");
        type = getIntent().getStringExtra("type");
        vipType = getIntent().getStringExtra("vipType");
        productType = getIntent().getStringExtra("productType");
        productId = getIntent().getStringExtra("productId");
        from = getIntent().getStringExtra("from");
        vipPrice = getIntent().getStringExtra("price");
        automaticRenewal = getIntent().getStringExtra("automaticRenewal");
        validity=getIntent().getIntExtra("validity",0);
        ifVip = getIntent().getStringExtra("ifVip");
        skuBean = (SkuBean) getIntent().getSerializableExtra("skuBean");
        // Null when the caller passed no cart list. The check below replaces null with an empty
        // list before the adapter is built, so the adapter and the later add share one list.
        mData = (List<ShoppingCartBean>) getIntent().getSerializableExtra("shoppingCarts");
        title_center_text.setText("确认订单");

        title_back_img.setVisibility(View.VISIBLE);
        if(mData==null){
            mData = new ArrayList<ShoppingCartBean>();
        }
        ArtUtils.configRecyclerView(confirm_order_rv, new LinearLayoutManager(this));
        confirmOrderAdapter = new ConfirmOrderAdapter(mData, ConfirmOrderActivity.this);
        confirm_order_rv.setAdapter(confirmOrderAdapter);
        // Null type is the ordinary product flow. The "3" branch below sets up the same views, and
        // onClick sends it to giftOrder.
        if (type == null) {
            title_center_text.setText("确认订单");
            confirm_order_ok_tv.setText("确认订单");
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            confirm_order_tip_rl.setVisibility(View.GONE);

            // With productType "0" the delivery checkbox stays visible with pickup as the default
            // text. Any other value hides it and shows the service tips instead. In both cases the
            // store row starts with the choose-store prompt.
            if (!TextUtils.isEmpty(productType) && productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            confirm_order_vip_order_ll.setVisibility(View.GONE);
            // A single SKU purchase becomes one list row, so the totals are computed the same way
            // as for a cart. For example, price "9.9" with number "3" adds 29.7 to price and 3 to
            // num.
            if (skuBean != null) {
                ShoppingCartBean dataBean = new ShoppingCartBean();
                dataBean.setImage(skuBean.getImage());
                dataBean.setName(skuBean.getName());
                dataBean.setPrice(skuBean.getPrice());
                dataBean.setNumber(skuBean.getNumber());
                dataBean.setValue(skuBean.getValue());
                mData.add(dataBean);
            }
            confirmOrderAdapter.notifyDataSetChanged();
            // Totals are computed first. deductionCheck answers later through case 8, which may
            // tick the coin box and subtract from the total computed here.
            initOrderData();
            mPresenter.deductionCheck(Message.obtain(this, "msg"), productId, mData);
        } else if (type.equals("3")) {
            title_center_text.setText("确认订单");
            confirm_order_ok_tv.setText("确认订单");
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            confirm_order_tip_rl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(productType) && productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            confirm_order_vip_order_ll.setVisibility(View.GONE);
            if (skuBean != null) {
                ShoppingCartBean dataBean = new ShoppingCartBean();
                dataBean.setImage(skuBean.getImage());
                dataBean.setName(skuBean.getName());
                dataBean.setPrice(skuBean.getPrice());
                dataBean.setNumber(skuBean.getNumber());
                dataBean.setValue(skuBean.getValue());
                mData.add(dataBean);
            }
            confirmOrderAdapter.notifyDataSetChanged();
            initOrderData();
            mPresenter.deductionCheck(Message.obtain(this, "msg"), productId, mData);
        } else {
            // Membership purchase branch: the title and button text change, and the delivery rows
            // are set by initVipOrderData.
            if(TextUtils.isEmpty(ifVip)||ifVip.equals("0")){
                confirm_order_vip_order_ll.setVisibility(View.GONE);
                confirm_order_tip_rl.setVisibility(View.GONE);
            }else {
                confirm_order_tip_rl.setVisibility(View.VISIBLE);
            }
            title_center_text.setText("优享权益购买");
            confirm_order_ok_tv.setText("确认购买");

            // Example: integral "500" with jfNum 300 and vipType "1" shows the points row. jfNum
            // 600 keeps it hidden, so no points deduction can be chosen.
            jfNum = getIntent().getIntExtra("jfNum", 0);
            deductionPrices = getIntent().getDoubleExtra("deductionPrices", 0.0);
            String intefer = LoginUserInfoUtil.getLoginUserInfoBean().getIntegral();
            if (!TextUtils.isEmpty(intefer) && jfNum <= Integer.parseInt(intefer)&&vipType.equals("1")) {
                confirmOrderJfRl.setVisibility(View.VISIBLE);
                confirmOrderJfTv.setText("共" + LoginUserInfoUtil.getLoginUserInfoBean().getIntegral() + "积分，可用" + jfNum + "积分抵扣￥" + deductionPrices);
                // Adjusts the current total in place instead of recomputing it. With discountPrice
                // 99 and deductionPrices 5, ticking gives 94 and unticking restores 99. The
                // recalculation methods subtract the deduction again if the box is still ticked.
                confirmOrderJfChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                       if(isChecked){
                           discountPrice-=deductionPrices;
                           confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                           ifDeduction = 1;
                       }else {
                           discountPrice+=deductionPrices;
                           confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                           ifDeduction = 0;
                       }

                    }
                });
            }
            // The agreement link only appears when validity is 1 and automaticRenewal is set to
            // something other than "2".
            if(validity==1&&!TextUtils.isEmpty(automaticRenewal) && !automaticRenewal.equals("2")){
                member_purchase_auto_pay_agreement.setVisibility(View.VISIBLE);
            }
            confirm_order_choose_ll.setVisibility(View.GONE);
            confirm_order_shipping_rl.setVisibility(View.GONE);
            // Placeholder until gift items exist. The loop in initVipOrderData overwrites it once
            // mData has entries.
            confirm_order_price_tv.setText("￥0");
            initVipOrderData();


        }
        // Sent in every branch. The default address, bank cards and coupon results come back
        // through handleMessage after this returns.
        mPresenter.getByDefault(Message.obtain(this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        // initScreen must build deliveryMethodWindow before the checkbox listener from
        // initListener can be triggered, because that listener shows and dismisses the window.
        initScreen();
        initListener();

        // Runs after the branch setup, so a cached store replaces the choose-store prompt set
        // above with the store's name and address.
        if (allianceBusinessBean == null) {
            confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_ll.setVisibility(View.GONE);
        } else {
            confirm_order_choose_store_ll.setVisibility(View.GONE);
            confirm_order_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
            confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
        }

        // Coupon lookup with "0" and the product id. A result with a coupon lands in case 6 and
        // triggers a recalculation.
        mPresenter.userCoupon(Message.obtain(this, "msg"),
                LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0", productId);
    }

    /**
     * Rebuilds price, num and discountPrice from mData plus coupon, freight and the coin
     * deduction. It is called after the initial load, a freight result, a coupon change, and on
     * every non-membership path.
     */
    private void initOrderData() {
        price = 0.0;
        num = 0;
        for (int i = 0; i < mData.size(); i++) {
            price += Double.parseDouble(mData.get(i).getPrice()) * Integer.parseInt(mData.get(i).getNumber());
            num += Integer.parseInt(mData.get(i).getNumber());
            // After the loop discountPrice equals price. If mData is empty the loop never runs, so
            // price is 0 while discountPrice keeps its earlier value.
            discountPrice = price;
        }
        confirm_order_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(price));
        // Four cases: freight and coupon, freight only, coupon only, neither. Example with price
        // 35 and freight 6: coupon 10 gives 31, coupon 40 gives 6 (only freight is charged), no
        // coupon gives 41.
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice = discountPrice + Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = price + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            // Without freight, a coupon at least as large as the price shows "0", but
            // discountPrice stays at the negative value (35 − 40 = −5). It still counts as ≤ 0 for
            // zero payment in handleMessage.
            if (couponBean != null) {
                discountPrice = price - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            }
        }
        // discountPrice was rebuilt from scratch above, so a coin deduction that is still ticked
        // is applied again. Example: 41 with a deduction of 1.5 shows 39.5.
        if (confirmCoinChb.isChecked()) {
            discountPrice -= check.getDeductionMoney();
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        }
        // num is the sum of all quantities. For example, rows with numbers "2" and "1" show a
        // count of 3.
        confirm_order_number_tv.setText("共" + num + "件");
    }

    /**
     * Sets the membership delivery rows and totals. It runs from initData and after a gift
     * combination is chosen. The totals start from vipPrice, not from the item sum.
     */
    private void initVipOrderData() {
        // productType is null when neither the intent nor a chosen combination supplied it. The
        // row setup is then skipped and only the totals below run.
        if (productType != null) {
            if (productType.equals("0")) {
                confirm_order_delivery_method_check.setText("店铺自提");
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            } else {
                confirm_order_service_tips_tv.setVisibility(View.VISIBLE);
                confirm_order_delivery_method_check.setVisibility(View.GONE);
                confirm_order_store_rl.setVisibility(View.VISIBLE);
                confirm_order_store_ll.setVisibility(View.GONE);
                confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                confirm_order_address_rl.setVisibility(View.GONE);
                confirm_order_shipping_rl.setVisibility(View.GONE);
            }
            confirm_order_choose_ll.setVisibility(View.VISIBLE);
            confirm_order_tip_rl.setVisibility(View.GONE);

        }
        // Running sum of gift item values. The price text is set inside the loop with the raw
        // double, so it ends as the full sum, for example "￥59.0". An empty list leaves the
        // earlier text.
        pruductPrice = 0.0;
        for (int i = 0; i < mData.size(); i++) {
            pruductPrice += Double.parseDouble(mData.get(i).getPrice()) * Integer.parseInt(mData.get(i).getNumber());
            Integer.parseInt(mData.get(i).getNumber());
            confirm_order_price_tv.setText("￥" + pruductPrice);
        }
        // vipPrice must parse as a number. Both price and the payable total restart from it, and
        // then coupon and freight are applied with the same four cases as initOrderData.
        price = Double.parseDouble(vipPrice);
        discountPrice = Double.parseDouble(vipPrice);
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = discountPrice - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice = discountPrice + Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = discountPrice + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            if (couponBean != null) {
                discountPrice = discountPrice - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
            }
        }
        // discountPrice has just been reset from vipPrice, so a points deduction that is
        // already ticked must be subtracted again here.
        if (confirmOrderJfChb.isChecked()) {
            discountPrice -= deductionPrices;
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        }
        // The item count is hidden in membership flows, since the total comes from vipPrice rather
        // than from item quantities.
        confirm_order_number_tv.setVisibility(View.GONE);
        // Repeats the store display because the row setup above resets it to the choose-store
        // prompt.
        if (allianceBusinessBean == null) {
            confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_ll.setVisibility(View.GONE);
        } else {
            confirm_order_choose_store_ll.setVisibility(View.GONE);
            confirm_order_store_ll.setVisibility(View.VISIBLE);
            confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
            confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
        }

    }

    private void initListener() {
        // This activity handles every row click in onClick, which dispatches on the view id.
        title_back_img.setOnClickListener(this);
        confirm_order_store_rl.setOnClickListener(this);
        confirm_order_address_rl.setOnClickListener(this);
        confirm_order_coupon_rl.setOnClickListener(this);
        confirm_order_ok_rl.setOnClickListener(this);
        confirm_order_vip_order_ll.setOnClickListener(this);
        member_purchase_auto_pay_agreement.setOnClickListener(this);
        // Ticking shows the matte and drops the popup below the checkbox. When the popup closes by
        // a selection or an outside touch, PoponDismissListener unticks the box, and that
        // re-enters this listener to hide the matte again.
        confirm_order_delivery_method_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirm_order_matte.setVisibility(View.VISIBLE);
                    deliveryMethodWindow.showAsDropDown(findViewById(R.id.confirm_order_delivery_method_check));
                } else {
                    deliveryMethodWindow.dismiss();
                    confirm_order_matte.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Membership recalculation used when type is "2" after a coupon or freight change. It rebuilds
     * both the gift value shown as price and the payable total, which starts from vipPrice.
     */
    private void vipCouponOrderData() {
        pruductPrice = 0.0;
        double pice = 0;
        // Example: rows 20 × 2 and 15 × 1 give pice 55, which becomes the starting pruductPrice.
        for (int i = 0; i < mData.size(); i++) {
            pice = pice + (Double.parseDouble(mData.get(i).getPrice()) * Integer.parseInt(mData.get(i).getNumber()));
            Integer.parseInt(mData.get(i).getNumber());
        }
        pruductPrice = pice;
        // Same four cases as the payable total. Without freight, a coupon larger than the item
        // value clamps pruductPrice to 0.0, while the payable total below is left negative.
        if (freightBean != null) {
            if (couponBean != null) {
                pruductPrice = pruductPrice - Double.parseDouble(couponBean.getMoney());
                if (pruductPrice <= 0) {
                    pruductPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    pruductPrice = pruductPrice + Double.parseDouble(freightBean.getFreight());
                }
            } else {
                pruductPrice = pruductPrice + Double.parseDouble(freightBean.getFreight());
            }
        } else {
            if (couponBean != null) {
                pruductPrice = pruductPrice - Double.parseDouble(couponBean.getMoney());
                if (pruductPrice <= 0) {
                    pruductPrice = 0.0;
                }
            }
        }
        // The gift value is formatted here, unlike the raw value that initVipOrderData shows.
        confirm_order_price_tv.setText("￥" + StringUtils.floadFormatStrTwoPoint(pruductPrice));


        // The payable total restarts from vipPrice. With vipPrice 99, coupon 10 and freight 6 it
        // becomes 95.
        price = Double.parseDouble(vipPrice);
        discountPrice = Double.parseDouble(vipPrice);
        if (freightBean != null) {
            if (couponBean != null) {
                discountPrice = discountPrice - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    discountPrice = Double.parseDouble(freightBean.getFreight());
                } else {
                    discountPrice = discountPrice + Double.parseDouble(freightBean.getFreight());
                }
            } else {
                discountPrice = discountPrice + Double.parseDouble(freightBean.getFreight());
            }
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        } else {
            if (couponBean != null) {
                discountPrice = discountPrice - Double.parseDouble(couponBean.getMoney());
                if (discountPrice <= 0) {
                    confirm_order_total_price_tv.setText("0");
                } else {
                    confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                }
            } else {
                // With no coupon and no freight the total shows vipPrice as is. Any points
                // deduction is applied below.
                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(Double.parseDouble(vipPrice)));
            }
        }
        // Reapplied for the same reason as in initVipOrderData: discountPrice was just reset, so a
        // ticked points box has to subtract again.
        if (confirmOrderJfChb.isChecked()) {
            discountPrice -= deductionPrices;
            confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
        }
        confirm_order_number_tv.setVisibility(View.GONE);
    }

    @Override
    public ConfirmOrderPresenter obtainPresenter() {
        // Presenter built from the app component. Its callbacks reach this view through
        // handleMessage.
        return new ConfirmOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The guard keeps repeated requests from calling show on a dialog that is already showing.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Dismisses the loading dialog before the message appears. Preconditions.checkNotNull
        // throws on a null message.
        loading.dismiss();
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.what picks the result type: 0 and 5 are order creation, 1 a membership signature, 2
        // the zero-payment completion, 3 an address, 4 freight, 6 a coupon, 7 bank cards, 8 the
        // deduction check.
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                // Wrapped result. Only code "200" counts as success. Any other code shows the
                // error text carried in the SignBean data.
                BaseJson baseJson = (BaseJson) msg.obj;
                if (baseJson.getCode().equals("200")) {
                    orderId = ((SignBean) baseJson.getData()).getOrderId();
                    // A total of zero or less, including a negative total left by a large coupon,
                    // goes to zeroPay with the returned sign instead of the payment screen.
                    if (discountPrice <= 0) {
                        mPresenter.zeroPay(Message.obtain(this, "msg"),
                                ((SignBean) baseJson.getData()).getSign());
                    } else {
                        // discountPrice already includes freight, but price does not, so freight
                        // is added to price here. For example, price 35 plus freight 6 is sent as
                        // "41.0".
                        if(freightBean!=null){
                            price+=Double.parseDouble(freightBean.getFreight());
                        }
                        // Request code 0x543 has no branch in onActivityResult, and finish()
                        // follows at once, so the payment screen carries the order from here on.
                        startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                                .putExtra("productId", productId)
                                .putExtra("productType", productType)
                                .putExtra("modeDistribution", deliveryMethod)
                                .putExtra("from", from)
                                .putExtra("price", price+"")
                                .putExtra("skuBean", skuBean)
                                .putExtra("discountPrice", discountPrice+"")
                                .putExtra("sign", ((SignBean) baseJson.getData()).getSign())
                                .putExtra("orderId", ((SignBean) baseJson.getData()).getOrderId())
                                .putExtra("type", "1"), 0x543);
                        finish();
                    }
                } else {
                    ArtUtils.makeText(this, ((SignBean) baseJson.getData()).getError());
                }
                break;
            case 1:
                // Membership result delivered as a bare SignBean, with no code check and no order
                // id. It is sent with type "2" and the gift value as price.
                SignBean data = (SignBean) msg.obj;
                if (discountPrice <= 0) {
                    mPresenter.zeroPay(Message.obtain(this, "msg"), data.getSign());
                } else {
                    if(freightBean!=null){
                        pruductPrice+=Double.parseDouble(freightBean.getFreight());
                    }
                    startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                            .putExtra("from", from)
                            .putExtra("price", pruductPrice+"")
                            .putExtra("discountPrice", discountPrice+"")
                            .putExtra("sign", data.getSign())
                            .putExtra("type", "2"), 0x543);
                    finish();
                }
                break;
            case 2:
                // Completion screen after zero payment. The membership flow passes only price "0"
                // and type. Other flows also pass the product, delivery method and the orderId
                // saved in case 0.
                if (type != null && type.equals("2")) {
                    startActivity(new Intent(this, PaymentCompletedActivity.class)
                            .putExtra("price", "0")
                            .putExtra("type", type));
                    finish();
                } else {
                    startActivity(new Intent(this, PaymentCompletedActivity.class)
                            .putExtra("productId", productId)
                            .putExtra("price", "0")
                            .putExtra("productType", productType)
                            .putExtra("from", from)
                            .putExtra("orderId", orderId)
                            .putExtra("modeDistribution", deliveryMethod)
                            .putExtra("type", "1"));
                    finish();
                }
                break;
            case 3:
                // Stores the address so store and platform delivery can submit. It fills the
                // address row and swaps the choose-address prompt for it.
                addressBean = (AddressBean) msg.obj;
                confirm_order_store_address_name_tv.setText(addressBean.getConsignee());
                confirm_order_store_address_phone_tv.setText(addressBean.getPhone());
                confirm_order_store_address_details_tv.setText(addressBean.getCity() + addressBean.getSite());
                confirm_order_choose_address_ll.setVisibility(View.GONE);
                confirm_order_address_ll.setVisibility(View.VISIBLE);
                break;
            case 4:
                // freightBean is kept even when its type is "0". That type hides the shipping row
                // and shows the tips without recomputing, and the store delivery submit paths then
                // show the out-of-range message, because they require type "1".
                freightBean = (FreightBean) msg.obj;
                if (freightBean.getType().equals("0")) {
                    confirm_order_shipping_rl.setVisibility(View.GONE);
                    confirm_order_tips_tv.setVisibility(View.VISIBLE);
                } else {

                    confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                    confirm_order_tips_tv.setVisibility(View.GONE);
                    confirm_order_shipping_tv.setText("¥" + freightBean.getFreight());
                    // Only a chargeable freight triggers a recalculation, using the method that
                    // fits the flow.
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                }
                break;
            case 5:
                // Order-creation result delivered as a bare SignBean without a code check. It
                // opens the payment screen like case 0, but without the skuBean extra.
                SignBean datas = (SignBean) msg.obj;
                if (discountPrice <= 0) {
                    mPresenter.zeroPay(Message.obtain(this, "msg"),
                            datas.getSign());
                } else {
                    if(freightBean!=null){
                        price+=Double.parseDouble(freightBean.getFreight());
                    }
                    startActivityForResult(new Intent(this, OrderPaymentActivity.class)
                            .putExtra("productId", productId)
                            .putExtra("productType", productType)
                            .putExtra("modeDistribution", deliveryMethod)
                            .putExtra("from", from)
                            .putExtra("price", price+"")
                            .putExtra("discountPrice", discountPrice+"")
                            .putExtra("sign", datas.getSign())
                            .putExtra("orderId", datas.getOrderId())
                            .putExtra("type", "1"), 0x543);
                    finish();
                }
                break;
            case 6:
                // A null result leaves the coupon unchanged. Otherwise the coupon amount is shown
                // with a leading minus and the total is recomputed.
                if (msg.obj != null) {
                    couponBean = (CouponBean) msg.obj;
                    confirm_order_coupon_tv.setText("-￥" + couponBean.getMoney());
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                }
                break;
            case 7:
                List<BankCardBean> bankCardBeans = (List<BankCardBean>) msg.obj;
                // Only the first card is used, and only for the "vip" flow. An empty list leaves
                // bandCardId as it was.
                if (bankCardBeans.size() > 0&&from.equals("vip")) {
                    bandCardId = bankCardBeans.get(0).getBindBankCardId();
                }
                break;
            case 8:
                // Replaces the initial empty check, so initOrderData uses the new deduction money
                // from now on.
                check = (DuctionCheck)msg.obj;
                if(check.getIsDeductible()==1){
                    // The listener is attached before setChecked(true), so the automatic tick
                    // already subtracts the deduction and sets ifDeduction to 1. Example:
                    // available 200, need 150, deduction 1.5 turns a total of 35 into 33.5.
                    confirmCoinChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(isChecked){
                                discountPrice-=check.getDeductionMoney();
                                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                                ifDeduction = 1;
                            }else {
                                discountPrice+=check.getDeductionMoney();
                                confirm_order_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(discountPrice));
                                ifDeduction = 0;
                            }

                        }
                    });
                    // The row stays hidden and unticked when the available coins are fewer than
                    // the needed coins, even if the check reports the order as deductible.
                    if(check.getAvailableCoin()>=check.getNeedCoin()){
                        confirmOrderCoinRl.setVisibility(View.VISIBLE);
                        confirmCoinTv.setText("共" + check.getAvailableCoin()+ "小圆圈币，可用" + check.getNeedCoin() + "小圆圈币抵扣￥" + check.getDeductionMoney());
                        confirmCoinChb.setChecked(true);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Picker request codes and the result codes checked in onActivityResult: store 0x763 with
        // 0x159, address 0x951 with 0x456, coupon 0x863 with 0x752, combination 0x915 with 0x521.
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.confirm_order_store_rl:
                startActivityForResult(new Intent(this, ChooseStoreActivity.class), 0x763);
                break;
            case R.id.confirm_order_address_rl:
                startActivityForResult(new Intent(this, AddressListActivity.class)
                        .putExtra("type", "1"), 0x951);
                break;
            case R.id.confirm_order_coupon_rl:
                startActivityForResult(new Intent(ConfirmOrderActivity.this, CouponNewActivity.class)
                        .putExtra("type", "2")
                        .putExtra("productId", productId), 0x863);
                break;
            case R.id.confirm_order_ok_rl:
                // Type "2" submits a membership order and "3" a gift order. Every other type, null
                // included, goes to setOrder.
                if (type != null && type.equals("2")) {
                    vipOrderAdd();
                } else if (type != null && type.equals("3")) {
                    giftOrder();
                } else {
                    setOrder();
                }
                break;
            case R.id.confirm_order_vip_order_ll:
                startActivityForResult(new Intent(ConfirmOrderActivity.this,
                        ChooseCombinationActivity.class).putExtra("vipId", vipId), 0x915);
                break;
            case R.id.member_purchase_auto_pay_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class)
                        .putExtra("type", "AutoPayAgreement"));
                break;
        }

    }

    /**
     * Checks the needed selections and sends the product or cart order. A SKU purchase uses
     * orderAdd and a cart uses productOrder or comboOrder, with the freight amount and ifDeduction
     * where the branch requires them.
     */
    private void setOrder() {
        if (!TextUtils.isEmpty(productType) && productType.equals("0")) {
            switch (deliveryMethod) {
                // Pickup needs a store, the address is optional and the freight sent is "0". An
                // empty addressId or couponId means none was chosen.
                case "0":
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    String addressId = "";
                    if (addressBean != null) {
                        addressId = addressBean.getId();
                    }
                    String couponId = "";
                    if (couponBean != null) {
                        couponId = couponBean.getId();
                    }
                    if (skuBean != null) {
                        mPresenter.orderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                skuBean.getId(), skuBean.getSkuId(),
                                skuBean.getNumber(), allianceBusinessBean.getId(), addressId,
                                couponId, deliveryMethod, "0",ifDeduction);
                    } else {
                        if (mData != null) {
                            // Comma-joined cart ids with no leading comma. For example, ids 11, 12
                            // and 13 give "11,12,13", and an empty list gives "".
                            String shoppingCartIds = "";
                            for (int i = 0; i < mData.size(); i++) {
                                if (shoppingCartIds == null || shoppingCartIds.equals("")) {
                                    shoppingCartIds = shoppingCartIds + mData.get(i).getId();
                                } else {
                                    shoppingCartIds = shoppingCartIds + "," + mData.get(i).getId();
                                }
                            }
                            mPresenter.productOrder(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    shoppingCartIds, allianceBusinessBean.getId(), addressId,
                                    couponId, deliveryMethod, "0",ifDeduction);
                        }
                    }
                    break;
                // Store delivery needs both store and address, and it only submits when the
                // freight result is type "1". Otherwise it shows the out-of-range message and
                // sends nothing.
                case "1":
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String couponId1 = "";
                    if (couponBean != null) {
                        couponId1 = couponBean.getId();
                    }
                    if (skuBean != null) {
                        if (freightBean != null && freightBean.getType().equals("1")) {
                            mPresenter.orderAdd(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    skuBean.getId(), skuBean.getSkuId(),
                                    skuBean.getNumber(), allianceBusinessBean.getId(), addressBean.getId(),
                                    couponId1, deliveryMethod, freightBean.getFreight(),ifDeduction);
                        } else {
                            ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                        }
                    } else {
                        if (mData != null) {
                            String shoppingCartIds = "";
                            for (int i = 0; i < mData.size(); i++) {
                                if (shoppingCartIds == null || shoppingCartIds.equals("")) {
                                    shoppingCartIds = shoppingCartIds + mData.get(i).getId();
                                } else {
                                    shoppingCartIds = shoppingCartIds + "," + mData.get(i).getId();
                                }
                            }
                            if (freightBean != null && freightBean.getType().equals("1")) {
                                mPresenter.productOrder(Message.obtain(this, "msg"),
                                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                        shoppingCartIds, allianceBusinessBean.getId(), addressBean.getId(),
                                        couponId1, deliveryMethod, freightBean.getFreight(),ifDeduction);
                            } else {
                                ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                            }
                        }
                    }
                    break;
                case "2":
                    // Platform delivery treats the store as optional and sends an empty id without
                    // one.
                    String id = "";
                    if (allianceBusinessBean != null) {
                        id = allianceBusinessBean.getId();
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String couponId2 = "";
                    if (couponBean != null) {
                        couponId2 = couponBean.getId();
                    }
                    // Without a freight result this only requests freight and returns. The buyer
                    // must press confirm again after case 4 has filled freightBean.
                    if (freightBean == null) {
                        mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                        return;
                    }
                    if (skuBean != null) {
                        mPresenter.orderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                skuBean.getId(), skuBean.getSkuId(),
                                skuBean.getNumber(), id, addressBean.getId(),
                                couponId2, deliveryMethod, freightBean.getFreight(),ifDeduction);
                    } else {
                        if (mData != null) {
                            String shoppingCartIds = "";
                            for (int i = 0; i < mData.size(); i++) {
                                if (shoppingCartIds == null || shoppingCartIds.equals("")) {
                                    shoppingCartIds = shoppingCartIds + mData.get(i).getId();
                                } else {
                                    shoppingCartIds = shoppingCartIds + "," + mData.get(i).getId();
                                }
                            }
                            mPresenter.productOrder(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    shoppingCartIds, id, addressBean.getId(),
                                    couponId2, deliveryMethod, freightBean.getFreight(),ifDeduction);
                        }
                    }
                    break;
            }
        } else {
            // For a productType other than "0", a store is required. Delivery method and freight
            // are sent as "0", and carts go through comboOrder, which takes no ifDeduction.
            if (allianceBusinessBean == null) {
                ArtUtils.makeText(this, "请选择店铺");
                return;
            }
            String addressId = "";
            if (addressBean != null) {
                addressId = addressBean.getId();
            }
            String couponId = "";
            if (couponBean != null) {
                couponId = couponBean.getId();
            }
            if (skuBean != null) {
                mPresenter.orderAdd(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        skuBean.getId(), skuBean.getSkuId(),
                        skuBean.getNumber(), allianceBusinessBean.getId(), addressId,
                        couponId, "0", "0",ifDeduction);
            } else {
                if (mData != null) {
                    String shoppingCartIds = "";
                    for (int i = 0; i < mData.size(); i++) {
                        if (shoppingCartIds == null || shoppingCartIds.equals("")) {
                            shoppingCartIds = shoppingCartIds + mData.get(i).getId();
                        } else {
                            shoppingCartIds = shoppingCartIds + "," + mData.get(i).getId();
                        }
                    }
                    mPresenter.comboOrder(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            shoppingCartIds, allianceBusinessBean.getId(), addressId,
                            couponId, "0");
                }
            }
        }
    }

    /**
     * Membership submit. It uses the same delivery rules as setOrder, after requiring a chosen
     * combination whenever the combination row is visible.
     */
    private void vipOrderAdd() {
        // The check only applies while the row is visible. With ifVip empty or "0" the row is
        // hidden, and an empty combinationIds is sent.
        if (confirm_order_vip_order_ll.getVisibility() == View.VISIBLE) {
            if (combinationIds == null || combinationIds.equals("")) {
                ArtUtils.makeText(this, "请选择赠送组合");
                return;
            }
        }
        if (!TextUtils.isEmpty(productType) && productType.equals("0")) {
            switch (deliveryMethod) {
                case "0":
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    String addressId = "";
                    if (addressBean != null) {
                        addressId = addressBean.getId();
                    }
                    String couponId = "";
                    if (couponBean != null) {
                        couponId = couponBean.getId();
                    }
                    // Only the pickup branch checks for a bound card. With validity 1, no card id
                    // and quick pay enabled, it opens the bind dialog and does not submit.
                    if (validity == 1 ) {
                        if(TextUtils.isEmpty(bandCardId) && MyApplication.bankQuickPay!=0){
                            showbindBankCardDialog();
                        }else {
                            mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                    vipId,vipTypeId,
                                    combinationIds, allianceBusinessBean.getId(), addressId,
                                    couponId, deliveryMethod, vipType, "0", automaticRenewal,bandCardId,ifDeduction);
                        }
                    } else {

                        mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                vipId,vipTypeId,
                                combinationIds, allianceBusinessBean.getId(), addressId,
                                couponId, deliveryMethod, vipType, "0", automaticRenewal,bandCardId,ifDeduction);
                    }
                    break;
                case "1":
                    if (allianceBusinessBean == null) {
                        ArtUtils.makeText(this, "请选择店铺");
                        return;
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String couponId1 = "";
                    if (couponBean != null) {
                        couponId1 = couponBean.getId();
                    }
                    String allianceId1 = "";
                    if (allianceBusinessBean != null) {
                        allianceId1 = allianceBusinessBean.getId();
                    }
                    String addressId1 = "";
                    if (addressBean != null) {
                        addressId1 = addressBean.getId();
                    }
                    // The order is sent only when the freight result is type "1". Otherwise the
                    // out-of-range message appears and nothing is sent.
                    if (freightBean != null && freightBean.getType().equals("1")) {
                        mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                                LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                                vipId,vipTypeId,
                                combinationIds, allianceId1, addressId1,
                                couponId1, deliveryMethod,
                                vipType, freightBean.getFreight(), automaticRenewal,bandCardId,ifDeduction);
                    } else {
                        ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                    }
                    break;
                case "2":
                    String id = "";
                    if (allianceBusinessBean != null) {
                        id = allianceBusinessBean.getId();
                    }
                    if (addressBean == null) {
                        ArtUtils.makeText(this, "请选择收货地址");
                        return;
                    }
                    String couponId2 = "";
                    if (couponBean != null) {
                        couponId2 = couponBean.getId();
                    }
                    String addressId2 = "";
                    if (addressBean != null) {
                        addressId2 = addressBean.getId();
                    }
                    // As in setOrder, a missing freight result only starts a freight request, and
                    // the buyer has to confirm again.
                    if (freightBean == null) {
                        mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                        return;
                    }
                    mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            vipId,vipTypeId,
                            combinationIds, id, addressId2,
                            couponId2, deliveryMethod, vipType, freightBean.getFreight(), automaticRenewal,bandCardId,ifDeduction);
                    break;
            }
        } else {
            // For a productType other than "0" a store is required, and freight is sent as "0".
            if (allianceBusinessBean == null) {
                ArtUtils.makeText(this, "请选择店铺");
                return;
            }
            String addressId = "";
            if (addressBean != null) {
                addressId = addressBean.getId();
            }
            String couponId = "";
            if (couponBean != null) {
                couponId = couponBean.getId();
            }
            mPresenter.vipOrderAdd(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                    vipId,vipTypeId,
                    combinationIds, allianceBusinessBean.getId(), addressId,
                    couponId, deliveryMethod, vipType, "0", automaticRenewal,bandCardId,ifDeduction);
        }
    }

    private void giftOrder() {
        // Builds the comma-joined cart ids first, for example "11,12". Every delivery branch sends
        // the same string.
        String shoppingCartIds = "";
        for (int i = 0; i < mData.size(); i++) {
            if (shoppingCartIds == null || shoppingCartIds.equals("")) {
                shoppingCartIds = shoppingCartIds + mData.get(i).getId();
            } else {
                shoppingCartIds = shoppingCartIds + "," + mData.get(i).getId();
            }
        }
        // Same delivery rules as setOrder but with no productType check, and giftOrder takes no
        // ifDeduction argument.
        switch (deliveryMethod) {
            case "0":
                if (allianceBusinessBean == null) {
                    ArtUtils.makeText(this, "请选择店铺");
                    return;
                }
                String addressId = "";
                if (addressBean != null) {
                    addressId = addressBean.getId();
                }
                String couponId = "";
                if (couponBean != null) {
                    couponId = couponBean.getId();
                }
                mPresenter.giftOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        shoppingCartIds, allianceBusinessBean.getId(), addressId,
                        couponId, deliveryMethod, "0");
                break;
            case "1":
                if (allianceBusinessBean == null) {
                    ArtUtils.makeText(this, "请选择店铺");
                    return;
                }
                if (addressBean == null) {
                    ArtUtils.makeText(this, "请选择收货地址");
                    return;
                }
                String couponId1 = "";
                if (couponBean != null) {
                    couponId1 = couponBean.getId();
                }
                String allianceId1 = "";
                if (allianceBusinessBean != null) {
                    allianceId1 = allianceBusinessBean.getId();
                }
                String addressId1 = "";
                if (addressBean != null) {
                    addressId1 = addressBean.getId();
                }
                if (freightBean != null && freightBean.getType().equals("1")) {
                    mPresenter.giftOrder(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            shoppingCartIds, allianceId1, addressId1,
                            couponId1, deliveryMethod, freightBean.getFreight());
                } else {
                    ArtUtils.makeText(this, "超出配送距离，请替换店铺或收货地址");
                }
                break;
            case "2":
                String id = "";
                if (allianceBusinessBean != null) {
                    id = allianceBusinessBean.getId();
                }
                if (addressBean == null) {
                    ArtUtils.makeText(this, "请选择收货地址");
                    return;
                }
                String couponId2 = "";
                if (couponBean != null) {
                    couponId2 = couponBean.getId();
                }
                String addressId2 = "";
                if (addressBean != null) {
                    addressId2 = addressBean.getId();
                }
                if (freightBean == null) {
                    mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                    return;
                }
                mPresenter.giftOrder(Message.obtain(this, "msg"),
                        LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        shoppingCartIds, id, addressId2,
                        couponId2, deliveryMethod, freightBean.getFreight());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Store picker result. It stores the store in StoreCache, the cache initData reads, and
        // shows it.
        if (requestCode == 0x763) {
            if (resultCode == 0x159 && data != null) {
                allianceBusinessBean = (AllianceBusinessBean) data.getSerializableExtra("allianceBusinessBean");
                StoreCache.save(allianceBusinessBean);
                confirm_order_store_store_name_tv.setText(allianceBusinessBean.getName());
                confirm_order_store_store_address_tv.setText(allianceBusinessBean.getStoreSite() + allianceBusinessBean.getSiteExplain());
                confirm_order_choose_store_ll.setVisibility(View.GONE);
                confirm_order_store_ll.setVisibility(View.VISIBLE);
                // With store delivery and a known address, the distance is recalculated and
                // freight fetched for it.
                if (allianceBusinessBean != null && addressBean != null && deliveryMethod.equals("1")) {
                    double distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                            Double.parseDouble(allianceBusinessBean.getLongitude())),
                            new LatLng(Double.parseDouble(addressBean.getLatitude()),
                                    Double.parseDouble(addressBean.getLongitude())));
                    // DistanceUtil returns metres, and the result is rounded to whole kilometres:
                    // 2499 m gives 2.499 and sends "2", while 2500 m gives 2.5 and sends "3".
                    this.distance = Math.round(distance / 1000) + "";
                    mPresenter.getFreight(Message.obtain(this, "msg"), this.distance, deliveryMethod);
                }
            }
        }
        if (requestCode == 0x951) {
            // Address picker result. The address is shown, and freight is refreshed where the
            // delivery method needs it.
            if (resultCode == 0x456 && data != null) {
                addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                confirm_order_store_address_name_tv.setText(addressBean.getConsignee());
                confirm_order_store_address_phone_tv.setText(addressBean.getPhone());
                confirm_order_store_address_details_tv.setText(addressBean.getCity() + addressBean.getSite());
                confirm_order_choose_address_ll.setVisibility(View.GONE);
                confirm_order_address_ll.setVisibility(View.VISIBLE);

                // With both store and address set, only store delivery fetches freight here. With
                // no store, only platform delivery fetches it, with an empty distance.
                if (allianceBusinessBean != null && addressBean != null) {
                    if (deliveryMethod.equals("1")) {
                        double distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                                Double.parseDouble(allianceBusinessBean.getLongitude())),
                                new LatLng(Double.parseDouble(addressBean.getLatitude()),
                                        Double.parseDouble(addressBean.getLongitude())));
                        this.distance = Math.round(distance / 1000) + "";
                        mPresenter.getFreight(Message.obtain(this, "msg"), this.distance, deliveryMethod);
                    }
                } else {
                    if (deliveryMethod.equals("2")) {
                        mPresenter.getFreight(Message.obtain(this, "msg"), "", deliveryMethod);
                    }
                }
            }
        }
        if (requestCode == 0x863) {
            // Coupon picker result. A true "clear" extra removes the coupon and empties its text.
            // Otherwise the returned coupon is shown. Either way the total is recomputed for the
            // current flow.
            if (resultCode == 0x752 && data != null) {
                if (data.getBooleanExtra("clear", false)) {
                    couponBean = null;
                    confirm_order_coupon_tv.setText("");
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                } else {
                    couponBean = (CouponBean) data.getSerializableExtra("couponBean");
                    confirm_order_coupon_tv.setText("-￥" + couponBean.getMoney());
                    if (type != null && type.equals("2")) {
                        vipCouponOrderData();
                    } else {
                        initOrderData();
                    }
                }
            }
        }
        if (requestCode == 0x915) {
            // Combination picker result. The list is cleared and refilled from the combination's
            // products, and productType takes the combination's type, which changes the branch
            // vipOrderAdd takes.
            if (resultCode == 0x521 && data != null) {
                mData.clear();
                vipCombinationBean = (VipCombinationBean) data.getSerializableExtra("vipCombinationBean");
                combinationIds = vipCombinationBean.getCombinationId();
                productType = vipCombinationBean.getType();
                for (int i = 0; i < vipCombinationBean.getProduct().size(); i++) {
                    ShoppingCartBean dataBean = new ShoppingCartBean();
                    dataBean.setImage(vipCombinationBean.getProduct().get(i).getCoverImg());
                    dataBean.setName(vipCombinationBean.getProduct().get(i).getProductNme());
                    dataBean.setPrice(vipCombinationBean.getProduct().get(i).getPrice());
                    dataBean.setNumber(vipCombinationBean.getProduct().get(i).getProductCount());
                    dataBean.setValue(vipCombinationBean.getProduct().get(i).getValue());
                    dataBean.setId(vipCombinationBean.getProduct().get(i).getProductId());
                    mData.add(dataBean);
                    confirmOrderAdapter.notifyDataSetChanged();
                }
                // Hides the choose-products prompt, then initVipOrderData recomputes the totals
                // and delivery rows from the new list.
                confirm_order_chose_product_ll.setVisibility(View.GONE);
                initVipOrderData();
            }
        }
    }

    private void initScreen() {
        // Builds the delivery-method popup once. initListener then only shows and dismisses this
        // same window.
        View view = getLayoutInflater().inflate(R.layout.popup_windows_delivery_method, null);
        deliveryMethodWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        deliveryMethodWindow.setTouchable(true);
        deliveryMethodWindow.setOutsideTouchable(true);
        deliveryMethodWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // On dismissal the listener restores the window alpha and unticks the delivery checkbox,
        // which hides the matte.
        deliveryMethodWindow.setOnDismissListener(new PoponDismissListener());
        delivery_method_rg = view.findViewById(R.id.delivery_method_rg);
        delivery_method_shop_mention_rb = view.findViewById(R.id.delivery_method_shop_mention_rb);
        delivery_method_store_delivery_rb = view.findViewById(R.id.delivery_method_store_delivery_rb);
        delivery_method_platform_delivery_rb = view.findViewById(R.id.delivery_method_platform_delivery_rb);
        // Each choice sets deliveryMethod, enlarges its own text to 16 while the others go to 15,
        // and switches the store, address and shipping rows. The popup closes afterwards.
        delivery_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.delivery_method_shop_mention_rb:
                        deliveryMethod = "0";
                        delivery_method_shop_mention_rb.setTextSize(16);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺自提");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.GONE);
                        confirm_order_shipping_rl.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        // A store already chosen replaces the choose-store prompt at once.
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }

                        break;
                    case R.id.delivery_method_store_delivery_rb:
                        deliveryMethod = "1";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(16);
                        delivery_method_platform_delivery_rb.setTextSize(15);
                        confirm_order_delivery_method_check.setText("店铺配送");
                        confirm_order_store_rl.setVisibility(View.VISIBLE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_store_ll.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_store_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        if (allianceBusinessBean != null) {
                            confirm_order_choose_store_ll.setVisibility(View.GONE);
                            confirm_order_store_ll.setVisibility(View.VISIBLE);
                        }
                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        // Freight for store delivery depends on distance, so it is only requested
                        // when both ends are known. Otherwise the store or address picker requests
                        // it later.
                        if (addressBean != null && allianceBusinessBean != null) {
                            double distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(allianceBusinessBean.getLatitude()),
                                    Double.parseDouble(allianceBusinessBean.getLongitude())),
                                    new LatLng(Double.parseDouble(addressBean.getLatitude()),
                                            Double.parseDouble(addressBean.getLongitude())));
                            ConfirmOrderActivity.this.distance = Math.round(distance / 1000) + "";
                            mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), ConfirmOrderActivity.this.distance, deliveryMethod);
                        }
                        break;
                    case R.id.delivery_method_platform_delivery_rb:
                        deliveryMethod = "2";
                        delivery_method_shop_mention_rb.setTextSize(15);
                        delivery_method_store_delivery_rb.setTextSize(15);
                        delivery_method_platform_delivery_rb.setTextSize(16);
                        confirm_order_delivery_method_check.setText("平台配送");
                        // Platform delivery hides the store row and always requests freight, with
                        // an empty distance.
                        confirm_order_store_rl.setVisibility(View.GONE);
                        confirm_order_address_rl.setVisibility(View.VISIBLE);
                        confirm_order_shipping_rl.setVisibility(View.VISIBLE);
                        confirm_order_choose_address_ll.setVisibility(View.VISIBLE);
                        confirm_order_address_ll.setVisibility(View.GONE);
                        confirm_order_tips_tv.setVisibility(View.GONE);

                        if (addressBean != null) {
                            confirm_order_choose_address_ll.setVisibility(View.GONE);
                            confirm_order_address_ll.setVisibility(View.VISIBLE);
                        }
                        mPresenter.getFreight(Message.obtain(ConfirmOrderActivity.this, "msg"), "", deliveryMethod);
                        break;
                }
                confirm_order_delivery_method_check.setTextColor(ContextCompat.getColor(ConfirmOrderActivity.this, R.color.color_786bb0));
                // Dismissing fires PoponDismissListener, which unticks the delivery checkbox.
                deliveryMethodWindow.dismiss();
            }
        });
    }

    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full window alpha and unticks the checkbox, keeping the checkbox state, the
            // matte and the popup in step after any kind of dismissal.
            backgroundAlpha(1f);
            confirm_order_delivery_method_check.setChecked(false);
        }
    }

    //设置屏幕背景透明效果
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets the window attributes again so
        // the change takes effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // An alpha of 1 clears the dim-behind flag; any other value adds it. Here the only caller
        // passes 1f.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches the bank cards again when this activity receives a new intent, so a card bound
        // in the meantime can fill bandCardId through case 7.
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }
    private void showbindBankCardDialog() {
        // Bind-card prompt opened by vipOrderAdd. Confirm closes it and opens card entry with
        // "from" set to this activity. Cancel only closes it, and the order is not submitted
        // either way.
        AlertDialog.Builder builder = new AlertDialog.Builder(ConfirmOrderActivity.this, R.style.dialog);
        View view = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.dialog_bind_bankcard, null);
        TextView confirm = view.findViewById(R.id.confirm_tv);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                startActivity(new Intent(ConfirmOrderActivity.this, BankCardAddInputCardActivity.class).putExtra("from", "ConfirmOrderActivity"));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
