/*
 * Shows service package orders in three tabs, each a FranchiseeServiceOrderFragment for one
 * alliance business. initData reads the alliance business id and an optional starting tab from the
 * Intent and sets up the title bar. setData then builds the titles, the fragments, a ViewPager and
 * a MagicIndicator tab strip. The strip and the pager are kept in step in both directions: tapping
 * a title moves the pager, and paging moves the strip. The search icon opens a search screen for
 * the same alliance business id.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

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
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment.FranchiseeServiceOrderFragment;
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

/**
 * 服务套餐订单
 */
public class FranchiseeServiceOrderActivity extends BaseActivity<FranchiseeServiceOrderPresenter> implements IView,View.OnClickListener {
  @BindView(R.id.title_center_text)
  TextView title_center_text;//中间标题
  @BindView(R.id.title_back_img)
  ImageView title_back_img;//返回键
  @BindView(R.id.title_right_im)
  ImageView title_right_im;//搜索

  @BindView(R.id.franchisee_service_order_mi)
  MagicIndicator franchisee_service_order_mi;//选项卡
  @BindView(R.id.franchisee_service_order_vp)
  ViewPager franchisee_service_order_vp;

  /**
   * Pages in tab order; entry i must match title i in orderTitles, since the pager and the tab
   * strip both work by list position.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();
  private List<String> orderTitles = new ArrayList<>(); //顶部指示栏
  private CommonNavigator commonNavigator; //指示栏
  /**
   * Stays 0 here, so the first tab is selected before the type extra is applied.
   */
  private int current_position = 0; //当前位置
  /**
   * Tab index as text, parsed in setData; for example "2" opens 已完成, while null or empty keeps the
   * first tab.
   */
  private String type = "";//初始选中页
  private String allianceBusinessId = "";//联盟商ID

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_franchisee_service_order;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    type = getIntent().getStringExtra("type");
    allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");
    title_center_text.setText("服务套餐订单");
    title_right_im.setImageResource(R.mipmap.icon_search);
    title_right_im.setVisibility(View.VISIBLE);
    title_back_img.setVisibility(View.VISIBLE);
    // Must run after allianceBusinessId is read, because each fragment is created with it.
    setData();
    initListener();
  }

  private void initListener(){
    title_back_img.setOnClickListener(this);
    title_right_im.setOnClickListener(this);
  }

  private void setData(){
    orderTitles.add("全部");
    orderTitles.add("消费中");
    orderTitles.add("已完成");
    commonNavigator = new CommonNavigator(this);
    // Status arguments line up with the titles by position: null for 全部, "4" for 消费中 and "5" for
    // 已完成.
    mFragments.add(FranchiseeServiceOrderFragment.newInstance(null,allianceBusinessId));
    mFragments.add(FranchiseeServiceOrderFragment.newInstance("4",allianceBusinessId));
    mFragments.add(FranchiseeServiceOrderFragment.newInstance("5",allianceBusinessId));

    // A limit equal to the tab count (3) keeps every other page retained while switching between
    // the three tabs.
    franchisee_service_order_vp.setOffscreenPageLimit(orderTitles.size());
    franchisee_service_order_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
    // current_position is 0, so the pager starts on 全部 before any type override.
    franchisee_service_order_vp.setCurrentItem(current_position);
    franchisee_service_order_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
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
        simplePagerTitleView.setPadding(UIUtil.dip2px(FranchiseeServiceOrderActivity.this,15),
                UIUtil.dip2px(FranchiseeServiceOrderActivity.this,0),
                UIUtil.dip2px(FranchiseeServiceOrderActivity.this,15),
                UIUtil.dip2px(FranchiseeServiceOrderActivity.this,0));
        simplePagerTitleView.setTextSize(15);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Passing false disables the smooth scroll, so a tapped title jumps straight to its
            // page.
            franchisee_service_order_vp.setCurrentItem(index, false);
          }
        });

        return simplePagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setLineWidth(UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 25));
        indicator.setLineHeight(UIUtil.dip2px(FranchiseeServiceOrderActivity.this, 2));
        // MODE_EXACTLY keeps the underline at the fixed 25dp width set above rather than matching
        // each title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
        return indicator;
      }
    });
    franchisee_service_order_mi.setNavigator(commonNavigator);
    // Moves the strip to the starting page now; bind only forwards later page events from the
    // pager.
    franchisee_service_order_mi.onPageSelected(current_position);
    ViewPagerHelper.bind(franchisee_service_order_mi, franchisee_service_order_vp);

    // Integer.parseInt throws NumberFormatException for non-numeric text. Both the strip and the
    // pager are moved, so "1" selects 消费中 in each and they agree from the start.
    if (type != null && !type.equals("")){
      franchisee_service_order_mi.onPageSelected(Integer.parseInt(type));
      franchisee_service_order_vp.setCurrentItem(Integer.parseInt(type));
    }
  }

  @Override
  public FranchiseeServiceOrderPresenter obtainPresenter() {
    return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  /**
   * A non-static inner class reading the activity's mFragments. FragmentPagerAdapter calls getItem
   * only for positions whose fragment is not already in the manager, so after recreation the
   * restored fragments are shown instead of the list entries.
   */
  class ContentViewPagerAdapter extends FragmentPagerAdapter {

    public ContentViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // Returns the prebuilt instance for position 0 to 2; no fragment is created here.
      return mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments.size();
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
    // Shows the text as a snackbar after the null check.
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    switch (message.what) {
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_back_img:
        finish();
        break;
      // Passes the same alliance business id so the search stays within this business's orders.
      case R.id.title_right_im:
        //订单搜索
        startActivity(new Intent(FranchiseeServiceOrderActivity.this,FranchiseeServiceOrderSearchActivity.class)
                .putExtra("allianceBusinessId",allianceBusinessId));
        break;
    }
  }
}
