/*
 * Shows one service's detail page. It has two tabs (the service fragment and the review fragment)
 * in a ViewPager linked to a MagicIndicator tab bar, two alternate title bars, and a bottom popup
 * for picking specifications and a quantity before adding to the cart or buying. Data arrives as a
 * chain through handleMessage. initData requests the product; the product reply triggers either a
 * direct SKU request or a property request; the property reply preselects values and requests the
 * SKU; the SKU reply fills the popup. EventBus subscribers feed specification choices, tab jumps
 * and title-bar changes into the same shared fields. The popup must be built before initListener
 * and setOrderData run, because its constructor assigns the popup view fields they use.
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PropertyBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SkuBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.SpecificationsEvent;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ServiceDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ProductSpecificationsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductDetailsFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ProductReviewFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ServiceDetailsFragment;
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
 * 服务详情
 */
public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsPresenter> implements IView, View.OnClickListener {

    /**
     * Share icon in the page body. The title-bar icon service_details_title_right_im runs the same
     * share branch in onClick.
     */
    @BindView(R.id.service_details_share_iv)
    ImageView service_details_share_iv;
    @BindView(R.id.service_details_buy_rl)
    RelativeLayout service_details_buy_rl;
    @BindView(R.id.service_details_add_shoppingcart_rl)
    RelativeLayout service_details_add_shoppingcart_rl;
    @BindView(R.id.service_details_shopping_cart_tv)
    TextView service_details_shopping_cart_tv;
    @BindView(R.id.service_details_back_iv)
    ImageView service_details_back_iv;
    @BindView(R.id.service_details_title_back_img)
    ImageView service_details_title_back_img;
    @BindView(R.id.service_details_title_right_im)
    ImageView service_details_title_right_im;
    @BindView(R.id.service_details_title_right2_im)
    ImageView service_details_title_right2_im;
    @BindView(R.id.service_details_center_tv)
    TextView service_details_center_tv;

    /**
     * One of two alternate title bars. Every visibility change in this class shows exactly one of
     * service_details_title_ll and service_details_title_rl and hides the other.
     */
    @BindView(R.id.service_details_title_ll)
    LinearLayout service_details_title_ll;
    @BindView(R.id.service_details_title_rl)
    RelativeLayout service_details_title_rl;
    @BindView(R.id.service_details_vp)
    ViewPager service_details_vp;
    @BindView(R.id.service_details_mi)
    MagicIndicator service_details_mi;
    /**
     * Cart badge. It shows the product cart count plus the service cart count, and is hidden when
     * that sum is 0.
     */
    @BindView(R.id.service_details_shopping_cart_num_tv)
    TextView service_details_shopping_cart_num_tv;
    /**
     * Collect toggle. Its icon and the small title-bar icon are always switched together from the
     * whetherCollect type.
     */
    @BindView(R.id.service_details_collect_iv)
    ImageView service_details_collect_iv;


    /**
     * Tab navigator for service_details_mi, built in setData.
     */
    private CommonNavigator commonNavigator;

    /**
     * Pager pages. Their indices match orderTitles one to one, so index 1 is the review page that
     * gotoComment and gotoServiceReview jump to.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Starting tab. It is used both for the pager and for the indicator's first onPageSelected so
     * the two agree.
     */
    private int current_position = 0;
    private String productId;
    /**
     * Product reply stored by handleMessage what 0. It is null until that reply arrives, which is
     * why share, collect and customer-service clicks check it first.
     */
    private ProductData productData;
    /**
     * SKU matching the current specification choice, set by handleMessage what 2. The quantity
     * buttons and the confirm button do nothing useful while it is null.
     */
    private SkuBean skuBean;
    /**
     * Quantity chosen in the popup. It starts at 1, can't go below 1, and can't go above the SKU
     * stock through the add button.
     */
    private int productNum = 1;
    /**
     * Property rows for the popup. The list is refilled in place by handleMessage what 1 and was
     * passed to the specifications adapter when the popup was built.
     */
    private List<PropertyBean> propertyList = new ArrayList<>();
    /**
     * Set by the buy and add-to-cart clicks. The confirm click reads it to either send an
     * add-to-cart request or open the order confirmation.
     */
    private boolean addShoppingCart;
    private ProductSpecificationsWindows productSpecificationsWindows;
    /**
     * True while a subscriber has forced the detail title bar. While it is set, tab changes leave
     * the title bars alone.
     */
    private boolean isShow;
    private ProductSpecificationsAdapter productSpecificationsAdapter;
    private RoundAngleImageView product_specifications_iv;
    private TextView product_specifications_price_tv, product_specifications_stock_tv, product_specifications_specification_tv, product_specifications_num_tv, product_specifications_ok_tv;
    private ImageView product_specifications_close_iv, product_specifications_num_reduce_iv, product_specifications_num_add_iv;
    private RecyclerView product_specifications_rv;
    /**
     * Kept sorted by mPosition with at most one entry per position, so joining the values gives
     * them in property order.
     */
    private List<SpecificationsEvent> specificationsEventList = new ArrayList<>();// 规格参数选择结果

    /**
     * Layout inflated for this activity; it also contains the activity_service_details root that
     * the popup is anchored to.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_service_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Product id from the launching Intent. It is passed to both fragments, every presenter
        // request and the share link.
        productId = getIntent().getStringExtra("productId");

        // Must run before initListener and setOrderData. The constructor assigns
        // product_specifications_ok_tv and the other popup fields, and creates
        // productSpecificationsAdapter.
        productSpecificationsWindows = new ProductSpecificationsWindows(this);
        // The dismiss listener undoes the 0.3 dimming applied when the popup is shown.
        productSpecificationsWindows.setOnDismissListener(new PoponDismissListener());// 关闭时恢复背景透明度

        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        // The reply comes back through handleMessage as what 0 with a ProductData. That starts the
        // property and SKU requests.
        mPresenter.loadByOneProduct(Message.obtain(this, "msg"), productId, "1",userId);

        setData();
        initListener();
    }


    /**
     * 监听
     */
    private void initListener() {
        service_details_title_back_img.setOnClickListener(this);
        service_details_back_iv.setOnClickListener(this);
        service_details_add_shoppingcart_rl.setOnClickListener(this);
        service_details_buy_rl.setOnClickListener(this);
        product_specifications_ok_tv.setOnClickListener(this);
        service_details_shopping_cart_tv.setOnClickListener(this);
        service_details_collect_iv.setOnClickListener(this);
        service_details_title_right2_im.setOnClickListener(this);
        service_details_share_iv.setOnClickListener(this);
        service_details_title_right_im.setOnClickListener(this);
        service_details_center_tv.setOnClickListener(this);

        // Tab 0 shows title_rl and any other tab shows title_ll, unless showServiceTitle has set
        // isShow.
        service_details_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!isShow) {
                    if (position == 0) {
                        service_details_title_ll.setVisibility(View.GONE);
                        service_details_title_rl.setVisibility(View.VISIBLE);
                    } else {
                        service_details_title_ll.setVisibility(View.VISIBLE);
                        service_details_title_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the two tabs. Each title index must line up with the fragment at the same index in
     * mFragments.
     */
    private void setData() {
        orderTitles.add("商品");
        orderTitles.add("评价");
        commonNavigator = new CommonNavigator(this);

        mFragments.add(ServiceDetailsFragment.newInstance(productId));
        mFragments.add(ProductReviewFragment.newInstance(productId));

        // The limit equals the tab count (2), so the pager keeps both fragments alive when
        // switching.
        service_details_vp.setOffscreenPageLimit(orderTitles.size());
        service_details_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        service_details_vp.setCurrentItem(current_position);


        service_details_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        // Each tab title is a scaling title view in grey that turns darker when selected. A tap
        // jumps straight to that page without animation.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));//常态下的字体颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));//选中后字体颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the jump, the same tab-0/other rule as onPageSelected is applied
                        // here directly, and it is also skipped while isShow is true.
                        service_details_vp.setCurrentItem(index, false);
                        if (!isShow) {
                            if (index == 0) {
                                service_details_title_ll.setVisibility(View.GONE);
                                service_details_title_rl.setVisibility(View.VISIBLE);
                            } else {
                                service_details_title_ll.setVisibility(View.VISIBLE);
                                service_details_title_rl.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width underline, 25dp long and 2dp thick; MODE_EXACTLY makes it use that
                // width instead of the title width.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(ServiceDetailsActivity.this, 25));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(ServiceDetailsActivity.this, 2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return linePagerIndicator;
            }
        });
        service_details_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The 45dp divider padding is applied only after setNavigator, because the title container
        // exists only once the navigator is attached.
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 45));
        // Selects the starting tab on the indicator before binding, so it begins in step with
        // setCurrentItem(current_position).
        service_details_mi.onPageSelected(current_position);
        // After binding, page scrolls and selections on the pager move the indicator.
        ViewPagerHelper.bind(service_details_mi, service_details_vp);
    }

    /**
     * EventBus jump to the review tab. The indicator is moved explicitly, and the title bars
     * follow through onPageSelected when the page actually changes.
     */
    @Subscriber(tag = "GotoComment")
    public void gotoComment(String s) {
        service_details_mi.onPageSelected(1);
        service_details_vp.setCurrentItem(1);
    }

    /**
     * Runs after the property reply. It fills the popup with product-level cover, first price and
     * stock, preselects the first value of every property and requests the SKU for that choice. It
     * also refreshes the cart badge.
     */
    private void setOrderData() {
        Glide.with(this)
                .load(productData.getProductDetails().getCoverImg())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head))
                .into(product_specifications_iv);

        // Only the first entry of productPrices is shown. Going through parseDouble turns a price
        // of "12" into "12.0".
        if (productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0) {
            ProductDetailsBean.ProductPrice productPrice = productData.getProductDetails().getProductPrices().get(0);
            double price = Double.parseDouble(productPrice.getPrice());
            product_specifications_price_tv.setText(price + "");
        }
        product_specifications_stock_tv.setText("（库存：" + productData.getProductDetails().getStock() + "）");
        // An ifSku of "0" marks a product without properties, so there is no "selected" line to
        // show.
        if (productData.getProductDetails().getIfSku().equals("0")) { //无属性
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            product_specifications_specification_tv.setText("已选：");

        }

        String value = "";
        //默认选中每个属性的第一个值
        if (propertyList != null || propertyList.size() != 0) {
            // Properties with no values are skipped and get no event. Example: Color [red, blue]
            // and Size [M, L] give value "red,M" and events (0, red) and (1, M).
            for (int i = 0; i < propertyList.size(); i++) {
                if (propertyList.get(i).getValues() != null && propertyList.get(i).getValues().size() != 0) {
                    if (value == null || value.equals("")) {
                        value = value + propertyList.get(i).getValues().get(0);
                    } else {
                        value = value + "," + propertyList.get(i).getValues().get(0);
                    }
                    specificationsEventList.add(new SpecificationsEvent(i, propertyList.get(i).getValues().get(0)));
                }
            }
        }
        // Redraws the specification rows now that propertyList has been refilled.
        productSpecificationsAdapter.notifyDataSetChanged();

        //获取商品SKU
        if (productData.getProductDetails().getIfSku().equals("0")) {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
        } else {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }


        //判断购物车数量
        if (LoginUserInfoUtil.isLogin()) {
            int cartNum = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cartNum != 0) {
                service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                service_details_shopping_cart_num_tv.setText(cartNum + "");
            } else {
                service_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the product-level popup data with the chosen SKU's image, price and stock. The
     * price text is shown as received, unlike the product-level price.
     */
    private void setOrderData(SkuBean skuBean) {
        Glide.with(this)
                .load(skuBean.getImage())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_zhanwei))
                .into(product_specifications_iv);

        double price = Double.parseDouble(skuBean.getPrice());
        product_specifications_price_tv.setText(skuBean.getPrice());
        product_specifications_stock_tv.setText("（库存：" + skuBean.getStock() + "）");
        // The stock must parse as an integer. Zero or less greys out the confirm button and makes
        // it unclickable; any positive stock re-enables it.
        if (Integer.parseInt(skuBean.getStock()) <= 0) {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.can_not_submit_btn_shape);
            product_specifications_ok_tv.setClickable(false);
        } else {
            product_specifications_ok_tv.setBackgroundResource(R.drawable.login_btn);
            product_specifications_ok_tv.setClickable(true);
        }
        if (productData.getProductDetails().getIfSku().equals("0")) { //无属性
            product_specifications_specification_tv.setVisibility(View.GONE);
        } else {
            product_specifications_specification_tv.setVisibility(View.VISIBLE);
            // Shows the SKU's own value string after the "selected" label, replacing the text
            // built in setSpecifications.
            product_specifications_specification_tv.setText("已选：" + skuBean.getValue());
        }
    }

    /**
     * Recomputes the cart badge when the activity comes back to the front, for example after the
     * cart page changed the stored counts.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        //判断购物车数量
        if (LoginUserInfoUtil.isLogin()) {
            int cartNum = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
            if (cartNum != 0) {
                service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                service_details_shopping_cart_num_tv.setText(cartNum + "");
            } else {
                service_details_shopping_cart_num_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ServiceDetailsPresenter obtainPresenter() {
        // Builds the presenter from the app component; mPresenter is used for every request in
        // this class.
        return new ServiceDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Null messages are rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Dispatches presenter replies by what: 0 product, 1 property list, 2 SKU, 3 cart add done, 4
     * collected, 5 collect removed.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                productData = (ProductData) message.obj;
                // Both collect icons are set only when whetherCollect is present. A type of "0"
                // shows the not-collected pair and anything else shows the collected pair.
                if(productData.getWhetherCollect()!=null) { //1.收藏，0.没有收藏
                    if (TextUtils.equals("0", productData.getWhetherCollect().getType())) {
                        service_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                        service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                    } else {
                        service_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                        service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                    }
                }

                //无属性
                if (productData.getProductDetails().getIfSku().equals("0")) {
                    mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), "");
                }
                //有属性
                else {
                    mPresenter.loadByProductProperty(Message.obtain(this, "msg"), productId);
                }
                break;
            case 1://属性列表
                // The list is cleared before adding, so a repeated reply replaces the rows instead
                // of appending to them.
                propertyList.clear();
                List<PropertyBean> mList = (List<PropertyBean>) message.obj;
                propertyList.addAll(mList);
                setOrderData();
                break;
            case 2:
                skuBean = (SkuBean) message.obj;
                setOrderData(skuBean);
                break;
            // After a successful add, the badge becomes the stored total plus productNum. Example:
            // 5 stored plus quantity 2 shows "7". The stored service count is also raised by
            // productNum so onRestart shows the same figure.
            case 3: //添加购物车
                ArtUtils.makeText(this, "添加成功");
                productSpecificationsWindows.dismiss();
                if (LoginUserInfoUtil.isLogin()) {
                    int cartNum = LoginUserInfoUtil.getProductCartNum() + LoginUserInfoUtil.getServiceCartNum();
                    int mCartNum = cartNum + productNum;
                    if (mCartNum != 0) {
                        service_details_shopping_cart_num_tv.setVisibility(View.VISIBLE);
                        service_details_shopping_cart_num_tv.setText(mCartNum + "");
                        LoginUserInfoUtil.setServiceCartNum(LoginUserInfoUtil.getServiceCartNum() + productNum);
                    } else {
                        service_details_shopping_cart_num_tv.setVisibility(View.GONE);
                    }
                }
                break;
            // Sets the local type to "1", so the next collect tap sends deleteCollect instead of
            // addMyCollect.
            case 4:
                String addCollect = (String) message.obj;
                ToastUtil.TextToast(this, "收藏成功");
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("1");
                }
                service_details_collect_iv.setImageResource(R.mipmap.icon_collected);
                service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small);
                break;
            // Sets the local type back to "0", so the next tap adds the collect again.
            case 5:
                String deleteCollect = (String) message.obj;
                ToastUtil.TextToast(this, "取消收藏成功");
                if (productData.getWhetherCollect() != null) {
                    productData.getWhetherCollect().setType("0");
                }
                service_details_collect_iv.setImageResource(R.mipmap.icon_collect);
                service_details_title_right2_im.setImageResource(R.mipmap.icon_sc_small_nomal);
                break;
        }
    }

    /**
     * Routes clicks on the page and on the popup's confirm button. Paired ids share one branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_details_share_iv: //分享
            case R.id.service_details_title_right_im: //分享
                // Sharing waits until the product has loaded, because the dialog needs its name.
                if (productData == null) {
                    break;
                }
                // The share link carries productId and the current user id; the product name is
                // the dialog's title.
                ShareDialog shareDialog1 = new ShareDialog(this, "http://api.example/v1/share/"
                        + "shareProduct?productId=" + productId + "&userId=" + LoginUserInfoUtil.getLoginUserInfoBean().getId(), productData.getProductDetails().getName(), "看到一个好商品，快来看看吧~");
                shareDialog1.show();
                break;
            case R.id.service_details_buy_rl: //直接购买
                // false makes the confirm button open order confirmation instead of adding to the
                // cart. Logged-out users go to login without the popup.
                addShoppingCart = false;
                if (LoginUserInfoUtil.isLogin()) {
                    // The background is dimmed to 0.3 before the popup opens at the bottom; the
                    // dismiss listener restores it to 1.
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_service_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopWindow中显示的位置
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.service_details_add_shoppingcart_rl: //加入购物车
                addShoppingCart = true;
                if (LoginUserInfoUtil.isLogin()) {
                    backgroundAlpha(0.3f);
                    productSpecificationsWindows.showAtLocation((View) findViewById(R.id.activity_service_details), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.service_details_shopping_cart_tv: //购物车
                // Opens the cart with a "page" extra of "1".
                startActivity(new Intent(this, ShoppingCartActivity.class).putExtra("page", "1"));
                break;
            case R.id.service_details_back_iv: //返回
            case R.id.service_details_title_back_img: //返回
                finish();
                break;
            case R.id.service_details_collect_iv: //收藏
            case R.id.service_details_title_right2_im: //收藏
                // Logged-in taps are ignored until the product and its whetherCollect are loaded.
                // The request chosen depends on the current type: "0" adds, anything else deletes.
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
            case R.id.service_details_center_tv://客服
                if (LoginUserInfoUtil.isLogin()) {

                    if (productData == null) {
                        break;
                    }
                    String path_s = "";
                    // images is comma-separated, and only the first is sent, so "a.jpg,b.jpg"
                    // gives "a.jpg". Nothing is sent until the product has loaded; with no price, "" is sent.
                    if (productData.getProductDetails().getImages().indexOf(",") == -1) {
                        path_s = productData.getProductDetails().getImages();
                    } else {
                        path_s = productData.getProductDetails().getImages().split(",")[0];
                    }

                    com.evvatec.mvpart.small_circle.chat_tx.ChatActivity.startC2CChat(
                            this,
                            "admin",
                            path_s,
                            productData.getProductDetails().getName(),
                            productData.getProductDetails().getProductPrices() != null && productData.getProductDetails().getProductPrices().size() != 0 ? productData.getProductDetails().getProductPrices().get(0).getPrice() : "",
                            productData.getProductDetails().getId()
                    );
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Needs a SKU and enough stock. Example: stock "3" with productNum 4 shows an
            // out-of-stock toast and leaves the popup open.
            case R.id.product_specifications_ok_tv: //确认
                if (skuBean == null) {
                    ArtUtils.makeText(this, "请选择规格参数");
                    return;
                }
                if (Integer.parseInt(skuBean.getStock()) >= productNum) {
                    if (addShoppingCart) { //加入购物车
                        // The add-to-cart reply comes back as what 3, which updates the badge.
                        mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), skuBean.getSkuId(), productNum + "", productId);
                    } else { //直接购买
                        // The chosen quantity is written into the SKU before it is passed as an
                        // extra to the order confirmation.
                        skuBean.setNumber(productNum + "");
                        startActivity(new Intent(this, ConfirmOrderActivity.class)
                                .putExtra("productType", "1")
                                .putExtra("from", "product")
                                .putExtra("productId", productId)
                                .putExtra("skuBean", skuBean));
                    }
                    // Closing here also restores the background alpha through the dismiss
                    // listener.
                    productSpecificationsWindows.dismiss();
                } else {
                    ArtUtils.makeText(this, "库存不足");
                }
                break;
        }
    }


    /**
     * Serves pages straight from mFragments, so its count and order follow setData.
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
     * EventBus switch of the title bars. The flag is stored so that later page changes don't undo
     * a forced detail title bar; false brings back title_rl.
     */
    @Subscriber(tag = "showServiceTitle")
    private void showServiceTitle(boolean isShow) {
        this.isShow = isShow;
        if (isShow) {
            service_details_title_ll.setVisibility(View.VISIBLE);
            service_details_title_rl.setVisibility(View.GONE);
        } else {
            service_details_title_ll.setVisibility(View.GONE);
            service_details_title_rl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets other screens close this page through EventBus.
     */
    @Subscriber(tag = "finishService")
    private void finishService(String s) {
        finish();
    }

    /**
     * Jumps to the review tab without animation and always shows title_ll, whatever isShow is. The
     * indicator follows through the pager binding.
     */
    @Subscriber(tag = "gotoServiceReview")
    private void gotoServiceReview(String position) {
        service_details_vp.setCurrentItem(1, false);
        service_details_title_ll.setVisibility(View.VISIBLE);
        service_details_title_rl.setVisibility(View.GONE);
    }

    /**
     * 弹窗关闭时恢复背景透明度
     */
    class PoponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restoring alpha to exactly 1 also clears the dim flag in backgroundAlpha.
         */
        @Override
        public void onDismiss() {//在dismiss中恢复透明度
            backgroundAlpha(1f);
        }
    }

    /**
     * 设置规格参数
     */
    @Subscriber(tag = "SpecificationsCheck")
    private void specificationsCheck(SpecificationsEvent param) {
        // Keeps the selection list sorted by position. The same position replaces the value, a new
        // one is inserted before the first larger position, otherwise it is appended. Example:
        // [(0, red), (2, L)] plus (1, M) gives [(0, red), (1, M), (2, L)].
        for (int i = 0; i < specificationsEventList.size(); i++) {
            //列表包含
            if (specificationsEventList.get(i).getmPosition() == param.getmPosition()) {
                specificationsEventList.get(i).setValue(param.getValue());
                setSpecifications();
                return;
            } else {
                if (specificationsEventList.get(i).getmPosition() > param.getmPosition()) { //列表插入
                    specificationsEventList.add(i, param);
                    setSpecifications();
                    return;
                }
            }
        }
        specificationsEventList.add(param);
        setSpecifications();
    }

    /**
     * Joins the selected values with commas in position order and shows them after the "selected"
     * label.
     */
    private void setSpecifications() {
        String value = "";
        for (int i = 0; i < specificationsEventList.size(); i++) {
            if (value == null || value.equals("")) {
                value = value + specificationsEventList.get(i).getValue();
            } else {
                value = value + "," + specificationsEventList.get(i).getValue();
            }
        }
        product_specifications_specification_tv.setText("已选：" + value);

        //所有属性都已选择时请求SKU
        if (specificationsEventList.size() == propertyList.size()) {
            mPresenter.loadBySku(Message.obtain(this, "msg"), productId, LoginUserInfoUtil.getLoginUserInfoBean().getId(), value);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Any alpha other than exactly 1 adds FLAG_DIM_BEHIND; 1 clears it. Both flag changes
        // happen before setAttributes applies the new alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While ProductDetailsFragment reports landscape, back posts CANCEL_LANDSCAPE and is
        // consumed. Otherwise the activity finishes and the key is still passed to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (ProductDetailsFragment.isLandscape) {
                EventBus.getDefault().post("", "CANCEL_LANDSCAPE");
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, so results of screens it started reach its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bottom popup for choosing specifications and quantity. Its constructor assigns the
     * activity's product_specifications_* fields and the adapter, so it must be created before
     * anything reads them.
     */
    class ProductSpecificationsWindows extends PopupWindow {
        private View mView;

        public ProductSpecificationsWindows(final Activity context) {
            super(context);
            // Inflated without a parent, so the layout params are set by hand on the next line.
            mView = LayoutInflater.from(context).inflate(R.layout.popup_windows_product_specifications, null); // 获取需要在PopWindow中显示的View
            mView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //初始化控件
            product_specifications_iv = (RoundAngleImageView) mView.findViewById(R.id.product_specifications_iv);
            product_specifications_price_tv = (TextView) mView.findViewById(R.id.product_specifications_price_tv);
            product_specifications_stock_tv = (TextView) mView.findViewById(R.id.product_specifications_stock_tv);
            product_specifications_specification_tv = (TextView) mView.findViewById(R.id.product_specifications_specification_tv);
            product_specifications_close_iv = (ImageView) mView.findViewById(R.id.product_specifications_close_iv);
            product_specifications_rv = (RecyclerView) mView.findViewById(R.id.product_specifications_rv);
            product_specifications_num_tv = (TextView) mView.findViewById(R.id.product_specifications_num_tv);
            product_specifications_num_reduce_iv = (ImageView) mView.findViewById(R.id.product_specifications_num_reduce_iv);
            product_specifications_num_add_iv = (ImageView) mView.findViewById(R.id.product_specifications_num_add_iv);
            product_specifications_ok_tv = (TextView) mView.findViewById(R.id.product_specifications_ok_tv);


            ArtUtils.configRecyclerView(product_specifications_rv, new LinearLayoutManager(context));
            // The adapter is built over propertyList, whose contents handleMessage what 1 replaces
            // later.
            productSpecificationsAdapter = new ProductSpecificationsAdapter(propertyList, context);
            product_specifications_rv.setAdapter(productSpecificationsAdapter);
            product_specifications_specification_tv.setText("");
            //关闭
            product_specifications_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            //加
            product_specifications_num_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding needs a loaded SKU and stays below its stock. Example: stock "2" with
                    // productNum 2 leaves the quantity at 2.
                    if (skuBean != null && productNum < Integer.parseInt(skuBean.getStock())) {
                        productNum = productNum + 1;
                        product_specifications_num_tv.setText(productNum + "");
                        double price = Double.parseDouble(skuBean.getPrice());
                        // The label keeps the unit price; the quantity doesn't change it.
                        product_specifications_price_tv.setText(skuBean.getPrice());
                    }
                }
            });
            //减
            product_specifications_num_reduce_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity never drops below 1, and the price label is only refreshed when
                    // a SKU is loaded.
                    if (productNum > 1) {
                        productNum = productNum - 1;
                        product_specifications_num_tv.setText(productNum + "");
                        if (skuBean != null) {
                            double price = Double.parseDouble(skuBean.getPrice());
                            product_specifications_price_tv.setText(skuBean.getPrice());
                        }
                    }
                }
            });
            // 设置弹出窗体的View
            this.setContentView(mView);
            // 设置弹出窗体的宽
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可获取焦点
            this.setFocusable(true);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.Animation);

            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0x00000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
        }

    }

}
