/*
 * Shows the detail screen for one material, identified by the intent extra "id", together with its
 * paged comments, its publisher's follow state and an optional coupon from the extra "couponId".
 * Every request goes through FindPresenter with a Message obtained for this activity, and each
 * reply comes back to handleMessage, which picks the UI update by msg.what. The shared fields
 * bean, list, page, loadByOneBean, isFollow and isMore carry state between replies and clicks.
 * initImageList must run before the detail reply arrives, and the collect, follow, share and
 * avatar clicks do nothing until bean is loaded.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.common.MyClickListener;
import com.evvatec.mvpart.small_circle.common.MyClickListener2;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CommentBean2;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LoadByOneBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MaterialBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PageData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.dialog.ShareDialog;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MyUserInfoActivityActivity;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.evvatec.mvpart.small_circle.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 图片详情
 */
public class ImageDetailsActivity extends BaseActivity<FindPresenter> implements IView, View.OnClickListener {


    /**
     * Title bar views bound by ButterKnife; initData makes only the back image and the right share
     * icon visible.
     */
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right_text)
    TextView titleRightText;

    /**
     * Pull-to-refresh container around the comment list; its refresh and load-more listener is
     * installed by getCommentDate.
     */
    @BindView(R.id.my_purse_srl)
    SmartRefreshLayout my_purse_srl;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Created lazily by the first addCommentList call and backed by list, so later pages reach it
     * through setNewData.
     */
    private BaseQuickAdapter<CommentBean, BaseViewHolder> adapter;
    @BindView(R.id.edComment)
    EditText edComment;
    @BindView(R.id.sendButton)
    TextView sendButton;
    @BindView(R.id.itemCollect)
    ImageView itemCollect;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.tvCommentTitle)
    TextView tvCommentTitle;
    @BindView(R.id.imageAvater)
    CircleImageView imageAvater;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.itemComment)
    FrameLayout itemComment;
    @BindView(R.id.llNotHasYouHui)
    LinearLayout llNotHasYouHui;
    @BindView(R.id.llHasYouHui)
    LinearLayout llHasYouHui;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Created only when a coupon exists and has not been claimed; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.recycle_view_image)
    RecyclerView recycle_view_image;
    /**
     * Built by initImageList over ImageList; setData refills ImageList in place and notifies this
     * adapter, so it must exist before the detail reply.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapterImage;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;

    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    /**
     * Comment records gathered across pages; a first-page reply clears it before appending.
     */
    private List<CommentBean> list = new ArrayList<>();
    private List<String> ImageList = new ArrayList<>();
    /**
     * One flag shared by every comment row: when true, a row that is rebound shows all of its
     * replies, otherwise only the first.
     */
    private boolean isMore = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Pan mode shifts the window so the focused comment input stays visible when the keyboard
        // opens, without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_image_details;
    }

    /**
     * Stays empty when nobody is logged in; the collect and follow clicks test for that and do
     * nothing.
     */
    String user_id = "";
    String id = "";
    String couponId = "";

    @Override
    public void onClick(View v) {

    }

    /**
     * Reads the extras, prepares the image list and then starts the detail, comment and coupon
     * requests, whose replies arrive later in handleMessage.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("couponId");
        titleBackImg.setVisibility(View.VISIBLE);
        titleRightIm.setVisibility(View.VISIBLE);
        titleRightIm.setImageResource(R.mipmap.icon_fx);
        if (LoginUserInfoUtil.isLogin()) {//不需要跳转登录页面
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        initImageList();
        getDetailData();
        getCommentDate();
        loadByOneCoupon();

    }

    Boolean isFollow = false;

    /**
     * Skips the request without a couponId; the reply, what 8, stores loadByOneBean and calls
     * startCountDownTimer.
     */
    private void loadByOneCoupon(){
        if (TextUtils.isEmpty(couponId)) {
            return;
        }
        mPresenter.loadByOne(Message.obtain(this, "msg"), couponId, user_id);
    }

    /**
     * Picks one of three coupon panel states: both panels hidden when there is no coupon, the
     * claimed panel at once when ifGet is "1", otherwise a countdown first.
     */
    private void startCountDownTimer(){
        if (TextUtils.isEmpty(couponId)) {
            llHasYouHui.setVisibility(View.GONE);
            llNotHasYouHui.setVisibility(View.GONE);
            return;
        }
        if ("1".equals(loadByOneBean.getIfGet())) {
            llHasYouHui.setVisibility(View.VISIBLE);
            llNotHasYouHui.setVisibility(View.GONE);
            tv_price.setText(loadByOneBean.getMoney() + "元");
            tv_coupon.setText("已领取");
        } else {
            // A 10-second timer ticking each second; the shown seconds come from integer division,
            // so 7,400 ms remaining displays "7s".
            countDownTimer = new CountDownTimer(10 * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    long s = millisUntilFinished / 1000;
                    tvTime.setText(s + "s");
                    // Re-applied on every tick, so the countdown panel stays shown and the claim
                    // panel hidden until the timer ends.
                    llHasYouHui.setVisibility(View.GONE);
                    llNotHasYouHui.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the claim panel appears with the amount; clicking it
                    // is what requests the coupon.
                    llHasYouHui.setVisibility(View.VISIBLE);
                    llNotHasYouHui.setVisibility(View.GONE);
                    tv_price.setText(loadByOneBean.getMoney() + "元");
                }
            };
            countDownTimer.start();
        }
    }
    /**
     * Null until reply 8 arrives; read by the claim click and by the coupon-received reply.
     */
    private LoadByOneBean loadByOneBean;

    private void getDetailData() {
        // The reply, what 0, carries the MaterialBean that fills the header and images.
        mPresenter.loadByOneMaterial(Message.obtain(this, "msg"), id, user_id);
    }

    /**
     * One-based comment page number, sent as a string; handleMessage compares it to 1 to decide
     * whether to clear list.
     */
    private int page = 1;

    /**
     * Each call requests the first page and installs a new refresh/load-more listener, replacing
     * the previous one.
     */
    private void getCommentDate() {
        page = 1;
        // Requests pages of 10 comments for this material id.
        mPresenter.loadByMaterialComment(Message.obtain(this, "msg"), page + "", id, "10");
        my_purse_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request, and the reply appends to list
                // because page is no longer 1.
                page++;
                mPresenter.loadByMaterialComment(Message.obtain(ImageDetailsActivity.this, "msg"), page + "", id, "10");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the reply replaces the list instead of
                // appending.
                page = 1;
                mPresenter.loadByMaterialComment(Message.obtain(ImageDetailsActivity.this, "msg"), page + "", id, "10");
            }
        });
    }

    @Override
    public FindPresenter obtainPresenter() {
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * The material from reply 0; while it is null the collect, avatar, share and follow clicks are
     * ignored.
     */
    MaterialBean bean;

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.TextToast(this, "" + message);
    }

    /**
     * Each what value corresponds to one presenter reply, going by the casts and updates below: 0
     * detail, 1 comment page, 2 comment posted, 3 and 12 collect changes, 5 and 6 coupon claimed,
     * 8 coupon info, 9 to 11 follow state.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what) {
            case 0:
                bean = (MaterialBean) msg.obj;
                // The follow query uses the publisher's admin id, and its answer arrives as what
                // 9; setData fills the view straight away.
                mPresenter.isFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());
                setData();
                break;
            case 1:
                // Both finish calls are made so whichever indicator, refresh or load-more, is
                // running stops.
                my_purse_srl.finishRefresh();
                my_purse_srl.finishLoadMore();
                PageData pageData = (PageData) msg.obj;
                // Clearing on reply rather than on request keeps the old rows visible until the
                // first page arrives.
                if (page == 1) {
                    list.clear();
                }
                // With no page data the title shows a count of 0 and the list is redrawn as it
                // stands after the optional clear.
                if (pageData == null) {
                    tvCommentTitle.setText("评论 (" + 0 + ")");
                    addCommentList();
                    return;
                }
                list.addAll(pageData.getRecords());
                int size = list.size();
                // The count is the number of loaded records, not a server total: two full pages
                // give 20.
                tvCommentTitle.setText("评论 (" + size + ")");
                addCommentList();
                break;
            case 2:
                // After a comment is posted the input is cleared and the comment list is reloaded
                // from the first page.
                edComment.setText("");
                getCommentDate();
                break;
            case 3:
                // Collect removed: the outline icon returns and ifCollect becomes "0", so the next
                // collect click calls addMyCollect.
                itemCollect.setImageResource(R.mipmap.icon_sc);
                bean.setIfCollect("0");
                break;
            case 5:
            case 6:
                Toast.makeText(this, "领取成功，可去个人中心优惠券查看", Toast.LENGTH_SHORT).show();
                // Marks the coupon as claimed locally, so a later claim-panel click sends no
                // further request.
                loadByOneBean.setIfGet("1");
                tv_price.setText(loadByOneBean.getMoney() + "元");
                if ("1".equals(loadByOneBean.getIfGet())) {
                    tv_coupon.setText("已领取");
                }
                break;
            case 8:
                loadByOneBean = (LoadByOneBean) msg.obj;
                startCountDownTimer();
                break;
            case 9:
                // Unboxed in the test below; the label only changes when the reply reports a
                // follow.
                isFollow = (Boolean) msg.obj;
                if (isFollow) {
                    tv_guanzhu.setText("已关注");
                }
                break;
            case 10:
                isFollow = true;
                tv_guanzhu.setText("已关注");
                Toast.makeText(this, "已关注", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                isFollow = false;
                tv_guanzhu.setText("关注");
                Toast.makeText(this, "已取消关注", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                itemCollect.setImageResource(R.mipmap.icon_dlxx);
                // Collect added: the filled icon and ifCollect "1" make the next collect click
                // call deleteCollect.
                bean.setIfCollect("1");
                break;
        }
    }

    /**
     * The first call sets up the layout manager and adapter over list; later calls hand the same
     * list to setNewData.
     */
    private void addCommentList() {
        if (adapter == null) {
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_image_comment, list) {
                @Override
                protected void convert(BaseViewHolder helper, CommentBean item) {
                    TextView tvMore = helper.getView(R.id.tv_more);
                    RecyclerView rf = helper.getView(R.id.recycle_item);
                    // Fills avatar, name, time and content through the helper that reply rows
                    // share.
                    addComment(helper, item);
                    helper.setText(R.id.tvCommentCollectNum, "" + item.getLikenum());
                    RoundedImageView rv = helper.getView(R.id.tvCommentCollect);
                    // ifLike 0 means not yet liked by this user and picks the outline icon; any
                    // other value picks the filled one.
                    if (item.getIfLike() == 0) {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_sc, rv);
                    } else {
                        GlideUtils.loadImage(helper.itemView.getContext(), R.mipmap.icon_dlxx, rv);
                    }
                    helper.getView(R.id.itemDianZan).setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                            // A throwaway view receives the like and unlike replies instead of
                            // this activity, so their only effect is a comment reload from page 1,
                            // which refreshes counts and icons.
                            IView mIVew = new IView() {
                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void showMessage(@NonNull String message) {

                                }

                                @Override
                                public void handleMessage(@NonNull Message message) {
                                    getCommentDate();
                                }
                            };
                            if (item.getIfLike() == 0) {
                                // The liking user's id is read from the login info at click time,
                                // not from user_id.
                                mPresenter.addLike(Message.obtain(mIVew, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            } else {
                                mPresenter.removeLike(Message.obtain(mIVew, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), item.getId());
                            }

                        }
                    });
                    BaseQuickAdapter<CommentBean2, BaseViewHolder> adapter2 = null;
                    // The toggle appears only with more than one reply; three replies collapsed
                    // read "(3)" in the label.
                    if (item.getReplys() != null && item.getReplys().size() > 1) {
                        tvMore.setVisibility(View.VISIBLE);
                        if (isMore) {
                            tvMore.setText("收起");
                        } else {
                            tvMore.setText("查看更多回复" + "(" + item.getReplys().size() + ")");
                        }
                    } else {
                        tvMore.setVisibility(View.GONE);
                    }
                    // A new nested adapter is built on each bind, holding every reply or just the
                    // first according to isMore.
                    if (item.getReplys() != null && item.getReplys().size() > 0) {
                        rf.setLayoutManager(new LinearLayoutManager(ImageDetailsActivity.this));

                        List<CommentBean2> newData = new ArrayList<>();
                        if (isMore) {
                            newData.addAll(item.getReplys());
                        } else {
                            newData.add(item.getReplys().get(0));
                        }
                        adapter2 = new BaseQuickAdapter<CommentBean2, BaseViewHolder>(R.layout.item_image_comment_sub, newData) {
                            @Override
                            protected void convert(BaseViewHolder helper, CommentBean2 item) {
                                addComment(helper, item);
                            }
                        };
                        rf.setAdapter(adapter2);
                    } else {
                        rf.setAdapter(null);
                    }
                    // adapter2 is null only when there are no replies, and then tvMore is gone,
                    // since both depend on the reply count.
                    tvMore.setOnClickListener(new MyClickListener2<BaseViewHolder, CommentBean, BaseQuickAdapter<CommentBean2, BaseViewHolder>>(helper, item, adapter2) {
                        @Override
                        public void onClickItem(View v, BaseViewHolder helper, CommentBean item, BaseQuickAdapter<CommentBean2, BaseViewHolder> adapter2) {
                            TextView tvMore = helper.getView(R.id.tv_more);
                            // Flipping the shared isMore updates this row directly; other rows
                            // follow the new value only when they are rebound.
                            if (!isMore) {
                                isMore = true;
                                tvMore.setText("收起");
                                adapter2.setNewData(item.getReplys());
                            } else {
                                isMore = false;
                                if (item.getReplys() != null && item.getReplys().size() > 1) {
                                    tvMore.setVisibility(View.VISIBLE);
                                    tvMore.setText("查看更多回复" + "(" + item.getReplys().size() + ")");
                                } else {
                                    tvMore.setVisibility(View.GONE);
                                }
                                if (item.getReplys() != null && item.getReplys().size() > 0) {
                                    List<CommentBean2> newData = new ArrayList<>();
                                    newData.add(item.getReplys().get(0));
                                    adapter2.setNewData(newData);
                                }
                            }
                        }
                    });
                }
            };
            recycleView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
    }

    @OnClick({R.id.title_back_img, R.id.sendButton, R.id.itemCollect, R.id.imageAvater, R.id.llHasYouHui, R.id.title_right_im,R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posting needs non-empty text; the reply, what 2, clears the input and reloads the
            // comments.
            case R.id.sendButton: {
                if (TextUtils.isEmpty(edComment.getText().toString())) {
                    ToastUtil.TextToast(this, "请先输入评论");
                    return;
                }
                // This local bean is the logged-in user and hides the material field of the same
                // name inside this block.
                UserBean bean = LoginUserInfoUtil.getLoginUserInfoBean();
                String knowledgeChapterItemId = "";
                if (list != null && list.size() > 0) {
                    knowledgeChapterItemId = list.get(0).getId();
                }
                // Sends the commenter's name and phone with the text, passing empty strings for
                // the remaining fields.
                mPresenter.materialCommentAddItem(Message.obtain(this, "msg"),
                        user_id, id, bean.getName(), bean.getPhone(), "", "", edComment.getText().toString(), "");
                break;
            }
            case R.id.itemCollect:
                // Collecting needs both a loaded material and a logged-in user.
                if (this.bean == null || TextUtils.isEmpty(user_id)) {
                    break;
                }
                // ifCollect "0" adds the collection and anything else deletes it; the type
                // argument "2" is passed unchanged.
                if (TextUtils.equals("0", this.bean.getIfCollect())) {
                    mPresenter.addMyCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), this.bean.getId(), "2");
                } else {
                    mPresenter.deleteCollect(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), this.bean.getId(), "2");
                }
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.imageAvater:
                // Opens the publisher's profile using the material's admin id.
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(this, MyUserInfoActivityActivity.class);
                intent.putExtra("id", bean.getAdminId());
                startActivity(intent);
                break;
            case R.id.llHasYouHui:
                // The claim is requested only while ifGet is not "1".
                if (!"1".equals(loadByOneBean.getIfGet())) {
                    mPresenter.receiveCoupon(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), couponId);
                }
                break;
            case R.id.title_right_im:
                if (bean == null) {
                    break;
                }
                // The share link is built from the material id and the logged-in user's id, with
                // the title and content as share text.
                new ShareDialog(ImageDetailsActivity.this, "http://share.example/v1/share/shareMaterial?materialId="+bean.getId()+"&userId="+LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        bean.getTitle(),bean.getContent())
                        .show();
                break;
            case R.id.tv_guanzhu:
                // Following needs a logged-in user and a loaded material; the current isFollow
                // picks unfollow or follow, answered by what 11 or 10.
                if(TextUtils.isEmpty(user_id)||bean==null){
                    return;
                }
                if(isFollow){
                    mPresenter.deleteFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());

                }else {
                    mPresenter.addFollow(Message.obtain(this, "msg"), user_id, bean.getAdminId());

                }
                break;
        }
    }

    /**
     * Reply rows wrap a CommentBean, so they are filled by the same code as top-level comments.
     */
    private void addComment(BaseViewHolder helper, CommentBean2 item) {
        addComment(helper, item.getCommentBean());
    }

    /**
     * The avatar click opens the commenter's profile and a row click opens a CommentDialog for
     * that comment.
     */
    private void addComment(BaseViewHolder helper, CommentBean item) {
        ImageView imgCommentAvater = helper.getView(R.id.imgCommentAvater);
        GlideUtils.loadImage(helper.itemView.getContext(), item.getAvatar(), imgCommentAvater);
        imgCommentAvater.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                Intent intent = new Intent(ImageDetailsActivity.this, FindUserInfoActivity.class);
                intent.putExtra("id", item.getUserId());
                startActivity(intent);
            }
        });
        helper.setText(R.id.tvCommentName, item.getNickName());
        helper.setText(R.id.tvCommentTime, item.getCreateTime());
        // A reply-to name is put before the content with no separator: name "Ann" and content "hi"
        // give "回复：Annhi".
        helper.setText(R.id.tvCommentContent, (TextUtils.isEmpty(item.getReplyUserName()) ? "" : ("回复：" + item.getReplyUserName())) + item.getContent());

        View llCommentItem = helper.getView(R.id.llCommentItem);
        llCommentItem.setOnClickListener(new MyClickListener<BaseViewHolder, CommentBean>(helper, item) {
            @Override
            public void onClickItem(View v, BaseViewHolder helper, CommentBean item) {
                showCommentDialog(item);
            }
        });
    }

    /**
     * Needs bean and its ifCollect value to be set; called only after reply 0 stores bean.
     */
    private void setData() {
        if (bean.getIfCollect().equals("1")) {
            itemCollect.setImageResource(R.mipmap.icon_dlxx);
        } else {
            itemCollect.setImageResource(R.mipmap.icon_sc);
        }
        titleCenterText.setText(bean.getTitle());
        tvPublisher.setText(bean.getPublisher());
        tvCreateTime.setText(bean.getCreateTime());
        tvCommentNum.setText("" + bean.getCommentnum());
        GlideUtils.loadImage(this, bean.getAvatar(), imageAvater);
        // The follow button is hidden when the logged-in user published this material.
        if(!TextUtils.isEmpty(user_id)&&user_id.equals(bean.getAdminId())){
            tv_guanzhu.setVisibility(View.GONE);
        }
        // The coupon panel is shown only when the material has a coupon id.
        if (!TextUtils.isEmpty(bean.getCoupomid())) {
            llNotHasYouHui.setVisibility(View.VISIBLE);
        } else {
            llNotHasYouHui.setVisibility(View.GONE);
        }
        // The HTML is parsed on a background thread because the image getter downloads each
        // embedded image synchronously; the result is posted back, since views may only be changed
        // on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Spanned htmlSpan = Html.fromHtml(bean.getContent(), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String url) {
                        try {
                            URL picUrl = new URL(url);
                            InputStream in = (InputStream) picUrl.getContent();
                            Drawable pd = Drawable.createFromStream(in, "src");
                            // Bounds are set to the image's own size so it is drawn; any failure
                            // returns null for that image.
                            pd.setBounds(0, 0, pd.getIntrinsicWidth(), pd.getIntrinsicHeight());
                            in.close();
                            return pd;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                }, null);
                ImageDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContent.setText(htmlSpan);
                    }
                });
            }
        }).start();
        ImageList.clear();
        // A comma-separated string gives one row per part, so "a.jpg,b.jpg" gives two rows;
        // without a comma the whole value becomes a single row.
        if (bean.getImage().contains(",")) {
            String[] split = bean.getImage().split(",");
            for (int i = 0; i < split.length; i++) {
                ImageList.add(split[i]);
            }
        } else {
            ImageList.add(bean.getImage());
        }
        adapterImage.notifyDataSetChanged();
    }

    /**
     * Builds the vertical image list once over ImageList, which setData later fills.
     */
    private void initImageList() {
        recycle_view_image.setLayoutManager(new LinearLayoutManager(this));
        adapterImage = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_item, ImageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView rv = helper.getView(R.id.image_id);
                GlideUtils.loadImage(ImageDetailsActivity.this, item, rv);

            }
        };
        recycle_view_image.setAdapter(adapterImage);
    }

    /**
     * Keeps at most one comment dialog open at a time.
     */
    CommentDialog dialog;

    private void showCommentDialog(CommentBean commentBean) {
        if (dialog != null && dialog.isShowing()) {
            // Any dialog still showing is dismissed before a new one is made for the tapped
            // comment.
            dialog.dismiss();
        }
        dialog = null;
        dialog = new CommentDialog(ImageDetailsActivity.this, commentBean, mPresenter, id);
        dialog.show();
    }

    /**
     * Event bus handler for the "addTransmit" tag; the payload is ignored and the transmit is
     * recorded against this material id.
     */
    @Subscriber(tag = "addTransmit")
    public void addTransmit(String o) {
        mPresenter.addTransmit(Message.obtain(this, "msg"), id);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks; onFinish is then run directly before the timer reference
        // is dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
