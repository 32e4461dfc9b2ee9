/*
 * Shows the logged-in user's member purchase orders as a paged list with pull-to-refresh and
 * load-more. initData binds the adapter to mData and asks the presenter for page 1. The refresh
 * and load-more listener sets the page counter before each request. Replies arrive in
 * handleMessage with what 0, which ends the running gesture, then replaces the rows on page 1 or
 * appends them on later pages. An empty later page and a message shown during load-more both step
 * the counter back, so the next load-more asks for the same page again.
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

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MemberPurchaseRecordPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MemberPurchaseRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

//会员购买记录
public class MemberPurchaseRecordActivity extends BaseActivity<MemberPurchaseRecordPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.member_purchase_record_srl)
    SmartRefreshLayout member_purchase_record_srl;
    @BindView(R.id.member_purchase_record_rv)
    RecyclerView member_purchase_record_rv;

    /**
     * The adapter is built over the same mData list, so rows change only after mData is edited and
     * notifyDataSetChanged is called.
     */
    private MemberPurchaseRecordAdapter memberPurchaseRecordAdapter;
    private List<VipOrderBean> mData=new ArrayList<>();

    /**
     * 1-based page number, sent to the presenter as a string; the listener sets it, and the two
     * rollback checks decrease it but never below 1.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_member_purchase_record;//布局id
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title_center_text.setText("优享记录");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(member_purchase_record_rv,new LinearLayoutManager(this));
        memberPurchaseRecordAdapter=new MemberPurchaseRecordAdapter(mData,this);
        member_purchase_record_rv.setAdapter(memberPurchaseRecordAdapter);
        // The first request uses page 1 and the cached login user's id; the adapter is already
        // attached, so the reply has a list to fill.
        mPresenter.getByVipOrder(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"");
        initListener();
    }

    //设置所有监听事件
    private void initListener(){
        title_back_img.setOnClickListener(this);

        member_purchase_record_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request; if that page fails or comes back empty it
                // is stepped back, e.g. 3 becomes 4, an empty reply returns it to 3.
                page++;
                mPresenter.getByVipOrder(Message.obtain(MemberPurchaseRecordActivity.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 is what makes handleMessage clear mData instead of appending to
                // the old rows.
                page=1;
                mPresenter.getByVipOrder(Message.obtain(MemberPurchaseRecordActivity.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"");
            }
        });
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

        // A message shown while loading more ends that load and rolls page back, e.g. 4 to 3, so
        // the next pull asks for 4 again.
        if (member_purchase_record_srl.getState()== RefreshState.Loading) {
            member_purchase_record_srl.finishLoadMore();
            if (page!=1)
                page--;
        }

        // A refresh that ends in a message only needs its spinner closed; page is already 1.
        if (member_purchase_record_srl.getState()==RefreshState.Refreshing)
            member_purchase_record_srl.finishRefresh();
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Both states are checked so whichever gesture started the request gets finished
                // before the rows change.
                if (member_purchase_record_srl.getState()== RefreshState.Loading)
                    member_purchase_record_srl.finishLoadMore();

                if (member_purchase_record_srl.getState()==RefreshState.Refreshing)
                    member_purchase_record_srl.finishRefresh();

                // message.obj is cast unchecked to a list of VipOrderBean; a null value is handled
                // below.
                List<VipOrderBean>  List = (java.util.List<com.evvatec.mvpart.small_circle.mvp.model.entity.VipOrderBean>) message.obj;

                // On page 1 the old rows are dropped so a refresh replaces the list rather than
                // adding to it.
                if (page==1)
                mData.clear();

                // A null or empty later page means no more rows; stepping back keeps page on the
                // last page that had data.
                if (List==null||List.size()==0){
                    if (page!=1)
                        page--;
                }

                if (List!=null)
                    mData.addAll(List);
                memberPurchaseRecordAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    @NonNull
    public MemberPurchaseRecordPresenter obtainPresenter() {
        return new MemberPurchaseRecordPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()){
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
