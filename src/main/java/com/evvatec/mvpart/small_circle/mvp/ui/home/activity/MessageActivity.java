package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.chat_tx.SessionFragment;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.MessagePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.NoticeFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.OrderFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.ReviewFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.home.fragment.RewardFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * Five fixed message tabs. Their red-dot badges depend on counts fetched before any tab is built.
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.message_vp)
    ViewPager message_vp;
    @BindView(R.id.message_mi)
    MagicIndicator message_mi;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    private CommonNavigator commonNavigator;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    private int current_position = 0;
    /**
     * Tab to open first, taken from the intent. The title-view callback's own parameter is also
     * called index and hides this field inside that callback.
     */
    private int index = 0;
    private MessageNumBean messageNumBean;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to the first tab (chat) when the extra is missing.
        index = getIntent().getIntExtra("index",0);
        title_center_text.setText("消息");
        title_back_img.setVisibility(View.VISIBLE);
        // setData runs only from handleMessage with what 1, so the tabs appear only after the
        // counts arrive.
        mPresenter.messageNum(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }
    /**
     * The titles and fragments must stay in the same order. Indexes 0 to 4 also match the badge
     * cases in getTitleView.
     */
    private void setData(){
        orderTitles.add("聊天消息");
        orderTitles.add("通知消息");
        orderTitles.add("订单消息");
        orderTitles.add("奖励消息");
        orderTitles.add("审核消息");
        commonNavigator = new CommonNavigator(this);
        mFragments.add(SessionFragment.newInstance());
        mFragments.add(NoticeFragment.newInstance());
        mFragments.add(OrderFragment.newInstance());
        mFragments.add(RewardFragment.newInstance());
        mFragments.add(ReviewFragment.newInstance());
        // Keeps all five fragments alive when switching tabs.
        message_vp.setOffscreenPageLimit(orderTitles.size());
        message_vp.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        message_vp.setCurrentItem(current_position);
        message_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                // SimplePagerTitleView is a TextView, so 15 here is in sp. MaterialFindActivity
                // converts to pixels instead.
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                // set inner pager title view
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // The badge is inflated with no parent, so BadgePagerTitleView sets its placement.
                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                // The chat tab always shows a dot. The other tabs show one only when their count
                // is not zero. messageNumBean must be set, and each count must be a numeric
                // string: a null or non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                switch (index){
                    case 0:
                        badgePagerTitleView.setBadgeView(badgeImageView);
                        // The dot sits 6dp inside the right edge of the title text, level with its
                        // top.
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        break;
                    case 1:
                        if(Integer.parseInt(messageNumBean.getNoticeNum())!=0){
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        }
                        break;
                    case 2:
                        if(Integer.parseInt(messageNumBean.getOrderNum())!=0){
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        }
                        break;
                    case 3:
                        if(Integer.parseInt(messageNumBean.getAwardNum())!=0){
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        }
                        break;
                    case 4:
                        if(Integer.parseInt(messageNumBean.getAuditNum())!=0){
                            badgePagerTitleView.setBadgeView(badgeImageView);
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                        }
                        break;
                }
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        message_vp.setCurrentItem(index, false);
                        // Tapping a tab removes its dot. With auto-cancel below, selecting the tab
                        // by swiping also removes it.
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setAutoCancelBadge(true);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(MessageActivity.this, 25.0));
                indicator.setLineHeight(UIUtil.dip2px(MessageActivity.this, 2.0));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        message_mi.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));

        // First syncs the indicator to page 0, then binds it, then moves both views to the
        // requested tab. Moving the pager after binding also moves the indicator. ViewPager clamps
        // an out-of-range index to the nearest page.
        message_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(message_mi, message_vp);
        message_mi.onPageSelected(index);
        message_vp.setCurrentItem(index);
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
        public Fragment getItem(int pos) {
            return mFragments.get(pos);
        }
    }
    private void initListener(){
        title_back_img.setOnClickListener(this);
    }
    @Override
    public MessagePresenter obtainPresenter() {
        return new MessagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what){
            case 1:
                // For what 1 the presenter has to put a MessageNumBean in obj.
                messageNumBean = (MessageNumBean) message.obj;
                setData();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
