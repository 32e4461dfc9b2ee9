/*
 * Shows image posts in a grid. newInstance stores the list in the arguments bundle; initData
 * copies it into mData and hands it to a MyVideoAdapter. The adapter reports taps back through the
 * UserInfoItemListener methods this fragment implements. No presenter is used.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.listener.UserInfoItemListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.ui.find.ImageDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IPresenter;

/**
 * Three-column grid of the image posts passed in at creation ("mData"); a tap opens the post.
 * Nothing in the app creates it yet.
 */
public class MyImageFragment extends BaseFragment<IPresenter> implements UserInfoItemListener {
    @BindView(R.id.recycle_image)
    RecyclerView recycle_image;

    private List<FindImageListBean> mData = new ArrayList<>();

    /**
     * The list travels in the arguments bundle, so it is still there if the fragment is recreated.
     * putParcelableArrayList only compiles because FindImageListBean is Parcelable.
     */
    public static MyImageFragment newInstance(ArrayList<FindImageListBean> data) {
        MyImageFragment fragment = new MyImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_image, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments or no list, mData stays empty and the grid shows nothing instead of
        // failing.
        ArrayList<FindImageListBean> list = getArguments() == null ? null : getArguments().getParcelableArrayList("mData");
        if (list != null) {
            mData.addAll(list);
        }
        MyVideoAdapter adapter = new MyVideoAdapter(getActivity(), mData);
        // This fragment becomes the adapter's tap receiver, so ItemOnClick and ItemDelete below
        // are what the adapter calls.
        adapter.registerUserInfoItemListener(this);
        recycle_image.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycle_image.setAdapter(adapter);
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }

    @Override
    public void ItemOnClick(Object o) {
        // The adapter's items are FindImageListBean, so the cast holds for taps it reports. The id
        // and couponId extras are what the details screen receives.
        FindImageListBean bean = (FindImageListBean) o;
        startActivity(new Intent(getActivity(), ImageDetailsActivity.class)
                .putExtra("id", bean.getId())
                .putExtra("couponId", bean.getCouponId()));
    }

    @Override
    public void ItemDelete(Object o) {
        // The delete control stays hidden here (the adapter is not in self mode).
    }
}
