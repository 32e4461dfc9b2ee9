/*
 * Shows a tabbed material screen. On init it puts the intent's search text in the search box and
 * asks the presenter for material categories. When the reply arrives in handleMessage with what 0,
 * setData builds a leading recommended page plus one page per category. ContentViewPagerAdapter
 * feeds the pages to a ViewPager, and a MagicIndicator CommonNavigator draws matching titles and
 * an underline; ViewPagerHelper keeps the two in step. Both views read the shared orderTitles and
 * mFragments lists, so those lists are filled before either adapter is attached. The back icon and
 * the search box leave the screen, and every resume posts a refresh event on EventBus.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.simple.eventbus.EventBus;

public class MaterialFindFragment extends BaseFragment<MaterialFindPresenter> implements IView, View.OnClickListener {

    /**
     * These fields are set by MaterialFindFragment_ViewBinding from the inflated layout, and
     * unbind sets them back to null.
     */
    @BindView(R.id.material_find_title_back_img)
    ImageView material_find_title_back_img;
    @BindView(R.id.material_find_input_tv)
    TextView material_find_input_tv;
    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;

    /**
     * A new navigator is created on every setData call and then handed to material_find_mi.
     */
    private CommonNavigator commonNavigator;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Both the pager and the indicator open on this page. It starts at 0 and this class never
     * reassigns it, so the recommended page always shows first.
     */
    private int current_position = 0;
    private String search = "";

    /**
     * No arguments are set, so every instance starts with the field defaults above.
     */
    public static MaterialFindFragment newInstance() {
        MaterialFindFragment fragment = new MaterialFindFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_find, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The search text comes from the hosting activity's intent, so the fragment must already
        // be attached when initData runs.
        search = getActivity().getIntent().getStringExtra("search");
        material_find_input_tv.setText(search);
        // The category reply comes back later through handleMessage, which calls the list version
        // of setData only for what 0.
        mPresenter.getMaterialCategory(Message.obtain(this,"msg"));
        initListener();
    }

    private void initListener() {
        material_find_title_back_img.setOnClickListener(this);
        material_find_input_tv.setOnClickListener(this);
    }

    /**
     * Builds titles and pages in the same order. Index 0 is the fixed recommended page with an
     * empty category id, then one entry per category. orderTitles and mFragments must stay equal
     * in length and order, because the navigator indexes one and the pager the other. Both lists
     * are cleared and rebuilt here.
     */
    private void setData(List<MaterialCategoryBean> materialCategoryList) {
        // A fresh navigator and the clears below mean that a second reply replaces the old titles
        // and pages instead of adding to them.
        commonNavigator = new CommonNavigator(getActivity());

        orderTitles.clear();
        mFragments.clear();
        orderTitles.add("推荐");
        mFragments.add(com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.MaterialFindFragment.newInstance(""));

        // For example, categories A and B give three titles (recommended, A, B) and three pages
        // with ids "", A's id and B's id.
        for (int i = 0; i < materialCategoryList.size(); i++) {
            orderTitles.add(materialCategoryList.get(i).getName());
            mFragments.add(com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.MaterialFindFragment.newInstance(materialCategoryList.get(i).getId()));
        }
        // The limit equals the page count, so no page is destroyed when swiped away. With two
        // categories the limit is 3.
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
        material_find_vp.setCurrentItem(current_position);
        material_find_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(orderTitles.get(index));
                // The text size is passed in pixels, converted from 15sp.
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                // The clip colour paints the part of the title covered as the pager moves onto
                // this index. The rest keeps the plain text colour.
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));

                // A tap jumps straight to the matching page with no smooth-scroll animation.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳到指定的fragment
                        material_find_vp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 25));
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));
                // MODE_EXACTLY holds the underline at the fixed 25dp width, whatever the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        material_find_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // A divider is shown between titles, with 24dp of padding at its ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 24));
        // This moves the indicator to the starting page by hand. bind only forwards page changes
        // that happen after it is called.
        material_find_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(material_find_mi, material_find_vp);
    }

    /**
     * Serves the prebuilt fragments in mFragments by position. Its count must match
     * orderTitles.size() for titles and pages to line up.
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
    public void setData(Object data) {

    }

    @Override
    public MaterialFindPresenter obtainPresenter() {
        // The presenter is built from the app-wide component, found through the activity.
        return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 is handled. Its obj is cast unchecked to the category list, and any other
        // code is ignored.
        switch (message.what) {
            case 0:
                setData((List<MaterialCategoryBean>) message.obj);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.material_find_title_back_img:
                // The back icon hands off to the activity's own back handling.
                getActivity().onBackPressed();
                break;
            case R.id.material_find_input_tv:
                // Opens the search screen with from set to "1". The current search text is not
                // passed along.
                startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtra("from", "1"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is posted on each resume, including the first, to subscribers of the
        // UpDataMaterialList tag. The payload is the same string as the tag.
        EventBus.getDefault().post("UpDataMaterialList", "UpDataMaterialList");
    }
}
