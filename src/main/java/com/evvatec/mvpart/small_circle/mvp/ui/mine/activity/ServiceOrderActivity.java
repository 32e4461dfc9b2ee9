/*
 * Shows service package orders as three swipeable tabs, each a ServiceOrderFragment, with a
 * MagicIndicator tab strip kept in step with a ViewPager. initData sets up the title bar and reads
 * the starting tab from the "tab" intent extra. setData then fills the parallel title and fragment
 * lists, attaches the adapter and navigator, and binds the strip to the pager. initListener wires
 * the back and search icons. The fragment list and title list are matched by index, so both must
 * grow together, and each return to this screen from the stopped state posts an EventBus event
 * tagged "UpDataOrder".
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.ServiceOrderFragment;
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
 * @Describe 我的---服务套餐订单
 */
public class ServiceOrderActivity extends BaseActivity<ServiceOrderPresenter> implements IView, View.OnClickListener {

    /**
     * The views below are filled by ServiceOrderActivity_ViewBinding from the layout views with
     * the same ids, and they must be set before initData reads them.
     */
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;
    @BindView(R.id.service_order_mi)
    MagicIndicator service_order_mi;
    @BindView(R.id.service_order_vp)
    ViewPager service_order_vp;

    /**
     * Pages in tab order. The adapter serves these same instances, and index i is the page for
     * orderTitles index i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. Its size sets the navigator's tab count and the pager's offscreen limit.
     */
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Tab to open first, taken from the "tab" extra and 0 when the extra is absent. It drives both
     * the pager page and the strip's initial selection, so with three tabs the meaningful values
     * are 0 to 2.
     */
    private int current_position = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("服务套餐订单");
        title_right_im.setImageResource(R.mipmap.icon_search);
        title_right_im.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        // Must be read before setData, which uses it to pick the first page and highlight the
        // matching tab.
        current_position = getIntent().getIntExtra("tab", 0);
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
        orderTitles.add("消费中");

        commonNavigator = new CommonNavigator(this);
        // Arguments line up by index with the titles above: null goes with 全部, "0" with 待付款 and
        // "4" with 消费中.
        mFragments.add(ServiceOrderFragment.newInstance(null));
        mFragments.add(ServiceOrderFragment.newInstance("0"));
        mFragments.add(ServiceOrderFragment.newInstance("4"));

        // With three pages and a limit of 3, every page stays attached, so switching tabs never
        // rebuilds a fragment.
        service_order_vp.setOffscreenPageLimit(orderTitles.size());
        service_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // The pager moves to the starting page before the strip is bound to it, which is why
        // onPageSelected is called on the strip by hand further down.
        service_order_vp.setCurrentItem(current_position);
        service_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));

        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setText(orderTitles.get(index));
                // Adds 15dp of padding left and right and none top and bottom. The title uses the
                // 666666 color when unselected and 222222 when selected.
                scaleTransitionPagerTitleView.setPadding(UIUtil.dip2px(ServiceOrderActivity.this, 15), UIUtil.dip2px(ServiceOrderActivity.this, 0),
                        UIUtil.dip2px(ServiceOrderActivity.this, 15), UIUtil.dip2px(ServiceOrderActivity.this, 0));
                scaleTransitionPagerTitleView.setTextSize(15);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the tapped page with no scroll
                        // animation. The strip follows through the ViewPagerHelper binding below.
                        service_order_vp.setCurrentItem(index, false);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(ServiceOrderActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(ServiceOrderActivity.this, 2));
                // MODE_EXACTLY keeps the line at the fixed 25dp width instead of sizing it to the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }

        });
        service_order_mi.setNavigator(commonNavigator);
        // Highlights the starting tab directly, because the pager's page change happened before
        // ViewPagerHelper.bind started forwarding events.
        service_order_mi.onPageSelected(current_position);
        // From here on, swipes and page selections on the pager are forwarded to the strip.
        ViewPagerHelper.bind(service_order_mi, service_order_vp);
    }

    /**
     * 适配器
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Serves pages straight from mFragments. FragmentPagerAdapter calls getItem only for
         * positions whose fragment it has not already added to the fragment manager.
         */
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
    public void onClick(View view) {
        // Only the back icon and the search icon are handled; any other view id falls through and
        // does nothing.
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                startActivity(new Intent(this,ServiceOrderSearchActivity.class));
                break;
        }
    }

    @Override
    public ServiceOrderPresenter obtainPresenter() {
        // Builds the presenter from the app component obtained through this activity's context.
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the text in a snackbar once the null check passes.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
        }
    }


    /**
     * 重新进入此Activity
     */
    @Override
    protected void onRestart() {
        // Runs on each return from the stopped state, such as coming back from the search screen.
        // The post uses "UpDataOrder" as both the event and the tag, so only subscribers
        // registered for that tag receive it.
        super.onRestart();
        /**
         * 触发EventBus
         */
        EventBus.getDefault().post("UpDataOrder","UpDataOrder");

    }
}
