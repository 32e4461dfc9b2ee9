package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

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

import com.blankj.utilcode.util.ConvertUtils;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MaterialFindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.MaterialFindFragment;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.simple.eventbus.EventBus;

/**
 * Search results page: a fixed "推荐" tab first, then one tab per category from the presenter.
 * Tapping the input box opens SearchGoodsActivity.
 */
public class MaterialFindActivity extends BaseActivity<MaterialFindPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.material_find_title_back_img)
    ImageView material_find_title_back_img;
    @BindView(R.id.material_find_input_tv)
    TextView material_find_input_tv;
    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;

    private CommonNavigator commonNavigator;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private int current_position = 0;
    private String search = "";
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_material_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "search" extra is only shown in the input box here; no tab is filtered by it.
        search = getIntent().getStringExtra("search");
        material_find_input_tv.setText(search);
        // Tabs are built only when the reply comes back through handleMessage with what 0.
        mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
        initListener();
    }

    private void initListener(){
        material_find_title_back_img.setOnClickListener(this);
        material_find_input_tv.setOnClickListener(this);
    }
    /**
     * Appends to orderTitles and mFragments without clearing them, so the tabs expect one call per
     * activity. Titles and fragments share indexes: title i belongs to fragment i.
     */
    private void setData(List<MaterialCategoryBean> materialCategoryList){
        commonNavigator = new CommonNavigator(this);
        orderTitles.add("推荐");
        // The first tab has an empty category id, paired with the "推荐" title added just above.
        mFragments.add(MaterialFindFragment.newInstance(""));
        for (int i = 0; i < materialCategoryList.size(); i++) {
            orderTitles.add(materialCategoryList.get(i).getName());
            mFragments.add(MaterialFindFragment.newInstance(materialCategoryList.get(i).getId()));
        }
        // The limit equals the tab count, so every fragment stays alive. For example, 4 categories
        // give 5 tabs and a limit of 5.
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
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
                // ClipPagerTitleView takes its size in pixels, so 15sp is converted first.
                // SimplePagerTitleView in MessageActivity takes sp directly.
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                // The clip color is painted over the part of the title the selection has reached,
                // so titles change color gradually during a swipe.
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumps straight to the tab without a scroll animation.
                        material_find_vp.setCurrentItem(index, false);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(MaterialFindActivity.this, 25.0));
                indicator.setLineHeight(UIUtil.dip2px(MaterialFindActivity.this, 2.0));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        material_find_mi.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));

        // The indicator is marked at the starting page by hand, because binding only forwards page
        // changes that happen later.
        material_find_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(material_find_mi, material_find_vp);
    }

   /**
    * Reads mFragments on every call, so the pager always matches the current list size.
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
        public Fragment getItem(int pos) {
            return mFragments.get(pos);
        }

    }
    @Override
    public MaterialFindPresenter obtainPresenter() {
        return new MaterialFindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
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
            case 0:
                // Unchecked cast: for what 0 the presenter has to put a List<MaterialCategoryBean>
                // in obj.
                setData((List<MaterialCategoryBean>)message.obj);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.material_find_title_back_img:
                finish();
                break;
            case R.id.material_find_input_tv:
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("from","1"));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts with the tag "UpDataMaterialList" each time the user comes back from another
        // screen, so subscribers registered under that tag can reload.
        EventBus.getDefault().post("UpDataMaterialList","UpDataMaterialList");
    }
}
