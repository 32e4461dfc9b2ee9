/*
 * Shows a franchisee's product orders as five swipeable tabs, one list fragment per order status,
 * with a tab strip above the pager. initData reads the launch extras and then calls setData, which
 * builds the titles and fragments in matching order, attaches the pager adapter, configures the
 * indicator and binds it to the pager so swipes and tab taps stay in step. The optional "type"
 * extra chooses the starting tab by its index. In the title bar, the back image closes the screen
 * and the right image opens the order search screen with the same alliance business id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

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
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment.FranchiseeProductOrderFragment;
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

public class FranchiseeProductOrderActivity extends BaseActivity<FranchiseeProductOrderPresenter> implements IView, View.OnClickListener {


    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.franchisee_product_order_mi)
    MagicIndicator franchisee_product_order_mi;
    @BindView(R.id.franchisee_product_order_vp)
    ViewPager franchisee_product_order_vp;
    private CommonNavigator commonNavigator;
    /**
     * mFragments and orderTitles are parallel lists in which index i of each describes the same
     * tab, and each adapter takes its count from one of them, so a new tab must be added to both
     * at the same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Tab index shown first when no "type" extra is given; nothing here changes it from 0.
     */
    private int current_position = 0;
    private String type = "";
    private String allianceBusinessId="";

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so type can become null here
        // despite its empty default; setData checks for that before parsing, while
        // allianceBusinessId is passed on as it is.
        type = getIntent().getStringExtra("type");
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
        title_center_text.setText("商品订单");
        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
    }

    private void setData() {
        //订单状态：null:全部;2:待发货;3:待收货;4:待评价;5:已完成
        orderTitles.add("全部");
        orderTitles.add("待发货");
        orderTitles.add("待收货");
        orderTitles.add("待评价");
        orderTitles.add("已完成");
        commonNavigator = new CommonNavigator(this);

        // Status arguments follow the mapping in the comment above: null requests every order, and
        // tab i for i ≥ 1 passes status i+1, e.g. the third tab ("待收货") passes "3".
        mFragments.add(FranchiseeProductOrderFragment.newInstance(null,allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("2",allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("3",allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("4",allianceBusinessId));
        mFragments.add(FranchiseeProductOrderFragment.newInstance("5",allianceBusinessId));

        // With the offscreen limit equal to the tab count (5), the pager keeps every page alive
        // once created instead of destroying and rebuilding a list when the user moves away from
        // it.
        franchisee_product_order_vp.setOffscreenPageLimit(orderTitles.size());
        ContentViewPagerAdapter adapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        franchisee_product_order_vp.setAdapter(adapter);
        // current_position is 0 here, so the pager opens on the "全部" tab unless the type check
        // below moves it.
        franchisee_product_order_vp.setCurrentItem(current_position);

        franchisee_product_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
                simplePagerTitleView.setPadding(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 15), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 0), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 15), UIUtil.dip2px(FranchiseeProductOrderActivity.this, 0));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing false jumps straight to the tapped page without the
                        // smooth-scroll animation; the indicator follows through the
                        // ViewPagerHelper binding set up below.
                        franchisee_product_order_vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(FranchiseeProductOrderActivity.this, 2));
                // 固定宽度的指示器
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        franchisee_product_order_mi.setNavigator(commonNavigator);
        // Highlights the starting tab on the indicator directly, because the binding on the next
        // line only forwards page changes that happen after it is attached.
        franchisee_product_order_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(franchisee_product_order_mi, franchisee_product_order_vp);

        // type is treated as a tab index, not a status code: "1" opens the second tab ("待发货") and
        // "0" the first. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (type != null && !type.equals("")) {
            franchisee_product_order_mi.onPageSelected(Integer.parseInt(type));
            franchisee_product_order_vp.setCurrentItem(Integer.parseInt(type));
        }

    }

    /**
     * Hands the pager the fragments already built in setData, looked up by position, instead of
     * creating new ones in getItem.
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
        return R.layout.activity_franchisee_product_order;
    }

    @Override
    public FranchiseeProductOrderPresenter obtainPresenter() {
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws NullPointerException here, before any snackbar is shown.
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
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // The search screen receives the same allianceBusinessId, which is null if this
                // activity was started without that extra.
                startActivity(new Intent(FranchiseeProductOrderActivity.this,FranchiseeProductOrderSearchActivity.class).putExtra("allianceBusinessId",allianceBusinessId));
                break;
        }
    }
}
