/*
 * Shows the user's collections as three swipeable pages (goods, franchise shops, materials), with
 * a MagicIndicator tab strip bound to a ViewPager. initData reads the location and starting tab
 * from the intent and sets up the title bar. It then calls setData, which builds the titles and
 * fragments in matching order and links the pager, navigator and indicator. The right title text
 * toggles between edit and done, and each toggle posts the new boolean on the EventBus tag "Edit"
 * for any subscriber of that tag. Returning to the activity posts a "UpDataCollection" event on
 * the tag of the same name.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyCollectionPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyCollectionMaterialFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyCollectionProductFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyCollectionShopFragment;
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

public class MyCollectionActivity extends BaseActivity<MyCollectionPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;

    @BindView(R.id.my_collection_mi)
    MagicIndicator my_collection_mi;
    @BindView(R.id.my_collection_vp)
    ViewPager my_collection_vp;

    /**
     * Read from the intent extras and passed only to the shop page fragment; null when the extra
     * is absent.
     */
    private String latitude;
    private String longitude;

    /**
     * Fragment i belongs to title i in orderTitles, so both lists must be filled in the same
     * order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();//标题集合
    private CommonNavigator commonNavigator;//指示器
    /**
     * Index of the page shown first, from the "tab" extra: 0 goods, 1 shops, 2 materials.
     */
    private int current_position = 0;
    /**
     * 是否点击了编辑 默认为否
     */
    private boolean isEdit = false;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must be read before setData runs, because the shop fragment receives these values when
        // it is created there.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Defaults to 0 (goods) when the caller passes no "tab" extra.
        current_position = getIntent().getIntExtra("tab", 0);

        title_center_text.setText("我的收藏");
        title_right_text.setText("编辑");

        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);


        setData();
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
    }

    private void setData() {
        orderTitles.add("商品");
        orderTitles.add("加盟店");
        orderTitles.add("素材");
        commonNavigator = new CommonNavigator(this);

        mFragments.add(MyCollectionProductFragment.newInstance());
        mFragments.add(MyCollectionShopFragment.newInstance(latitude,longitude));
        mFragments.add(MyCollectionMaterialFragment.newInstance());

        // A limit of 3 with three pages keeps every fragment alive, so switching tabs never
        // rebuilds a page.
        my_collection_vp.setOffscreenPageLimit(orderTitles.size());
        my_collection_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        // The navigator is not attached yet, so the indicator is synced to this page separately
        // further down.
        my_collection_vp.setCurrentItem(current_position);
        my_collection_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales and changes colour as its page is scrolled to, blending the
                // normal and selected colours set below.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page without a scroll animation; the
                        // bound indicator follows through ViewPagerHelper.
                        my_collection_vp.setCurrentItem(index,false);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline is always this fixed 25 dp wide, whatever the
                // title width.
                indicator.setLineWidth(UIUtil.dip2px(MyCollectionActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(MyCollectionActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        my_collection_mi.setNavigator(commonNavigator);
        // The title container exists only after setNavigator, so the divider settings must come
        // after it.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 34));

        // Moves the indicator to the starting tab before it is bound to the pager. Without this, a
        // "tab" extra of 2 would open the materials page with the underline still under the first
        // title.
        my_collection_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(my_collection_mi, my_collection_vp);
    }

    /**
     * Serves pages straight from mFragments by position, so its count follows that list (three
     * pages here).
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Neither message code triggers any action in this activity.
        switch (message.what) {
            case 0:

                break;
            case 1:

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                //编辑
                if (title_right_text.getText().toString().equals("编辑")) {
                    title_right_text.setText("完成");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
                    // Posts true under the tag "Edit"; only subscribers registered for that tag
                    // receive it.
                    EventBus.getDefault().post(true, "Edit");

                } else {
                    //完成
                    title_right_text.setText("编辑");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                    EventBus.getDefault().post(false, "Edit");

                }
                break;
        }
    }

    @Override
    public MyCollectionPresenter obtainPresenter() {
        return new MyCollectionPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();


        // Runs each time the activity comes back from the stopped state, asking subscribers of
        // this tag to reload.
        EventBus.getDefault().post("UpDataCollection", "UpDataCollection");

    }
}
