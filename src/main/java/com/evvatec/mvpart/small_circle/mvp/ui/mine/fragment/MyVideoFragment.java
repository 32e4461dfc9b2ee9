/*
 * Shows a list of videos passed in through the arguments as a three-column grid. The adapter
 * reports taps and delete requests back through UserInfoItemListener. A tap opens the video
 * details with the video id and coupon id. A delete first asks for confirmation, then calls the
 * presenter with the video id and the logged-in user id. A reply with what 8 shows a toast and
 * posts an empty string under the "refreshMyInfo" tag; the list here is not changed by the delete
 * itself.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.listener.UserInfoItemListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindImageListBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyUserInfoActivityPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.OutToAppDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.find.FindVideoDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class MyVideoFragment extends BaseFragment<MyUserInfoActivityPresenter> implements IView, UserInfoItemListener {
    @BindView(R.id.recycle_video)
    RecyclerView recycle_video;
    MyVideoAdapter myVideoAdapter;

    private List<FindImageListBean> mData = new ArrayList<>();
    /**
     * Read from the arguments and passed to the adapter.
     */
    boolean isSelf;
    /**
     * Filled in initData from the logged-in user. ItemDelete does nothing while it is empty.
     */
    String user_id = "";
    /**
     * The list travels as a Parcelable ArrayList under "mData", which initData reads back together
     * with "isSelf".
     */
    public static MyVideoFragment newInstance(ArrayList<FindImageListBean> data,boolean self){
        MyVideoFragment msg = new MyVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mData", data);
        bundle.putBoolean("isSelf",self);
        msg.setArguments(bundle);
        return msg;
    }
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_video, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId(); //获取USER ID
        myVideoAdapter=new MyVideoAdapter(getActivity(), mData);
        myVideoAdapter.registerUserInfoItemListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycle_video.setLayoutManager(gridLayoutManager);
        recycle_video.setAdapter(myVideoAdapter);
        Bundle bundle = getArguments();
        // Returns null when no list was put under "mData", which the check below handles.
        ArrayList<FindImageListBean> videoList = bundle.getParcelableArrayList("mData");
        isSelf=getArguments().getBoolean("isSelf");
        myVideoAdapter.setSelf(isSelf);
        // A non-null list replaces the whole content of mData, including an empty list.
        if(null != videoList&& videoList.size() >=0) {
            mData.clear();
            mData.addAll(videoList);
            myVideoAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message msg) {
        // Only the delete result, what 8, is handled; any other reply is ignored.
        if(msg.what==8){
            Toast.makeText(getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post("","refreshMyInfo");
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

    @Override
    public MyUserInfoActivityPresenter obtainPresenter() {
        return new MyUserInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }
    @Override
    public void ItemDelete(Object o) {
        //删除
        FindImageListBean findImageListBean = (FindImageListBean) o;
        // Without a user id no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        //删除
        new OutToAppDialog(getActivity(), true, "提示", "确定删除当前视频？", new OutToAppDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(Dialog dialog) {
                // The dialog is dismissed right after the request is started, not when the reply
                // arrives.
                mPresenter.deleteItem(Message.obtain(MyVideoFragment.this, "msg"), findImageListBean.getId(), user_id);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The extras "id" and "couponId" come straight from the tapped item.
     */
    @Override
    public void ItemOnClick(Object o) {
        FindImageListBean findImageListBean = (FindImageListBean) o;
            Intent intent = new Intent(getActivity(), FindVideoDetailsActivity.class);
            intent.putExtra("id", findImageListBean.getId());
            intent.putExtra("couponId", findImageListBean.getCouponId());
            startActivity(intent);
    }

}
