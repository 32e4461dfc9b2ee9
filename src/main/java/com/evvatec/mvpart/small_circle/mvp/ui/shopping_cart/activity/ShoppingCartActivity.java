/*
 * Shows a two-tab shopping cart screen: a ViewPager holds a goods fragment and a service-package
 * fragment, and a MagicIndicator tab strip is bound to it so swipes and tab taps stay in step.
 * initData fills the title bar and calls setData, which builds the titles, fragments, pager
 * adapter and indicator, then jumps to the tab named by the "page" intent extra. The right title
 * text toggles between "编辑" and "完成" and posts the new mode over EventBus under the
 * "ShoppingCartEdit" tag. Returning to the screen posts "InitShoppingCart". orderTitles and
 * mFragments must keep the same length and order, because tab index i selects pager page i.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.activity;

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
import com.evvatec.mvpart.small_circle.mvp.presenter.main.ShoppingCartPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.fragment.ShoppingCartChildFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.fragment.ShoppingCartServiceFragment;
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
 * 购物车
 *
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements IView, View.OnClickListener{
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.shopping_cart_mi)
    MagicIndicator shopping_cart_mi;
    @BindView(R.id.shopping_cart_view_pager)
    ViewPager shopping_cart_view_pager;
    /**
     * Built in setData, where its adapter is set before it is attached to shopping_cart_mi.
     */
    private CommonNavigator commonNavigator;
    /**
     * Fixed pages for ContentViewPagerAdapter; index 0 is the goods fragment and index 1 the
     * service fragment, matching orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Tab shown first, before any "page" extra is applied.
     */
    private int current_position = 0;
    /**
     * Tab index as text from the intent; it is null when the extra is absent, and setData parses
     * it only when it is non-null and non-empty.
     */
    private String page = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        page = getIntent().getStringExtra("page");
        title_center_text.setText("购物车");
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
        orderTitles.add("服务套餐");
        commonNavigator = new CommonNavigator(this);

        mFragments.add(ShoppingCartChildFragment.newInstance("0"));
        mFragments.add(ShoppingCartServiceFragment.newInstance("0"));

        // The limit equals the tab count (2), so switching tabs keeps the other fragment alive
        // instead of destroying its view.
        shopping_cart_view_pager.setOffscreenPageLimit(orderTitles.size());
        shopping_cart_view_pager.setAdapter(new ContentViewPagerAdapter(getSupportFragmentManager()));
        shopping_cart_view_pager.setCurrentItem(current_position);
        shopping_cart_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales with selection; its text is grey 666666 when idle and dark
                // 222222 when selected.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps without a scroll animation; the indicator still
                        // follows because ViewPagerHelper forwards the pager's page change to it.
                        shopping_cart_view_pager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is a fixed 25dp by 2dp bar. MODE_EXACTLY keeps it at that width
                // rather than stretching it to the title text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(UIUtil.dip2px(ShoppingCartActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(ShoppingCartActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        shopping_cart_mi.setNavigator(commonNavigator);
        // The title container is read only after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 25));
        // Marks tab 0 on the indicator directly, because the pager is bound to it only on the next
        // line.
        shopping_cart_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(shopping_cart_mi, shopping_cart_view_pager);
        // For example, a page of "1" selects the service tab on both the indicator and the pager.
        // Text that is not a number makes Integer.parseInt throw NumberFormatException.
        if(page != null && !page.equals("")){
            shopping_cart_mi.onPageSelected(Integer.parseInt(page));
            shopping_cart_view_pager.setCurrentItem(Integer.parseInt(page));
        }
    }

    @Override
    public ShoppingCartPresenter obtainPresenter() {
        // The presenter is built from the app-wide component obtained through this activity.
        return new ShoppingCartPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // No message codes are handled, so every message is ignored.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_text:
                // The label text itself holds the edit state. "编辑" switches it to "完成" in dark
                // text and posts "编辑"; "完成" switches it back to "编辑" in accent colour and posts
                // "完成". Any other text leaves everything unchanged.
                if(title_right_text.getText().toString().equals("编辑")){
                    title_right_text.setText("完成");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_222222));
                    EventBus.getDefault().post("编辑", "ShoppingCartEdit");
                }else if(title_right_text.getText().toString().equals("完成")){
                    title_right_text.setText("编辑");
                    title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_786bb0));
                    EventBus.getDefault().post("完成", "ShoppingCartEdit");
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity returns from the stopped state, this event is posted to whatever
        // subscribes under the "InitShoppingCart" tag.
        EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");
    }

    /**
     * Serves the fragment instances already created in mFragments instead of creating new ones in
     * getItem, so the page count always equals mFragments.size().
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
