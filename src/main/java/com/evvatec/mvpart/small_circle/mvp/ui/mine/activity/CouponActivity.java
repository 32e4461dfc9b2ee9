/*
 * Shows the user's coupons in three tabs (unused, used, expired), each a fragment in a ViewPager
 * with a MagicIndicator tab strip bound to it. The "type" extra from the starting intent goes only
 * to the unused-coupon fragment. The screen closes with result code 1874 when an event-bus event
 * tagged setResult or setFinish delivers an Intent, which becomes the result data.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.CouponPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.CouponExpiredFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.CouponUnusedFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.CouponUsedFragment;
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

import org.simple.eventbus.Subscriber;

/**
 * @descriptions: 优惠券
 */
public class CouponActivity extends BaseActivity<CouponPresenter> implements IView, View.OnClickListener {

    /**
     * setData fills this list and orderTitles in the same order, so index i in both refers to the
     * same tab.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private List<String> orderTitles = new ArrayList<>();
    /**
     * The starting tab index, fixed at 0, is used both for the pager's first page and for the
     * indicator's initial selection.
     */
    private int current_position = 0;
    private String type;

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.coupon_mi)
    MagicIndicator coupon_mi;
    @BindView(R.id.coupon_vp)
    ViewPager coupon_vp;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is null if the caller set no extra, and it is passed as-is to CouponUnusedFragment.
        type = getIntent().getStringExtra("type");
        title_center_text.setText("优惠券");
        title_back_img.setVisibility(View.VISIBLE);
        initListener();
        setData();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }
    private void setData() {
        orderTitles.add("未使用");
        orderTitles.add("已使用");
        orderTitles.add("已失效");
        commonNavigator = new CommonNavigator(this);
        mFragments.add(CouponUnusedFragment.newInstance(type));
        mFragments.add(CouponUsedFragment.newInstance());
        mFragments.add(CouponExpiredFragment.newInstance());

        // The offscreen limit equals the tab count (3), so all three pages stay created while the
        // user switches tabs.
        coupon_vp.setOffscreenPageLimit(orderTitles.size());
        coupon_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        coupon_vp.setCurrentItem(current_position);
        coupon_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows orderTitles while the pager count follows mFragments, so
                // the two lists must stay the same length.
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager without a scroll animation, and the
                        // indicator follows through the ViewPagerHelper binding.
                        coupon_vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is fixed at 25 dp wide and 2 dp high, converted to pixels for the
                // screen density, and MODE_EXACTLY keeps that fixed width instead of the title's
                // width.
                indicator.setLineWidth(UIUtil.dip2px(CouponActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(CouponActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        coupon_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));
        // The indicator is told the starting page directly, because the listener that bind adds
        // only forwards later page changes.
        coupon_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(coupon_mi, coupon_vp);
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

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public CouponPresenter obtainPresenter() {
        return new CouponPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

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
            // Returns the prebuilt fragment for that position, so pages 0 to 2 map straight onto
            // mFragments.
            return mFragments.get(position);
        }
    }

    /**
     * This method is reached through the event bus by the tag "setResult", not called from this
     * class; the received Intent becomes the result data under code 1874 and the screen closes.
     */
    @Subscriber(tag = "setResult")
    public void setCouponResult(Intent intent) {
        setResult(1874, intent);
        finish();
    }

    @Subscriber(tag = "setFinish")
    public void setCouponFinish(Intent intent) {
        setResult(1874, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
