/*
 * Shows the list of users invited under one VIP type, which comes from the intent extra VipId.
 * initData sets the title, attaches an adapter over the users list and asks the presenter for the
 * list. The presenter's answer arrives in handleMessage, which appends non-empty results to that
 * same list and shows the RecyclerView in place of the empty-state text. The back image in the
 * title bar finishes the activity.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipInvitationUser;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.VipInvitationListPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyVipInvitedAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class VipInvitationListActivity extends BaseActivity<VipInvitationListPresenter>
                implements IView {
  @BindView(R.id.title_back_img)
  ImageView titleBackImg;
  @BindView(R.id.title_center_text)
  TextView titleCenterText;
  @BindView(R.id.no_message)
  TextView no_message;
  @BindView(R.id.vip_rec)
  RecyclerView vipRec;

  String vipTypeId="";
  /**
   * The adapter is given this same list object, so appending here and then calling
   * notifyDataSetChanged is what refreshes the rows.
   */
  List<VipInvitationUser> users = new ArrayList<>();
  MyVipInvitedAdapter adapter;
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_vip_invitation_list; //设置显示 layout
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    titleCenterText.setText("邀请列表");
    titleBackImg.setVisibility(View.VISIBLE);
    // getStringExtra returns null when the extra is absent, which replaces the empty default
    // above.
    vipTypeId = getIntent().getStringExtra("VipId");
    ArtUtils.configRecyclerView(vipRec,new LinearLayoutManager(this));
    adapter = new MyVipInvitedAdapter(users,this);
    vipRec.setAdapter(adapter);
    // The message targets this view, so the presenter's reply can come back through handleMessage.
    mPresenter.list(Message.obtain(this,"msg"),vipTypeId);
  }

  @Override
  public VipInvitationListPresenter obtainPresenter() {
    return new VipInvitationListPresenter(ArtUtils.obtainAppComponentFromContext(this));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    ArtUtils.snackbarText(message);
  }

  @Override
  public void handleMessage(@NonNull Message message) {
    Preconditions.checkNotNull(message);
    // Code 0 carries the fetched list in obj; every other code is ignored.
    if(message.what==0){
      List<VipInvitationUser> list = (List<VipInvitationUser>) message.obj;
      // An empty result leaves the views as they were. Results are appended rather than replaced,
      // so a repeated request adds rows after the existing ones.
      if(list.size()>0){
        users.addAll(list);
        adapter.notifyDataSetChanged();
        vipRec.setVisibility(View.VISIBLE);
        no_message.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.title_back_img)
  public void onViewClicked() {
    finish();
  }
}
