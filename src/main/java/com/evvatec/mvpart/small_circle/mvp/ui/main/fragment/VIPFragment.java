package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByVipTypeBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.main.VIPPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.VIPAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

/**
 * VIP tab of the main screen: the VIP types on sale (loadByVipType, what 0), each card opening
 * MemberBenefitsActivity. The list is fetched again whenever the tab is shown, since it depends on
 * the logged-in user.
 */
public class VIPFragment extends BaseFragment<VIPPresenter> implements IView {
    private VIPAdapter vipAdapter;
    private List<LoadByVipTypeBean> mData = new ArrayList<>();

    public static VIPFragment newInstance() {
        return new VIPFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RecyclerView vip_rv = getView().findViewById(R.id.vip_rv);
        ArtUtils.configRecyclerView(vip_rv, new LinearLayoutManager(getContext()));
        vipAdapter = new VIPAdapter(mData, getContext());
        vip_rv.setAdapter(vipAdapter);
        mPresenter.loadByVipType(Message.obtain(this, "msg"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null) {
            mPresenter.loadByVipType(Message.obtain(this, "msg"));
        }
    }

    @Override
    public VIPPresenter obtainPresenter() {
        return new VIPPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        switch (message.what) {
            case 0:
                mData.clear();
                mData.addAll((List<LoadByVipTypeBean>) message.obj);
                vipAdapter.notifyDataSetChanged();
                break;
        }
    }
}
