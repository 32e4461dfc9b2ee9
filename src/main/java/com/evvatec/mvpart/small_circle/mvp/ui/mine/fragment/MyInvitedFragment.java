/*
 * Shows the users linked to an invitation code in a vertical list. initData reads the code and
 * identity type from the arguments and asks the presenter for the data once. The answer arrives in
 * handleMessage as what 0, carrying a MyInviteBean whose user list is added to mData, the list the
 * adapter displays.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyInviteBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyInvitedPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyInvitedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class MyInvitedFragment extends BaseFragment<MyInvitedPresenter> implements IView {
    @BindView(R.id.my_invited_rv)
    RecyclerView my_invited_rv;

    private MyInvitedAdapter myInvitedAdapter;
    /**
     * The same list is passed to the adapter, so rows are added here and followed by
     * notifyDataSetChanged.
     */
    private List<MyInviteBean.User> mData = new ArrayList<>();
    private String invitaCode = "";
    private String identityType = "";
    private MyInviteBean myInviteBean;

    public static MyInvitedFragment newInstance(String invitaCode,String identityType){
        MyInvitedFragment myInvitedFragment = new MyInvitedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invitaCode",invitaCode);
        bundle.putSerializable("identityType",identityType);
        myInvitedFragment.setArguments(bundle);
        return myInvitedFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_invited, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is used without a check, so the fragment has to be created by
        // newInstance.
        invitaCode = getArguments().getString("invitaCode");
        identityType = getArguments().getString("identityType");
        ArtUtils.configRecyclerView(my_invited_rv,new LinearLayoutManager(getContext()));
        myInvitedAdapter = new MyInvitedAdapter(mData,getContext());
        my_invited_rv.setAdapter(myInvitedAdapter);
        // This is the only request. The reply is delivered to handleMessage through the Message
        // created here.
        mPresenter.getMyInvite(Message.obtain(this,"msg"),invitaCode,identityType);
    }

    @Override
    public MyInvitedPresenter obtainPresenter() {
        return new MyInvitedPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
            case 0:
                myInviteBean = (MyInviteBean) msg.obj;
                // A null user list leaves the screen unchanged. Otherwise the users are appended
                // to whatever mData already holds; it is not cleared first.
                if (myInviteBean.getUser() != null){
                    mData.addAll(myInviteBean.getUser());
                    myInvitedAdapter.notifyDataSetChanged();
                }
                break;
            default:break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }
}
