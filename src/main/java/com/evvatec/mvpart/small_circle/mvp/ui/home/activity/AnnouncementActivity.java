/*
 * Shows a paged announcement list with pull-to-refresh and load-more, and opens a detail screen
 * when a row is tapped. initData attaches the adapter to mData and asks the presenter for page 1.
 * Results come back in handleMessage as what 0 with a PageData payload, and errors come back in
 * showMessage. The refresh callbacks, onRestart and both result paths share the page counter:
 * refresh and restart set it to 1, load-more raises it, and an empty or failed load-more lowers it
 * again. Page 1 replaces the rows, and later pages are appended.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.AnnouncementPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.NoticeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class AnnouncementActivity extends BaseActivity<AnnouncementPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.announcement_srl)
    SmartRefreshLayout announcement_srl;
    @BindView(R.id.announcement_rv)
    RecyclerView announcement_rv;
    private NoticeAdapter noticeAdapter;
    /**
     * This list is shared with the adapter and changed only in place, never reassigned, so
     * notifyDataSetChanged always sees the current rows.
     */
    private List<AnnouncementBean> mData=new ArrayList<>();
    /**
     * A 1-based page number sent to the presenter as text, for example page 3 is sent as "3".
     */
    private int page=1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_announcement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("公告");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(announcement_rv, new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter(mData, this);
        announcement_rv.setAdapter(noticeAdapter);
        // Message.obtain ties the request to this view, which receives the reply through
        // handleMessage or showMessage.
        mPresenter.loadByAnnouncement(Message.obtain(this,"msg"),page+"");
        initListener();
    }

    private void initListener(){
        title_back_img.setOnClickListener(this);
        noticeAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes mData directly, which matches the rows because the adapter
                // was built over this same list.
                startActivity(new Intent(AnnouncementActivity.this,NoticeDetailsActivity.class)
                        .putExtra("id",mData.get(position).getId()));
            }
        });
        announcement_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so from page 2 the request asks for page
                // 3. The result paths lower it again if nothing comes back.
                page++;
                mPresenter.loadByAnnouncement(Message.obtain(AnnouncementActivity.this,"msg"),page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting the page back to 1 makes handleMessage clear mData before adding, so a
                // refresh replaces the list instead of appending to it.
                page=1;
                mPresenter.loadByAnnouncement(Message.obtain(AnnouncementActivity.this,"msg"),page+"");
            }
        });
    }

    @Override
    public AnnouncementPresenter obtainPresenter() {
        return new AnnouncementPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        // The active refresh or load-more indicator is stopped here, so the layout does not stay
        // in that state after an error.
        if (announcement_srl.getState() == RefreshState.Refreshing)
            announcement_srl.finishRefresh();
        if (announcement_srl.getState() == RefreshState.Loading) {
            announcement_srl.finishLoadMore();
            // the load-more did not return a page: step back so the next load retries it
            if (page != 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (announcement_srl.getState() == RefreshState.Refreshing)
                    announcement_srl.finishRefresh();
                if (announcement_srl.getState() == RefreshState.Loading)
                    announcement_srl.finishLoadMore();
                // Only the first page replaces the existing rows. This covers refresh and
                // onRestart too, since both set page to 1.
                if(page==1){
                    mData.clear();
                }
                PageData pageData= (PageData) message.obj;
                // On page 1 a null or empty result leaves page at 1 and simply shows an empty
                // list.
                if(pageData.getRecords()==null||pageData.getRecords().size()==0){
                    // no more results: step the page back so the next load retries it
                    if (page != 1) {
                        page = page - 1;
                    }
                }
                // A null records list is skipped so addAll never receives null. An empty page adds
                // nothing, but the list is still redrawn below.
                if (pageData.getRecords() != null) {
                    mData.addAll(pageData.getRecords());
                }
                noticeAdapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        mPresenter.loadByAnnouncement(Message.obtain(this, "msg"), page + "");
    }
}
