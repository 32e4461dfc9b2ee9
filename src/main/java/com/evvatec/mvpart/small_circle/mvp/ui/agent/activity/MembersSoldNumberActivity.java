/*
 * Shows one tab per membership type for a franchise business, with each tab title combining the
 * type's name and the number sold. Each tab is backed by a fragment in a ViewPager. initData reads
 * allianceBusinessId and asks the presenter for the counts. The reply reaches handleMessage as
 * what 0, and setData then builds the titles, fragments, pager adapter and MagicIndicator tab
 * strip. orderTitles and mFragments are filled in the same loop, so index i in each refers to the
 * same type. The indicator and the pager adapter both take their counts from these lists.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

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
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.MembersSoldNumberPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.fragment.MembersSoldNumberFragment;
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
 * Description: <br>
 * <p>
 * 累计出售各会员次数
 */
public class MembersSoldNumberActivity extends BaseActivity<MembersSoldNumberPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.members_sold_number_mi)
    MagicIndicator members_sold_number_mi;
    @BindView(R.id.members_sold_number_vp)
    ViewPager members_sold_number_vp;

    /**
     * Fragments handed out by ContentViewPagerAdapter, one per membership type, in the same order
     * as orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels read by the navigator adapter; they must stay the same length as mFragments.
     */
    private List<String> orderTitles = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Tab selected when the page is built; it stays 0, so the first type opens first.
     */
    private int current_position = 0;
    private String allianceBusinessId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passed both to the count request and to every tab's fragment.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        title_center_text.setText("累计出售会员次数");

        title_back_img.setVisibility(View.VISIBLE);

        mPresenter.getOneVipNumber(Message.obtain(this, "msg"), allianceBusinessId);

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    private void setData(List<VipNumberBean> vipNumberList) {
        commonNavigator = new CommonNavigator(this);
        for (int i = 0; i < vipNumberList.size(); i++) {
            // The title is the name followed by the count in parentheses; for example, a type
            // named Gold with 5 sales becomes "Gold(5)".
            orderTitles.add(vipNumberList.get(i).getVipName() + "(" + vipNumberList.get(i).getVipNumber() + ")");
            // Each fragment gets the type's id and the business id, so it loads data for its own
            // type only.
            mFragments.add(MembersSoldNumberFragment.newInstance(vipNumberList.get(i).getVipId(), allianceBusinessId));
        }

        // The limit equals the number of tabs so every fragment stays alive. With 4 types the
        // limit is 4, which covers all pages on either side.
        members_sold_number_vp.setOffscreenPageLimit(orderTitles.size());
        members_sold_number_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        members_sold_number_vp.setCurrentItem(current_position);
        members_sold_number_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared as SimplePagerTitleView so the shared color and text setters can be
                // called on the subclass instance.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title jumps straight to
                        // its own page without the scroll animation.
                        members_sold_number_vp.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(MembersSoldNumberActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(MembersSoldNumberActivity.this, 2));
                // MODE_EXACTLY draws the line at the fixed 25dp width set above, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));  //选中线的颜色
                return indicator;
            }
        });
        members_sold_number_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers go only between titles, not at either end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));
        members_sold_number_mi.onPageSelected(current_position); //默认选中第一个
        // Links the pager and the indicator so that swiping pages moves the indicator line and
        // keeps the selected title in step.
        ViewPagerHelper.bind(members_sold_number_mi, members_sold_number_vp);
    }

    /**
     * Serves the fragments already built in setData instead of creating new ones, so position i
     * returns mFragments.get(i).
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_members_sold_number;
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
        // Only what 0 is handled; it carries the list of membership counts. Any other code is
        // ignored.
        switch (message.what) {
            case 0:
                setData((List<VipNumberBean>) message.obj);
                break;
        }
    }

    @Override
    public MembersSoldNumberPresenter obtainPresenter() {
        return new MembersSoldNumberPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
