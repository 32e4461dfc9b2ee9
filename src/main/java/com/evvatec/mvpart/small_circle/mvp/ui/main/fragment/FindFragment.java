/*
 * Runs the discovery screen: two ImageAndVideoFragment pages in a ViewPager with a MagicIndicator
 * tab strip above them, a search box, and an add button. initData builds the titles, pages and tab
 * strip, then binds the indicator to the pager so swipes and tab taps stay in step. Every text
 * change or search key sends the query to all pages through setData and runs search on the page
 * now showing. The add button opens a popup whose two choices check camera (and for video,
 * microphone) permission, request it if missing, and open the image or video screen once granted.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.mvp.ui.find.AddImageActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.find.AddPopUtil;
import com.evvatec.mvpart.small_circle.mvp.ui.find.AddVideoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.ScaleTransitionPagerTitleView;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import pub.devrel.easypermissions.EasyPermissions;

public class FindFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.material_find_mi)
    MagicIndicator material_find_mi;
    @BindView(R.id.material_find_vp)
    ViewPager material_find_vp;
    private CommonNavigator commonNavigator;
    /**
     * Pages in tab order; index i here must match orderTitles index i and the pager position.
     */
    private ArrayList<ImageAndVideoFragment> mFragments = new ArrayList<>();
    private List<String> orderTitles = new ArrayList<>();
    @BindView(R.id.search_goods_input_edt)
    EditText search_goods_input_edt;
    /**
     * Start page; also used to preselect the indicator so both begin on the same tab.
     */
    private int current_position = 0;
    private String search = "";
    @BindView(R.id.iv_find_add)
    ImageView ivFindAdd;


    /**
     * The request codes let onPermissionsGranted tell which popup choice asked, so it opens the
     * matching screen.
     */
    private final int CODE_IMAGE = 4001;//图片请求码
    private final int CODE_VIDEO = 4002;//视频请求码

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initTab dereferences the bound view fields, so they must already be set when this runs.
        initTab();//初始化Tab
    }

    /**
     * Builds the titles and pages, sets up the pager and tab strip, then attaches the search
     * listeners. The lists are only appended to, so a second call would add a second pair of
     * titles and pages.
     */
    private void initTab() {
        commonNavigator = new CommonNavigator(getActivity());
        orderTitles.add("视频");
        orderTitles.add("图文");
        // The order must follow orderTitles: the "视频" title pairs with the page made with "1", and
        // "图文" with the page made with "0".
        mFragments.add(ImageAndVideoFragment.newInstance("", "1"));
        mFragments.add(ImageAndVideoFragment.newInstance("", "0"));
        // An offscreen limit equal to the page count, 2, keeps both pages alive, so neither is
        // rebuilt when tabs change.
        material_find_vp.setOffscreenPageLimit(orderTitles.size());
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        material_find_vp.setAdapter(new ContentViewPagerAdapter(getChildFragmentManager()));
        material_find_vp.setCurrentItem(current_position);
        material_find_mi.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Adjust mode spreads the titles across the full width by their weights instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title per index; tapping it jumps the pager to that page at once, with no
                // smooth scroll.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(orderTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_666666));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        material_find_vp.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is 25dp by 2dp, converted to pixels for the device; MODE_EXACTLY
                // keeps that width instead of matching the title text.
                indicator.setLineWidth(UIUtil.dip2px(getActivity(), 25));
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Both branches return 1.0f, so the two tabs get equal width.
                if (index == 0) {
                    return 1.0f;
                } else {
                    return 1.0f;
                }
            }
        });
        material_find_mi.setNavigator(commonNavigator);
        // Puts dividers only between titles and pads them by 60dp converted to pixels.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 60));
        // Marks the start tab selected before binding, so the indicator shows the same page the
        // pager was set to.
        material_find_mi.onPageSelected(current_position);
        // From here on, pager scroll and selection events drive the indicator.
        ViewPagerHelper.bind(material_find_mi, material_find_vp);
        search_goods_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning true consumes it, and false leaves any
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = search_goods_input_edt.getText().toString();
                    searchMaterial(s);
                    //收起键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the activity window's token once the query has
                    // run.
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        search_goods_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit searches at once, including clearing the box, which sends an empty
                // string; the search key then runs the same query again and also closes the
                // keyboard.
                String s = search_goods_input_edt.getText().toString();
                searchMaterial(s);
            }
        });
    }

    /**
     * Stores the query on every page through setData, so a page switched to later already holds
     * it, then runs search only on the page the pager shows. Indexing mFragments by getCurrentItem
     * works because the pager adapter serves pages from this same list in the same order.
     */
    public void searchMaterial(String s) {
        for (BaseFragment mFragment : mFragments) {
            mFragment.setData(s);
        }

        mFragments.get(material_find_vp.getCurrentItem()).search(s);
    }

    @Override
    public IPresenter obtainPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Serves pages straight from mFragments, so the pager and searchMaterial act on the same
     * instances.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_find_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_find_add:
                // Shows the add popup anchored on the tapped view; the first callback handles the
                // image choice, the second the video choice.
                AddPopUtil.getInstance().show(getActivity(), view, () -> {
                    // Image needs only the camera; if it is missing the request is tagged
                    // CODE_IMAGE and the answer comes back through onRequestPermissionsResult.
                    if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA)) {
                        toImage();
                    } else {
                        EasyPermissions.requestPermissions(this, "申请摄像头权限", CODE_IMAGE, Manifest.permission.CAMERA);
                    }
                }, () -> {
                    // Video needs camera and microphone together; if either is missing, both are
                    // requested under CODE_VIDEO.
                    if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                        toVideo();
                    } else {
                        EasyPermissions.requestPermissions(this, "申请摄像头和录音权限", CODE_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what turns it into onPermissionsGranted or
        // onPermissionsDenied calls on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == CODE_IMAGE) {
            toImage();
        }
        if (requestCode == CODE_VIDEO) {
            // Checks both again, because a grant callback may cover only part of a request: with
            // the camera granted and the microphone denied, the video screen stays closed.
            if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                toVideo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The same message is shown for any denied request, image or video.
        ToastUtil.TextToast(MyApplication.getInstance(), "权限获取失败，请在设置-权限中打开摄像或者录音权限");
    }

    private void toVideo() {
        // requireActivity throws if the fragment is detached, rather than starting a screen with a
        // null context.
        FragmentActivity activity = requireActivity();
        startActivity(new Intent(activity, AddVideoActivity.class));
    }

    private void toImage() {
        FragmentActivity activity = requireActivity();
        startActivity(new Intent(activity, AddImageActivity.class));
    }
}
