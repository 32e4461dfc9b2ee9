/*
 * Shows a full-width dialog that lists the comments for the item identified by mid, loaded ten at
 * a time through FindPresenter, with a box for posting a new comment. onCreate sizes the window,
 * inItView binds the views, and getInfo requests page one and wires pull-to-refresh and load-more.
 * Results come back through handleMessage, which adds records to the shared list and builds or
 * refreshes the adapter in addCommentList. The page field and the list are shared between the
 * request paths and the result handler: page is set before each request and read again when its
 * result arrives. Tapping a comment row opens a CommentDialog for it, and several result codes
 * trigger a reload from page one.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.common.MyClickListener;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

/**
 * Implements IView so the presenter can return results to handleMessage, with this dialog as the
 * target of each Message.
 */
public class CommentForVadioDialog extends Dialog implements IView {
    /**
     * The reply dialog currently open, kept so that opening another one first dismisses it.
     */
    CommentDialog dialog;
    /**
     * The 1-based page number sent with each request. Load-more increments it, every reload resets
     * it to 1, and handleMessage reads it to decide whether to clear the list.
     */
    private int page = 1;
    SmartRefreshLayout my_purse_srl;
    RecyclerView recyclerView;
    EditText edComment;
    TextView tvTitle;
    Context context;
    InputMethodManager imm;
    FindPresenter mPresenter;
    BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    /**
     * The list is handed to the adapter as its data, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<CommentBean> list = new ArrayList<>();
    String mid;

    /**
     * Only stores its arguments; all view work waits for onCreate.
     */
    public CommentForVadioDialog(Context context, FindPresenter mPresenter, String mid) {
        super(context, R.style.TransparentDialog);
        this.mid = mid;
        this.context = context;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_for_comment_for_vadio);
        // Centred, full width and content height, with the decor padding removed so the layout
        // reaches the screen edges.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.TransparentDialogAddanmiforHome);
        // Neither the back key nor an outside tap closes the dialog, so imgBack's listener is the
        // way out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        inItView();
        getInfo();
    }

    private void inItView() {
        // ADJUST_PAN moves the window so the focused input stays visible above the keyboard,
        // instead of resizing the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        findViewById(R.id.imgBack).setOnClickListener(view -> {
            dismiss();
        });
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.recyclerView);
        edComment = findViewById(R.id.edComment);
        my_purse_srl = findViewById(R.id.my_purse_srl);
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        findViewById(R.id.sendButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty checks only the length, so whitespace-only text passes and is sent.
                if (TextUtils.isEmpty(edComment.getText().toString())) {
                    ToastUtil.TextToast(getContext(), "请先输入评论");
                    return;
                }
                UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                if (list != null && list.size() > 0) {
                    list.get(0).getId();
                }
                // The logged-in user's id, name and phone fill the request, and empty strings fill
                // the remaining fields.
                mPresenter.materialCommentAddItem(Message.obtain(CommentForVadioDialog.this, "msg"),
                        userBean.getId(), mid, userBean.getName(), userBean.getPhone(),
                        "", "", edComment.getText().toString(), "");
            }
        });
    }

    private void getInfo() {

        // The first request goes out before the listener is set; each reload from handleMessage
        // calls getInfo again and sets the listener again.
        mPresenter.loadByMaterialComment(Message.obtain(this, "msg"), page + "", mid, "10");
        my_purse_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, load-more requests page "2" with size
                // "10", and handleMessage then appends instead of clearing because page is no
                // longer 1.
                page++;
                mPresenter.loadByMaterialComment(Message.obtain(CommentForVadioDialog.this, "msg"), page + "", mid, "10");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and the reloads in handleMessage reset page to 1 before
                // requesting.
                page = 1;
                mPresenter.loadByMaterialComment(Message.obtain(CommentForVadioDialog.this, "msg"), page + "", mid, "10");
            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.TextToast(getContext(), "" + message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 1:
                // Both indicators are stopped because the same result code answers both refresh
                // and load-more.
                my_purse_srl.finishRefresh();
                my_purse_srl.finishLoadMore();
                PageData<CommentBean> pageData = (PageData<CommentBean>) message.obj;
                // The clear happens before the null check, so a null result for page 1 leaves the
                // list empty; the adapter is notified but the title is not updated.
                if (page == 1) {
                    list.clear();
                }
                if (pageData == null) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    inItView();
                    return;
                }
                // With 10 records on page 1 and 10 on page 2, the list holds 20 and the title
                // shows 20 plus the suffix, which is a count of the loaded rows.
                list.addAll(pageData.getRecords());
                tvTitle.setText(list.size() + "条评论");
                addCommentList();
                break;
            case 2:
                // Code 2 hides the keyboard, empties the input and reloads from page one.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                edComment.setText("");
                page = 1;
                getInfo();
                break;

            case 4:
            // Both codes reload from page one, so every row is bound again from fresh data.
            case 5:
                page = 1;
                getInfo();
                break;

        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void addCommentList() {
        // The first result creates the layout manager and the adapter over list; later results
        // pass the same list to setNewData.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_image_comment, list) {
                @Override
                protected void convert(BaseViewHolder helper, CommentBean item) {
                    TextView tvMore = helper.getView(R.id.tv_more);
                    RecyclerView recycle_item = helper.getView(R.id.recycle_item);
                    addComment(helper, item);
                    helper.setText(R.id.tvCommentCollectNum, item.getLikenum() + "");

                    RoundedImageView tvCommentCollect = helper.getView(R.id.tvCommentCollect);
                    // A value of 0 shows the grey icon and a tap adds a like; any other value
                    // shows the red icon and a tap removes the like.
                    if (item.getIfLike() == 0) {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dzv, tvCommentCollect);
                    } else {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dz_red, tvCommentCollect);
                    }
                    // The listener is built with this row's holder and item, so the click acts on
                    // the comment bound here.
                    helper.getView(R.id.itemDianZan).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                            if (item.getIfLike() == 0) {
                                mPresenter.addLike(Message.obtain(CommentForVadioDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            } else {
                                mPresenter.removeLike(Message.obtain(CommentForVadioDialog.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            }
                        }
                    });
                    tvMore.setVisibility(View.GONE);
                    // Replies are copied into a nested list. A row without replies gets a null
                    // adapter, so a recycled row does not keep showing the previous comment's
                    // replies.
                    if (item.getReplys() != null && item.getReplys().size() > 0) {
                        recycle_item.setLayoutManager(new LinearLayoutManager(getContext()));

                        List<CommentBean2> list2 = new ArrayList<>();
                        list2.addAll(item.getReplys());
                        recycle_item.setAdapter(new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub, list2) {
                            @Override
                            protected void convert(BaseViewHolder helper, CommentBean2 item) {
                                addComment(helper, item);
                            }
                        });
                    } else {
                        recycle_item.setAdapter(null);
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * Unwraps the inner CommentBean, so reply rows share the top-level binding below.
     */
    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        addComment(helper, item.getCommentBean());
    }

    private void addComment(BaseViewHolder helper, CommentBean item) {


        ImageView imgCommentAvater = helper.getView(R.id.imgCommentAvater);
        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(), imgCommentAvater);
        imgCommentAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                Intent intent = new Intent(getContext(), FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId());
                getContext().startActivity(intent);
            }
        });
        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // If the reply name is non-empty, the prefix and the name go directly before the content
        // with no separator; for example, name "A" and content "hi" give prefix + "Ahi".
        helper.setText(R.id.tvCommentContent, (TextUtils.isEmpty(item.getReplyUserName()) ? "" : "回复：" + item.getReplyUserName()) + item.getContent());

        helper.getView(R.id.llCommentItem).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                showCommentDialog(item);
            }
        });

    }

    /**
     * Only one reply dialog is kept open: any showing one is dismissed before a new one is built
     * for the tapped comment.
     */
    private void showCommentDialog(CommentBean item) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        dialog = new CommentDialog(getContext(), item, mPresenter, mid);
        dialog.show();
    }
}
