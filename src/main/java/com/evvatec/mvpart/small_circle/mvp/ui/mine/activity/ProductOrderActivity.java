/*
 * Shows a product-order screen with a title bar and seven tabs. Each tab pairs a title in
 * orderTitles with a ProductOrderFragment in mFragments, and each fragment is built with a status
 * filter string. initData fills the title bar, then setData builds the fragment list, the
 * ViewPager adapter and a CommonNavigator for the MagicIndicator. It binds the indicator to the
 * pager and, when the "type" extra is present, jumps to the tab at that index. onClick handles the
 * back and search icons, and each restart posts an "UpDataOrder" event on the default EventBus.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.ProductOrderFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.ScaleTransitionPagerTitleView;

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

/**
 * @desc 商品订单
 */
public class ProductOrderActivity extends BaseActivity<ProductOrderPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.product_order_mi)
    MagicIndicator product_order_mi;
    @BindView(R.id.product_order_vp)
    ViewPager product_order_vp;
    /**
     * Pages in tab order. Index i must match the title at index i in orderTitles, because the
     * pager adapter and the navigator take their counts from these two lists separately.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels read by the navigator adapter; the size of this list also sets the offscreen page
     * limit.
     */
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Start page for both the pager and the indicator. Nothing here changes it from 0, so the
     * first tab opens unless a type extra overrides it.
     */
    private int current_position = 0;
    /**
     * Holds the raw "type" extra. It is null when the intent lacks the extra, and when it is
     * non-empty setData parses it as a tab index.
     */
    private String type = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_center_text.setText("商品订单");
        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // setData reads type, so it must run after the extra is read above.
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
    }

    private void setData() {
        orderTitles.add("全部");
        orderTitles.add("待付款");
        orderTitles.add("待发货");
        orderTitles.add("待收货");
        orderTitles.add("待评价");
        orderTitles.add("已完成");
        orderTitles.add("已取消");
        commonNavigator = new CommonNavigator(this);
        // Each fragment receives the status filter string written beside it. The first tab passes
        // null, and one tab passes two codes joined by a comma.
        mFragments.add(ProductOrderFragment.newInstance(null));//全部
        mFragments.add(ProductOrderFragment.newInstance("0"));//待付款
        mFragments.add(ProductOrderFragment.newInstance("1,2"));//待发货
        mFragments.add(ProductOrderFragment.newInstance("3"));//待收货
        mFragments.add(ProductOrderFragment.newInstance("4"));//待评价
        mFragments.add(ProductOrderFragment.newInstance("5"));//已完成
        mFragments.add(ProductOrderFragment.newInstance("6"));//已取消

        // With seven titles the limit is 7, so all seven fragments stay alive once created,
        // instead of the default of dropping pages more than one step away.
        product_order_vp.setOffscreenPageLimit(orderTitles.size());
        product_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // This is page 0 here; a non-empty type extra moves it again at the end of setData.
        product_order_vp.setCurrentItem(current_position);
        product_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the fragment list's size, so both lists grow or shrink together.
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ScaleTransitionPagerTitleView is assigned to a SimplePagerTitleView, so the
                // text, padding and colour setters below apply to it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                // Sets 15 dp of padding on the left and right and none on top or bottom; dip2px
                // converts dp to pixels for this screen's density.
                simplePagerTitleView.setPadding(UIUtil.dip2px(ProductOrderActivity.this, 15), UIUtil.dip2px(ProductOrderActivity.this, 0), UIUtil.dip2px(ProductOrderActivity.this, 15), UIUtil.dip2px(ProductOrderActivity.this, 0));
                simplePagerTitleView.setTextSize(15f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps straight to the tapped tab without the smooth-scroll animation.
                        // The bound indicator follows through the pager's page-change callbacks.
                        product_order_vp.setCurrentItem(index, false);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(ProductOrderActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(ProductOrderActivity.this, 2));
                // MODE_EXACTLY keeps the underline at the fixed 25 dp width set above instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        product_order_mi.setNavigator(commonNavigator);
        // Tells the indicator the start page directly before binding, so its highlight matches
        // page 0 from the first draw.
        product_order_mi.onPageSelected(current_position);//手动修复position
        // After binding, page changes in the pager are forwarded to the indicator.
        ViewPagerHelper.bind(product_order_mi, product_order_vp);
        // Example: type "3" selects the fourth tab in both views. An empty or missing value keeps
        // page 0, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (type != null && !type.equals("")) {
            product_order_mi.onPageSelected(Integer.parseInt(type));//手动修复position
            product_order_vp.setCurrentItem(Integer.parseInt(type));
        }
    }

    /**
     * Serves the prebuilt fragments by position and never creates new ones, so getItem returns the
     * same instance for a given position every time.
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

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public ProductOrderPresenter obtainPresenter() {
        // Builds the presenter from the app component found through this context.
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing it in a snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon finishes this activity.
            case R.id.title_back_img://返回
                finish();
                break;
            case R.id.title_right_im://搜索
                // The search icon opens ProductOrderSearchActivity with no extras.
                Intent searchSet = new Intent(this, ProductOrderSearchActivity.class);
                startActivity(searchSet);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts the string "UpDataOrder" under the tag "UpDataOrder" each time the activity
        // returns from the stopped state, so any subscriber registered for that tag receives it.
        EventBus.getDefault().post("UpDataOrder","UpDataOrder");
    }
}
