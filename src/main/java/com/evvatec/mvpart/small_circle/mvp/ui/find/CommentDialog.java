/*
 * Shows one comment with its replies and lets the user like or unlike it and post a reply. The
 * caller passes in the comment, a shared FindPresenter and the material id. onCreate builds the
 * views from the passed comment and then asks the presenter for a fresh copy. Results come back to
 * handleMessage, which rebuilds the views on code 1 and fetches again on codes 2, 4 and 5.
 * currItem, set by tapping a reply, supplies the name sent with the next reply.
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
import android.widget.LinearLayout;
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
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

public class CommentDialog extends Dialog implements IView {

    /**
     * Shared with the caller. Its results reach this dialog because each Message is obtained with
     * this dialog as its target.
     */
    FindPresenter mPresenter;

    Context context;

    /**
     * The comment being shown. handleMessage case 1 replaces it with the refreshed copy, so click
     * listeners read the latest version when they fire.
     */
    CommentBean item;

    /**
     * Material id sent with every new reply.
     */
    String mid;

    /**
     * Created on the first non-empty reply list; later lists are swapped in with setNewData.
     */
    BaseQuickAdapter<CommentBean2, BaseViewHolder> adapter;

    /**
     * The reply tapped most recently. Its nickname is sent with the next reply; until a reply is
     * tapped, an empty name is sent.
     */
    CommentBean2 currItem;

    EditText edComment;

    public CommentDialog( Context context, CommentBean item,FindPresenter mPresenter, String mid) {
        super(context, R.style.TransparentDialog);
        this.item = item;
        this.mid=mid;
        this.context=context;
        this.mPresenter=mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_for_comment);
        // The window is centred, full width and as tall as its content. Back and outside touches
        // cannot cancel it, so the back arrow wired in inItView is how the user closes it.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wlp);
        getWindow().setWindowAnimations(R.style.TransparentDialogAddanmiforHome);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // getInfo comes after inItView because its result calls inItView again with the fresh
        // comment.
        inItView();
        getInfo();
    }

    /**
     * 初始化组件
     */
    private void inItView() {

        // This runs on create and again after each refresh, so views are looked up again and their
        // listeners replaced rather than added.
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        ImageView imgCommentAvater = (ImageView) findViewById(R.id.imgCommentAvater);
        TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
        LinearLayout llCommentItem = (LinearLayout)findViewById(R.id.llCommentItem);
        TextView tvCommentName = (TextView)findViewById(R.id.tvCommentName);
        TextView tvCommentTime = (TextView)findViewById(R.id.tvCommentTime);
        TextView tvCommentContent = (TextView)findViewById(R.id.tvCommentContent);
        TextView tvCommentCollectNum = (TextView)findViewById(R.id.tvCommentCollectNum);
        ImageView tvCommentCollect = (ImageView)findViewById(R.id.tvCommentCollect);
        TextView sendButton = (TextView)findViewById(R.id.sendButton);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        edComment = (EditText) findViewById(R.id.edComment);

        //弹出软键盘
        edComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edComment, InputMethodManager.SHOW_IMPLICIT);


        imgBack.setOnClickListener((view)->{
            dismiss();
        });

        // With no comment, only the back arrow is wired, and the rest of the views stay empty.
        if(item==null){
            return;
        }

        addSendMsg(edComment,sendButton);

        setIsLike();


        edComment.setHint("回复："+item.getNickName());
        tvCommentCollectNum.setText(""+item.getLikenum());
        // An ifLike of 0 shows the not-liked icon; any other value shows the liked one.
        if(item.getIfLike()==0){
            GlideUtils.loadImage(getContext(),R.mipmap.icon_sc,tvCommentCollect);
        }else{
            GlideUtils.loadImage(getContext(),R.mipmap.icon_dlxx,tvCommentCollect);
        }


        GlideUtils.loadImage(getContext(),item.getAvatar(), imgCommentAvater);
        imgCommentAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), FindUserInfoActivity.class);
                intent.putExtra("id",""+item.getUserId());
                getContext().startActivity(intent);
            }
        });
        tvCommentName.setText(item.getNickName());
        tvCommentTime.setText(item.getCreateTime());
        tvCommentContent.setText(item.getContent());

        // A null or empty reply list leaves the list and the title as they were.
        addCommentList(recyclerView,item.getReplys());

        if(item.getReplys()!=null){
            tvTitle.setText(""+item.getReplys().size()+"条回复");
        }
    }

    /**
     * The adapter is created once and bound to the RecyclerView; later calls only hand it a new
     * list.
     */
    private void addCommentList(RecyclerView recyclerView, List<CommentBean2> replys) {
        if(replys!=null&&replys.size()>0){

            if(adapter==null){

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // The adapter receives the replys list itself, and convert draws each row through
                // addComment.
                adapter=new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub,replys) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentBean2 item) {
                        addComment(helper,item);
                    }
                };
                recyclerView.setAdapter(adapter);
            }else{
                adapter.setNewData(replys);
            }




        }
    }

    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        ImageView imgCommentAvater = helper.getView(R.id.imgCommentAvater);

        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(),imgCommentAvater);

        imgCommentAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean2>(helper,item) {
            @Override
            public void onClickItem(View view, BaseViewHolder helper, CommentBean2 item) {
                Intent intent=new Intent(getContext(), FindUserInfoActivity.class);
                intent.putExtra("id",""+item.getUserId());
                getContext().startActivity(intent);
            }
        });

        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // A reply aimed at someone gets that name as a prefix with no separator; for example,
        // target N and content C give 回复：NC. With no target, the content alone is shown.
        helper.setText(R.id.tvCommentContent,
                (TextUtils.isEmpty(item.getReplyUserName())?"":"回复："+item.getReplyUserName())+item.getContent());
        helper.getView(R.id.llCommentItem).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean2>(helper,item) {
            @Override
            public void onClickItem(View view, BaseViewHolder helper, CommentBean2 item) {
                // Only the target of the next reply is recorded here; the input hint and text are
                // not changed.
                currItem=item;
                //设置回复的姓名
            }
        });
    }


    /**
     * 发送回复评论
     * @param edComment
     * @param sendButton
     */
    public void addSendMsg(EditText edComment, TextView sendButton) {
        // Sending needs non-empty text. The input is cleared only when handleMessage receives code
        // 2, so a failed send keeps the typed text.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(edComment.getText().toString())){
                    ToastUtil.TextToast(getContext(), "请先输入评论");
                    return;
                }

                UserBean userBean= LoginUserInfoUtil.getLoginUserInfoBean();
                String parentid="";
                if(item.getReplys()!=null&&item.getReplys().size()>0){
                    parentid=item.getReplys().get(0).getId();
                }

                // Argument order: user id, material id, user name, phone, an empty value, the
                // shown comment's id, the typed text, and the tapped reply's nickname or an empty
                // string.
                mPresenter.materialCommentAddItem(Message.obtain(CommentDialog.this,"msg"),
                        userBean.getId(),
                        mid,
                        userBean.getName(),
                        userBean.getPhone(),
                        "",
                        item.getId(),
                        edComment.getText().toString(),
                        currItem==null?"":currItem.getNickName());
            }
        });
    }

    /**
     * 点赞
     */
    public void setIsLike( ) {
        // Picks addLike or removeLike from the ifLike flag at the moment of the click. The icon
        // and count change only after handleMessage fetches the comment again and rebuilds the
        // views.
        LinearLayout itemDianZan = (LinearLayout) findViewById(R.id.itemDianZan);

        itemDianZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getIfLike()==0){
                    mPresenter.addLike(Message.obtain(CommentDialog.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),item.getId());
                }else{
                    mPresenter.removeLike(Message.obtain(CommentDialog.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),item.getId());
                }
            }
        });
    }

    /**
     * 获取最新信息
     */
    private void getInfo() {
        // Requests the latest version of the shown comment by its id; handleMessage case 1 expects
        // a CommentBean2 that wraps the refreshed CommentBean.
        mPresenter.loadByOneMaterialComment(Message.obtain(this,"msg"),item.getId());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Case 1 swaps in the refreshed comment and reruns inItView. Cases 4 and 5 only fetch
        // again, and case 2 clears the input before fetching. Codes not listed are ignored.
        switch (message.what) {
            case 1:
                 item=((CommentBean2)message.obj).getCommentBean();
                 inItView();
                return;
            case 4:
            case 5:
                getInfo();
                return;
            case 2://添加回复
                edComment.setText("");
                getInfo();
                return;
        }
    }


}
