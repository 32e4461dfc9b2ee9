/*
 * Shows a list of VipNumberDetailsBean for one VIP level and one franchisee. newInstance packs
 * both ids into the arguments, and initData reads them back, sets up the RecyclerView with a
 * MembersSoldNumberAdapter over mData, then asks the presenter for the current page. The reply
 * comes back to handleMessage, where what 1 carries the list that fills mData before the adapter
 * redraws. setData and the loading hooks do nothing.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipNumberDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.MembersSoldNumberPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.MembersSoldNumberAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 *  会员卖出数量和收益
 */

public class MembersSoldNumberFragment extends BaseFragment<MembersSoldNumberPresenter> implements IView {
    @BindView(R.id.members_sold_number_rv)
    RecyclerView members_sold_number_rv;
    private MembersSoldNumberAdapter membersSoldNumberAdapter;
    /**
     * The adapter is built over this same list object, so handleMessage edits it in place and only
     * notifies; reassigning the field would detach it from the adapter.
     */
    private List<VipNumberDetailsBean> mData = new ArrayList<>();
    private String vipId = "";//会员或者vip等级
    private String allianceBusinessId = "";//加盟商id
    /**
     * Zero-based page index sent to the presenter as text; while it is 0, the next reply replaces
     * the list instead of appending.
     */
    private int page=0;
    /**
     * Both ids are stored as Serializable strings, which initData reads back with getString under
     * the same keys.
     */
    public static     MembersSoldNumberFragment newInstance(String vipId, String allianceBusinessId ) {
        MembersSoldNumberFragment membersSoldNumberFragment = new MembersSoldNumberFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vipId", vipId);
        bundle.putSerializable("allianceBusinessId", allianceBusinessId);
        membersSoldNumberFragment.setArguments(bundle);
        return membersSoldNumberFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_members_sold_number, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on arguments set by newInstance; if none were set, getArguments() returns null
        // and this line throws.
        vipId=getArguments().getString("vipId");
        allianceBusinessId=getArguments().getString("allianceBusinessId");
        // The adapter must be attached before the request goes out, so the reply has a list to
        // notify.
        ArtUtils.configRecyclerView(members_sold_number_rv, new LinearLayoutManager(getContext()));
         membersSoldNumberAdapter = new MembersSoldNumberAdapter(mData, getContext());
        members_sold_number_rv.setAdapter(membersSoldNumberAdapter);

        // page is sent as a string, so page 0 becomes "0"; the Message targets this fragment, so
        // the result arrives in handleMessage.
        mPresenter.getVipNumberDetails(Message.obtain(this, "msg"),page+"",allianceBusinessId,vipId);
    }

    @Override
    public MembersSoldNumberPresenter obtainPresenter() {
        return new MembersSoldNumberPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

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
            // The list is reset only when page is 0, and other pages append. An empty or null
            // result steps page back unless it is 0, and null adds nothing.
            case 1:
                if(page==0){
                    mData.clear();
                }
                // Unchecked cast: for case 1, message.obj must be a List of VipNumberDetailsBean
                // or null.
                List<VipNumberDetailsBean> vipNumberDetailsBeans=(List<VipNumberDetailsBean>)message.obj;

                if(vipNumberDetailsBeans!=null&&vipNumberDetailsBeans.size()!=0){

                }else{
                    if(page!=0){
                        page--;
                    }
                }
                if(vipNumberDetailsBeans!=null){
                    mData.addAll(vipNumberDetailsBeans);
                }
                // Redraws the whole list even when nothing was added, as after an empty page.
                membersSoldNumberAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


}
