/*
 * Hosts a tab bar over a ViewPager with one child list page per material category. initData reads
 * the arguments and asks FindPresenter for the categories. handleMessage receives them under what
 * 0, puts an extra entry with an empty id in front and calls initView, which builds ImageFragment
 * pages when catalog_id is "0" and VideoFragment pages otherwise. The fragments list, listTitles
 * and the pager adapter share one index per category, and search text and setData values are
 * passed on to those child pages.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialCategoryBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ImageAndVideoFragment extends BaseFragment<FindPresenter> implements IView {

    private View view;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private static final String KEY = "title";
    private static final String ID = "id";

    private String string;
    private String catalog_id;
    /**
     * Child pages in tab order; index i here, in listTitles and in the pager refers to the same
     * category.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Stays null until the category request answers, so the pager has no pages before that.
     */
    private List<MaterialCategoryBean> listTitles = null;

    Unbinder unbinder;

    /**
     * The values go into the fragment's argument Bundle, so they are still there when the
     * framework recreates the fragment; initData reads them back under the same keys.
     */
    public static ImageAndVideoFragment newInstance(String s, String id) {
        ImageAndVideoFragment fragment = new ImageAndVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, s);
        bundle.putString(ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_and_video, container, false);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // Needs the arguments set by newInstance, because getArguments is used here without a null
        // check.
        string = getArguments().getString(KEY);
        catalog_id = getArguments().getString(ID);
        mPresenter.getMaterialCategory(Message.obtain(this, "msg"));
    }

    @Override
    public void search(String search) {
        if (viewPager == null) return;
        // Returns without doing anything before the views are bound or before the categories have
        // produced any page.
        if (fragments.isEmpty()) return;
        BaseFragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment != null)
            fragment.search(search);
    }

    private void initView() {
        if (listTitles == null) {
            listTitles = new ArrayList<>();
        }
        fragments.clear();
        // The literal comes first, so a null catalog_id simply selects video pages.
        if ("0".equals(catalog_id)) {
            for (int i = 0; i < listTitles.size(); i++) {
                // Each page gets its category id as text; the entry added in handleMessage yields
                // an empty id.
                ImageFragment fragment = ImageFragment.newInstance("", listTitles.get(i).getId() + "");
                fragments.add(fragment);
            }
        } else {
            for (int i = 0; i < listTitles.size(); i++) {
                VideoFragment fragment = VideoFragment.newInstance("", listTitles.get(i).getId() + "");
                fragments.add(fragment);
            }
        }
        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i).getName()));
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position).getName();
            }
        };
        viewPager.setAdapter(adapter);
        // setupWithViewPager makes the tab bar follow the pager, taking its labels from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // With the limit equal to the number of categories, every page is kept alive. Each page
        // keeps its loaded list, and search can reach whichever page is current.
        viewPager.setOffscreenPageLimit(listTitles.size());

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // After switching, the newly shown page is asked to reload; ImageFragment does
                // this by going back to page 1 with its current search text.
                viewPager.setCurrentItem(tab.getPosition());
                fragments.get(viewPager.getCurrentItem()).searchTabLayout();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {
        // Passes the value to every page, not only the visible one; ImageFragment stores it as its
        // search text.
        for(BaseFragment fragment: fragments){
            fragment.setData(data);
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // The received list itself is modified. The extra entry with an empty id and a
                // fixed label goes to index 0, so it becomes the first tab.
                listTitles = (List<MaterialCategoryBean>) message.obj;
                MaterialCategoryBean materialCategoryBean = new MaterialCategoryBean();
                materialCategoryBean.setId("");
                materialCategoryBean.setMaterialNumber("");
                materialCategoryBean.setName("全部");
                listTitles.add(0, materialCategoryBean);
                initView();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout through initView; ButterKnife then fills tabLayout
        // and viewPager from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed; onCreateView must have run first so
        // that unbinder is set.
        unbinder.unbind();
    }
}
