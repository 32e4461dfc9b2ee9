/*
 * Shows the people invited by the user under four tabs: registered users, members, franchisees and
 * agents. Each tab is a MyInvitedFragment built from the invitation code in the Intent and a level
 * string. The fragments sit in mFragments in the same order as orderTitles, and the pager adapter
 * serves them from that list. A MagicIndicator CommonNavigator draws the titles and underline, and
 * ViewPagerHelper keeps it in step with the pager. handleMessage has no cases, so presenter
 * messages are ignored.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyInvitedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyInvitedFragment;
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

public class MyInvitedActivity extends BaseActivity<MyInvitedPresenter> implements IView,
        View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;//返回按钮
    @BindView(R.id.title_center_text)
    TextView title_center_text;//标题
    @BindView(R.id.my_invited_view_pager)
    ViewPager my_invited_view_pager;
    @BindView(R.id.my_invited_mi)
    MagicIndicator my_invited_mi;//顶部滑动标题
    /**
     * Created in setData and attached to the indicator; its title container is only available
     * after setNavigator.
     */
    private CommonNavigator commonNavigator;//顶部导航控制器
    /**
     * Index i here must belong to the same tab as orderTitles index i, since the pager and the
     * indicator read the two lists separately.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();//顶部标题集合
    /**
     * Starting tab, applied to both the pager and the indicator so they begin on the same page.
     */
    private int current_position = 0;
    /**
     * Overwritten by the Intent extra, which is null when the launcher passes no "invitaCode".
     */
    private String invitaCode = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        invitaCode = getIntent().getStringExtra("invitaCode");
        title_center_text.setText("我邀请的人");
        title_back_img.setVisibility(View.VISIBLE);
        setData();
        initListener();
    }

    private void setData() {
        orderTitles.add("注册用户");
        orderTitles.add("会员");
        orderTitles.add("加盟商");
        orderTitles.add("代理商");
        commonNavigator = new CommonNavigator(this);

        // Level strings pair with titles by position: "0" 注册用户, "1" 会员, "3" 加盟商, "5" 代理商.
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "0"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "1"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "3"));
        mFragments.add(MyInvitedFragment.newInstance(invitaCode, "5"));

        // The limit equals the tab count (4), so every fragment stays alive when switching tabs.
        my_invited_view_pager.setOffscreenPageLimit(orderTitles.size());
        my_invited_view_pager.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        my_invited_view_pager.setCurrentItem(current_position);
        my_invited_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Skim-over mode is passed to the navigator before its adapter is set.
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title views scale during transitions; the base type is used to set the text and
                // its normal and selected colours.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps straight to that page without the scroll
                        // animation.
                        my_invited_view_pager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed 25dp by 2dp underline; MODE_EXACTLY makes it use that width instead of the
                // title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(MyInvitedActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(MyInvitedActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        my_invited_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Shows dividers between the titles, inset 25dp from top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));
        // Moves the indicator to the starting tab directly, since the binding below only follows
        // later page changes.
        my_invited_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(my_invited_mi, my_invited_view_pager);
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    @Override
    public MyInvitedPresenter obtainPresenter() {
        return new MyInvitedPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_invited;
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

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position; the page count follows mFragments, so titles and
     * fragments must be added together.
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
}
