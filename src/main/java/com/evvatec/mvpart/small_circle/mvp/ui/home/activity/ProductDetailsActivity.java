/*
 * Shows one product's detail screen with two swipeable tabs (details and reviews) and a bottom
 * sheet for choosing a variant, a quantity, and then adding to the cart or buying. initData reads
 * the product id, builds the bottom sheet, asks the presenter for the product and then wires
 * listeners. Presenter replies come back through handleMessage keyed on message.what, and each
 * reply triggers the next load: product, then properties, then the SKU. EventBus subscribers let
 * the fragments and the variant adapter switch tabs, toggle the title bar, close the screen or
 * report a chosen variant. All state lives in activity fields shared between these callbacks and
 * the inner popup class.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsEvent;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ProductDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ProductSpecificationsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductReviewFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity.ShoppingCartActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.ScaleTransitionPagerTitleView;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity<ProductDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Views bound from activity_product_details by ButterKnife; the back, collect and share
     * actions each have two views (one per title bar style), and onClick handles each pair the
     * same way.
     */
    @BindView(R.id.product_details_back_iv)
    ImageView product_details_back_iv;
    @BindView(R.id.product_details_collect_iv)
    ImageView product_details_collect_iv;
    @BindView(R.id.product_details_share_iv)
    ImageView product_details_share_iv;
    @BindView(R.id.product_details_add_shoppingcart_rl)
    RelativeLayout product_details_add_shoppingcart_rl;
    @BindView(R.id.product_details_buy_rl)
    RelativeLayout product_details_buy_rl;
    @BindView(R.id.product_details_mi)
    MagicIndicator product_details_mi;
    @BindView(R.id.product_details_vp)
    ViewPager product_details_vp;
    @BindView(R.id.product_details_center_tv)
    TextView product_details_center_tv;
    @BindView(R.id.product_details_shopping_cart_tv)
    TextView product_details_shopping_cart_tv;
    @BindView(R.id.product_details_shopping_cart_num_tv)
    TextView product_details_shopping_cart_num_tv;
    @BindView(R.id.product_details_title_right_im)
    ImageView product_details_title_right_im;
    @BindView(R.id.product_details_title_right2_im)
    ImageView product_details_title_right2_im;
    @BindView(R.id.product_details_title_ll)
    LinearLayout product_details_title_ll;
    @BindView(R.id.product_details_title_rl)
    RelativeLayout product_details_title_rl;
    @BindView(R.id.product_details_title_back_img)
    ImageView product_details_title_back_img;

    /**
     * Pages for the ViewPager in tab order, filled once in setData; ContentViewPagerAdapter serves
     * these same instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles for the indicator; its size also sets the offscreen page limit, so both pages
     * stay alive.
     */
    private List<String> orderTitles = new ArrayList<String>();
    /**
     * Tab selected at start-up; 0 is the product page, which also decides which title bar style is
     * shown.
     */
    private int current_position = 0;
    private CommonNavigator commonNavigator;

    /**
     * Product id from the launching Intent extra "productId", used for every presenter request,
     * the fragments and the order screen.
     */
    private String productId;
    /**
     * Set by the what-0 reply and null until then, so click handlers that read it check for null
     * first.
     */
    private ProductData productData;
    //底部弹出窗
    private ProductSpecificationsWindows productSpecificationsWindows;
    /**
     * These popup views are assigned inside the ProductSpecificationsWindows constructor, not by
     * ButterKnife, so they are null until that window is built in initData.
     */
    private RoundAngleImageView product_specifications_iv;
    private TextView product_specifications_price_tv;
    private TextView product_specifications_stock_tv;
    private TextView product_specifications_specification_tv;
    private ImageView product_specifications_close_iv;
    private RecyclerView product_specifications_rv;
    private TextView product_specifications_num_tv;
    private ImageView product_specifications_num_reduce_iv;
    private ImageView product_specifications_num_add_iv;
    private TextView product_specifications_ok_tv;
    /**
     * Created by the popup constructor over propertyList; it shares that list, so refreshing after
     * propertyList changes is enough to redraw the choices.
     */
    private ProductSpecificationsAdapter productSpecificationsAdapter;

    /**
     * Quantity chosen in the popup, kept between 1 and the SKU stock by the plus and minus buttons
     * and checked again before submit.
     */
    private int productNum = 1;

    /**
     * Property groups (such as a colour list) from the what-1 reply; cleared and refilled in place
     * because the adapter holds this list.
     */
    private List<PropertyBean> propertyList = new ArrayList<>();
    /**
     * The SKU matching the current selection, from the what-2 reply; the OK button refuses to
     * proceed while it is null.
     */
    private SkuBean skuBean;
    /**
     * True when the popup was opened from "add to cart", false from "buy"; decides what the OK
     * button does.
     */
    private boolean addShoppingCart;
    /**
     * Chosen value per property group, kept sorted by group position; its joined values form the
     * SKU query string.
     */
    private List<SpecificationsEvent> specificationsEventList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read before the popup and pages are built, because both the fragments and the requests
        // use it.
        productId = getIntent().getStringExtra("productId");
        // Must run before initListener and before any presenter reply, since it assigns the popup
        // views and the adapter that those steps use.
        productSpecificationsWindows = new ProductSpecificationsWindows(this);
        productSpecificationsWindows.setOnDismissListener(new PoponDismissListener());
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // A signed-out user may have no id, so an empty string is sent for the first load.
        if (userId == null) userId = "";
        // Starts the load chain; the reply arrives in handleMessage with what 0.
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "0", userId);
        setData();
        initListener();
    }

    /**
     * Registers this activity as click listener for the bound views and the popup's OK button, and
     * syncs the title bar with the page.
     */
    private void initListener() {
        product_details_title_back_img.setOnClickListener(this);
        product_details_add_shoppingcart_rl.setOnClickListener(this);
        product_details_buy_rl.setOnClickListener(this);
        product_specifications_ok_tv.setOnClickListener(this);
        product_details_shopping_cart_tv.setOnClickListener(this);
        product_details_collect_iv.setOnClickListener(this);
        product_details_back_iv.setOnClickListener(this);
        product_details_title_right2_im.setOnClickListener(this);
        product_details_share_iv.setOnClickListener(this);
        product_details_title_right_im.setOnClickListener(this);
        product_details_center_tv.setOnClickListener(this);
        product_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swaps the title bar style with the page: page 0 shows the plain bar, any other page
            // the tab bar. Skipped while isShow is true, since showProductTitle then controls it.
            @Override
            public void onPageSelected(int position) {
                if (!isShow) {
                    if (position == 0) {
                        product_details_title_ll.setVisibility(View.GONE);
                        product_details_title_rl.setVisibility(View.VISIBLE);
                    } else {
                        product_details_title_ll.setVisibility(View.VISIBLE);
                        product_details_title_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds the two fragment pages and the tab indicator, then binds the indicator to the
     * ViewPager so swipes and taps stay in sync.
     */
    private void setData() {

        orderTitles.add("商品");
        orderTitles.add("评价");

        commonNavigator = new CommonNavigator(this);
        mFragments.add(ProductDetailsFragment.newInstance(productId));
        mFragments.add(ProductReviewFragment.newInstance(productId));
        // The limit equals the page count (2), so neither fragment is destroyed when the user
        // swipes between them.
        product_details_vp.setOffscreenPageLimit(orderTitles.size());
        product_details_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        product_details_vp.setCurrentItem(current_position);
        product_details_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Lets the indicator track the finger while swiping instead of jumping only once a page
        // settles.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        product_details_vp.setCurrentItem(index, false);
                        if (!isShow) {
                            if (index == 0) {
                                product_details_title_ll.setVisibility(View.GONE);
                                product_details_title_rl.setVisibility(View.VISIBLE);
                            } else {
                                product_details_title_ll.setVisibility(View.VISIBLE);
                                product_details_title_rl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(ProductDetailsActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(ProductDetailsActivity.this, 2));

                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        product_details_mi.setNavigator(commonNavigator);
        //间隔
        LinearLayout linearLayout = commonNavigator.getTitleContainer(); // must after setNavigator
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding is only set here; no divider drawable is set in this method.
        linearLayout.setDividerPadding(UIUtil.dip2px(this, 45));
        //默认的fragment位置
        product_details_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(product_details_mi, product_details_vp);

    }

    /**
     * 设置数据
     */
    private void setOrderData() {

        Glide.with(this).load(productData.getProductDetails().getCoverImg())
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(product_specifications_iv);

        if (productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0){
            // The price string goes through a double, so trailing zeros drop: "12.50" is parsed to
            // 12.5 and shown as "12.5".
            double price = Double.parseDouble(productData.getProductDetails().getProductPrices().get(0).getPrice());
            product_specifications_price_tv.setText(""+price);
        }
        product_specifications_stock_tv.setText("（库存："+productData.getProductDetails().getStock()+"）");
        // ifSku "0" marks a product without variants, so the "selected" line is hidden.
        if (productData.getProductDetails().getIfSku().equals("0")){
            product_specifications_specification_tv.setVisibility(View.GONE);
        }else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：");
        }

        // Pre-selects the first value in each group and records it as an event. For groups colour
        // [red, blue] and size [M], value becomes "red,M" and the list holds events at positions 0
        // and 1. Groups with no values are skipped.
        String value = "";
        if (propertyList == null || propertyList.size() == 0) {

        } else {
                for (int i = 0; i < propertyList.size(); i++) {
                    if (propertyList.get(i).getValues() == null || propertyList.get(i).getValues().size() == 0) {

                    } else {
                        if (value != null && !value.equals("")) {
                            value += "," + propertyList.get(i).getValues().get(0);
                        } else {
                            value += propertyList.get(i).getValues().get(0);
                        }
                        specificationsEventList.add(new SpecificationsEvent(i,propertyList.get(i).getValues().get(0)));
                    }
                }

        }
        // Redraws the choice list, which now shows the refilled propertyList.
        productSpecificationsAdapter.notifyDataSetChanged();
        // A product without variants asks for its SKU with an empty value; otherwise the default
        // "red,M" style string picks the SKU. The reply comes back as what 2.
        if (productData.getProductDetails().getIfSku().equals("0")){
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId,LoginUserInfoUtil.getLoginUserInfoBean().getId(),"");
        }else {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId,LoginUserInfoUtil.getLoginUserInfoBean().getId(),value);
        }
        // Shows the combined product and service cart count as a badge; a zero total hides it.
        // Nothing changes when signed out.
        if (LoginUserInfoUtil.isLogin()) {
            int num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (num != 0) {
                product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                product_details_shopping_cart_num_tv.setText(num + "");
            } else {
                product_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the chosen SKU in the popup and enables the OK button only when its stock is above
     * zero; a stock of "0" greys it and makes it unclickable.
     */
    private void setOrderData(SkuBean skuBean) {

        Glide.with(this).load(skuBean.getImage())
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.img_zhanwei)
                        .error(R.mipmap.img_zhanwei))
                .into(product_specifications_iv);

        double price = Double.parseDouble(skuBean.getPrice());
        product_specifications_price_tv.setText(skuBean.getPrice());
        if (Integer.parseInt(skuBean.getStock()) <= 0){
            product_specifications_ok_tv.setBackgroundResource(R.drawable.can_not_submit_btn_shape);
            product_specifications_ok_tv.setClickable(false);
        }else {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.login_btn);
            product_specifications_ok_tv.setClickable(true);
        }
        if (productData.getProductDetails().getIfSku().equals("0")){
            product_specifications_specification_tv.setVisibility(View.GONE);
        }else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            // Shows the SKU's own value text, which replaces the joined text set by
            // setSpecifications.
            product_specifications_specification_tv.setText("已选："+skuBean.getValue());
        }
        product_specifications_stock_tv.setText("（库存："+skuBean.getStock()+"）");
    }

    /**
     * 切换到评价
     * @param msg
     */
    @Subscriber(tag = "GotoComment")
    public void gotoComment(String msg) {
        product_details_mi.onPageSelected(1);
        product_details_vp.setCurrentItem(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (LoginUserInfoUtil.isLogin()) {
            int num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (num != 0) {
                product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                product_details_shopping_cart_num_tv.setText(num + "");
            } else {
                product_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ProductDetailsPresenter obtainPresenter() {
        return new ProductDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_details;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Routes presenter replies by what: 0 product, 1 property list, 2 SKU, 3 added to cart, 4
     * collected, 5 collection removed. Each cast matches the object the reply carries.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                productData = (ProductData) message.obj;
                // A collect type of "0" means not collected; both collect icons are updated
                // together so the two title bar styles agree.
                if (productData.getWhetherCollect() != null) {
                    if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                        product_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                        product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                    } else {
                        product_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                        product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                    }
                }
                // Products without variants skip the property load and go straight to the SKU;
                // others load properties first, which leads to setOrderData and then to the SKU.
                if (productData.getProductDetails().getIfSku().equals("0")){
                    mPresenter.loadBySku(Message.obtain(this, "msg"), productId,LoginUserInfoUtil.getLoginUserInfoBean().getId(),"");
                } else {
                    mPresenter.loadByProductProperty(Message.obtain(this, "msg"), productId);
                }
                break;
            case 1:
                // Cleared and refilled in place rather than replaced, because the adapter holds
                // this same list.
                propertyList.clear();
                List<PropertyBean> propertyBeans = (List<PropertyBean>) message.obj;
                propertyList.addAll(propertyBeans);
                setOrderData();
                break;
            case 2:
                skuBean = (SkuBean) message.obj;
                setOrderData(skuBean);
                break;

            // After a cart add the badge shows the old total plus the added quantity and the
            // stored product count grows by that quantity. With 2 products, 1 service and
            // productNum 3, the badge shows 6 and the stored product count becomes 5.
            case 3:
                ArtUtils.makeText(this, "添加成功");
                productSpecificationsWindows.dismiss();
                if (LoginUserInfoUtil.isLogin()) {
                    int num = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
                    if ((productNum + num) != 0) {
                        product_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                        product_details_shopping_cart_num_tv.setText((productNum + num) + "");
                        LoginUserInfoUtil.setProductCartNum(LoginUserInfoUtil.getProductCartNum() + productNum);
                    } else {
                        product_details_shopping_cart_num_tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                String addData = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");
                // Keeps the cached collect type in step with the icon, so the next tap sends the
                // opposite request.
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("1");
                }
                product_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                break;
            case 5:
                String deleteData = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("0");
                }
                product_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                product_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_details_back_iv:
            case R.id.product_details_title_back_img:
                finish();
                break;
            case R.id.product_details_collect_iv:
            case R.id.product_details_title_right2_im:
                // Signed-in users toggle collection by the cached type: "0" adds it, anything else
                // removes it. Taps before the product has loaded do nothing. Signed-out users are
                // sent to login.
                if (LoginUserInfoUtil.isLogin()) {
                    if (productData != null && productData.getWhetherCollect() != null) {
                        if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                            mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                        } else {
                            mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getId(), "0");
                        }
                    }
                } else {
                    ArtUtils.makeText(this, "未登录请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_details_share_iv:
            case R.id.product_details_title_right_im:
                // Sharing needs the product name, so it is ignored until the product has loaded.
                if (productData == null) {
                    break;
                }
                new ShareDialog(ProductDetailsActivity.this,
                        "http://share-host.example/v1/share/shareProduct?productId="+productId+"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        productData.getProductDetails().getName(), "看到一个好商品，快来看看吧~").show();
                break;
            case R.id.product_details_add_shoppingcart_rl://添加到购物车
                // Records which action opened the popup before showing it; the OK button reads
                // this flag later.
                addShoppingCart = true;
                if (LoginUserInfoUtil.isLogin()) {
                    // Dims the screen behind the sheet; PoponDismissListener restores full opacity
                    // when the sheet closes.
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_product_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_details_buy_rl://购买
                addShoppingCart = false;
                if (LoginUserInfoUtil.isLogin()) {
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_product_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.product_specifications_ok_tv:
                // A null SKU means no complete selection has been matched yet. Otherwise the
                // quantity must not exceed stock; with stock "5" and productNum 6 the user is told
                // stock is short and the popup stays open.
                if (skuBean == null){
                    ArtUtils.makeText(this,"请选择规格参数");
                }else {
                    if (Integer.parseInt(skuBean.getStock()) >= productNum){
                        if (addShoppingCart) {//添加到购物车
                            // Sends the cart add; the reply arrives as what 3, which closes the
                            // popup and updates the badge.
                            mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), skuBean.getSkuId(), productNum + "", productId);
                        } else {//购买
                            // The quantity is stored on the SKU because the order screen receives
                            // the SKU, not productNum.
                            skuBean.setNumber(""+productNum);
                            startActivity(new Intent(this, ConfirmOrderActivity.class)
                                    .putExtra("productType", "0")
                                    .putExtra("from","product")
                                    .putExtra("productId",productId)
                                    .putExtra("skuBean",skuBean));
                        }
                        productSpecificationsWindows.dismiss();
                    }else {
                        ArtUtils.makeText(this,"库存不足");
                    }
                }
                break;
            case R.id.product_details_shopping_cart_tv://查看购物车
                startActivity(new Intent(this, ShoppingCartActivity.class).putExtra("page", "0"));
                break;
            case R.id.product_details_center_tv://客服
                if (LoginUserInfoUtil.isLogin()) {
                    if (productData == null) {
                        break;
                    }
                    // Opens a chat about this product, passing the first entry of the
                    // comma-separated image list ("a.jpg,b.jpg" gives "a.jpg") and the first
                    // price, or "" when there is none.
                    ChatActivity.startC2CChat(this
                            , "admin"
                            ,productData.getProductDetails().getImages().indexOf(",") == -1? productData.getProductDetails().getImages() : productData.getProductDetails().getImages().split(",")[0]
                            , productData.getProductDetails().getName()
                            , productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0 ? productData.getProductDetails().getProductPrices().get(0).getPrice() : ""
                            , productData.getProductDetails().getId() );
                }else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 标题的显示
     *
     * @param isShow
     */
    private boolean isShow;

    /**
     * Receives whether the tab-style title bar should be forced on; isShow also stops page changes
     * from switching the bar until it is set false.
     */
    @Subscriber(tag = "showProductTitle")
    private void showProductTitle(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            product_details_title_ll.setVisibility(View.VISIBLE);
            product_details_title_rl.setVisibility(View.GONE);
        } else {
            product_details_title_ll.setVisibility(View.GONE);
            product_details_title_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭页面
     *
     * @param msg
     */
    @Subscriber(tag = "finishProduct")
    private void finishProduct(String msg) {
        finish();
    }

    /**
     * 规格选择
     *
     * @param msg
     */
    @Subscriber(tag = "SpecificationsCheck")
    private void specificationsCheck(SpecificationsEvent msg) {

        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (specificationsEventList.get(i).getmPosition() == msg.getmPosition()){
                specificationsEventList.get(i).setValue(msg.getValue());
                setSpecifications();
                return;
            }else if (specificationsEventList.get(i).getmPosition() > msg.getmPosition()){
                specificationsEventList.add(i,msg);
                setSpecifications();
                return;
            }
        }
        specificationsEventList.add(msg);
        setSpecifications();
    }

    /**
     * Joins the chosen values with commas for the "selected" line; only when every property group
     * has a choice does it ask for the SKU, whose reply arrives as what 2.
     */
    private void setSpecifications() {
        String value = "";
        for (int i = 0; i < specificationsEventList.size() ; i++) {
            if (value != null && !value.equals("")){
                value += "," + specificationsEventList.get(i).getValue();
            }else {
                value += specificationsEventList.get(i).getValue();
            }
        }
        product_specifications_specification_tv.setText("已选："+value);
        if (specificationsEventList.size() == propertyList.size()){
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId,LoginUserInfoUtil.getLoginUserInfoBean().getId(),value);
        }
    }

    /**
     * Jumps to the reviews page without animation and forces the tab-style title bar, regardless
     * of isShow.
     */
    @Subscriber(tag = "gotoProductReview")
    private void gotoProductReview(String msg){
        product_details_vp.setCurrentItem(1,false);
        product_details_title_ll.setVisibility(View.VISIBLE);
        product_details_title_rl.setVisibility(View.GONE);
    }

    /**
     * Serves the prebuilt fragments by index, so the page order follows mFragments.
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Bottom sheet for choosing variant and quantity. Its constructor assigns the activity's popup
     * view fields and creates the adapter, so the activity must build it before using either.
     */
    class ProductSpecificationsWindows extends PopupWindow {

        private View mView;

        public ProductSpecificationsWindows(Activity context) {
            super(context);
            mView = LayoutInflater.from(context).inflate(R.layout.popup_windows_product_specifications, null);
            // The root fills its parent, while the window height set below wraps the content, so
            // the sheet's height follows the layout.
            mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            product_specifications_iv = mView.findViewById(R.id.product_specifications_iv);
            product_specifications_price_tv = mView.findViewById(R.id.product_specifications_price_tv);
            product_specifications_stock_tv = mView.findViewById(R.id.product_specifications_stock_tv);
            product_specifications_specification_tv = mView.findViewById(R.id.product_specifications_specification_tv);
            product_specifications_close_iv = mView.findViewById(R.id.product_specifications_close_iv);
            product_specifications_rv = mView.findViewById(R.id.product_specifications_rv);
            product_specifications_num_tv = mView.findViewById(R.id.product_specifications_num_tv);
            product_specifications_num_reduce_iv = mView.findViewById(R.id.product_specifications_num_reduce_iv);
            product_specifications_num_add_iv = mView.findViewById(R.id.product_specifications_num_add_iv);
            product_specifications_ok_tv = mView.findViewById(R.id.product_specifications_ok_tv);

            //列表
            ArtUtils.configRecyclerView(product_specifications_rv, new LinearLayoutManager(context));
            productSpecificationsAdapter = new ProductSpecificationsAdapter(propertyList, context);
            product_specifications_rv.setAdapter(productSpecificationsAdapter);

            product_specifications_specification_tv.setText("");
            product_specifications_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            product_specifications_num_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button does nothing until a SKU is known, and stops at its stock:
                    // with stock "3" and productNum 3 it shows the short-stock message instead.
                    if (skuBean != null) {
                        if (productNum < Integer.parseInt(skuBean.getStock())) {
                            productNum += 1;
                            product_specifications_num_tv.setText(productNum + "");
                            double price = Double.parseDouble(skuBean.getPrice());
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        }else {
                            ArtUtils.makeText(context,"库存不足");
                        }
                    }
                }
            });
            product_specifications_num_reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button never goes below 1.
                    if (productNum > 1) {
                        productNum -= 1;
                        product_specifications_num_tv.setText(productNum + "");
                        if (skuBean != null) {
                            double price = Double.parseDouble(skuBean.getPrice());
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        }
                    }
                }
            });

            setContentView(mView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable so taps outside and the back key close the sheet; the transparent
            // background drawable makes those outside touches dismiss it.
            setFocusable(true);
            setAnimationStyle(R.style.Animation);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            setBackgroundDrawable(dw);

        }
    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 添加PopupWindow的dismiss事件
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            ProductDetailsActivity.this.backgroundAlpha(1f);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ProductDetailsFragment.isLandscape) {
                EventBus.getDefault().post("", "CANCEL_LANDSCAPE");
                return true;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
