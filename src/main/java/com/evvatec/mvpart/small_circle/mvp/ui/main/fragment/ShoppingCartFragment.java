/*
 * Builds a two-tab cart screen: a ViewPager holding a goods page and a service-package page,
 * paired with a MagicIndicator tab strip. Once the views are injected, initData sets the title bar
 * and then calls setData. setData fills the title and fragment lists, attaches the pager adapter
 * and the navigator, and binds the indicator to the pager. Both adapters read their counts from
 * those lists, so the lists must be filled before the adapters are attached. Tapping the
 * right-hand title text toggles it between two labels and posts the new label on the default
 * EventBus under the tag "ShoppingCartEdit".
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import me.jessyan.art.base.BaseFragment;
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

import org.simple.eventbus.EventBus;

public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter> implements IView, View.OnClickListener {

    /**
     * Views injected by ShoppingCartFragment_ViewBinding from the inflated layout; they are null
     * before binding and again after unbind.
     */
    @BindView(R.id.title_center_text)
    TextView title_center_text ;
    @BindView(R.id.title_right_text)
    TextView title_right_text ;

    @BindView(R.id.shopping_cart_mi)
    MagicIndicator shopping_cart_mi ;
    @BindView(R.id.shopping_cart_view_pager)
    ViewPager shopping_cart_view_pager ;
    /**
     * The navigator is kept in a field so setData can reach its title container after it has been
     * given to the indicator.
     */
    private CommonNavigator commonNavigator;

    /**
     * mFragments and orderTitles must line up by index: 0 is the goods page and 1 is the service
     * page. The pager adapter counts mFragments and the navigator counts orderTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    /**
     * Start page shared by the pager and the indicator, so both open on the same tab.
     */
    private int current_position = 0;

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*返回为一个布局*/
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar strings are set here and not in the layout. onClick later compares the
        // right-hand text against the same literals, so they must match exactly.
        title_center_text.setText("购物车");

        title_right_text.setText("编辑");
        title_right_text.setVisibility(View.VISIBLE);
        // setData appends to the lists without clearing them, so it must run once per created
        // view. A second run would add duplicate titles and pages.
        setData();
        initListener();
    }

    /**
     * A private no-argument overload, separate from the interface setData(Object) below, which
     * does nothing.
     */
    private void setData(){
        orderTitles.add("商品");
        orderTitles.add("服务套餐");

        commonNavigator = new CommonNavigator(getContext());
        mFragments.add(ShoppingCartChildFragment.newInstance("1"));
        mFragments.add(ShoppingCartServiceFragment.newInstance("1"));

        // A limit equal to the tab count (2) keeps both pages alive, so switching tabs does not
        // recreate either one.
        shopping_cart_view_pager.setOffscreenPageLimit(orderTitles.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        shopping_cart_view_pager.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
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
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index matches the pager position because titles and fragments share the same
                // order.
                commonPagerTitleView.setText(orderTitles.get(index));
                commonPagerTitleView.setTextSize(15);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_222222));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without smooth scrolling. The indicator then follows through the
                        // ViewPagerHelper binding.
                        shopping_cart_view_pager.setCurrentItem(index, false);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline uses this fixed 25dp width instead of the
                // title's width. It is 2dp high.
                indicator.setLineWidth(UIUtil.dip2px(getContext(), 25));
                indicator.setLineHeight(UIUtil.dip2px(getContext(), 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        shopping_cart_mi.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Divider spacing goes between the tab titles only, not before the first or after the
        // last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 25));
        // Marks the start tab selected right away, before the pager reports any page change.
        // ViewPagerHelper.bind then forwards later scroll and selection events.
        shopping_cart_mi.onPageSelected(current_position);
        ViewPagerHelper.bind(shopping_cart_mi, shopping_cart_view_pager);
    }

    private void initListener(){
        title_right_text.setOnClickListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Shows the message as a snackbar. Loading callbacks above are empty because this screen
        // shows no spinner of its own.
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        // No cases are handled, so every message from the presenter is ignored here.
        switch (message.what) {

        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public ShoppingCartPresenter obtainPresenter() {
        // The presenter is built from the app component of the hosting activity.
        return new ShoppingCartPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    /**
     * An inner class, so getCount and getItem read the outer mFragments list directly. Entries
     * must exist before the pager asks for them.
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
    public void onClick(View v) {
        // The displayed label is the edit state. Tapping the first label switches to the second
        // label, sets colour 222222 and posts the first label. Tapping the second label switches
        // back, sets colour 786bb0 and posts the second label. Any other text changes nothing.
        if(v.getId() == R.id.title_right_text){
            if(title_right_text.getText().toString().equals("编辑")) {
                title_right_text.setText("完成");
                title_right_text.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
                // The posted string is the label that was just replaced, and the tag must match
                // the subscribers' tag.
                EventBus.getDefault().post("编辑", "ShoppingCartEdit");
            }else if(title_right_text.getText().toString().equals("完成")) {
                title_right_text.setText("编辑");
                title_right_text.setTextColor(ContextCompat.getColor(getContext(), R.color.color_786bb0));
                EventBus.getDefault().post("完成", "ShoppingCartEdit");
            }
        }
    }
}
