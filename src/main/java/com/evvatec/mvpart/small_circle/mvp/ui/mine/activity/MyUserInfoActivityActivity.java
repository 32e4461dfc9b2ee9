/*
 * Shows a user's profile page: avatar, name, age, area and counts over a blurred copy of the
 * avatar, plus tabs of that user's video and image posts. initData decides whose page it is from
 * the intent's id extra and the logged-in user, then asks MyUserInfoActivityPresenter for it. The
 * reply reaches handleMessage, which stores the FindUserBean and fills the views. The
 * refreshMyInfo event and onRestart repeat the same request, while initPager builds the tabs only
 * on the first reply. isSelf and isPerson are handed to the two fragments when the tabs are built.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyUserInfoActivityPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.find.BitmapBlurUtil;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.ImageFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.SimpleFragmentPageAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MyVideoFragment;
import com.evvatec.mvpart.small_circle.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 我的-个人主页
 */
public class MyUserInfoActivityActivity extends BaseActivity<MyUserInfoActivityPresenter> implements IView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.itemHeader)
    LinearLayout itemHeader;
    @BindView(R.id.tvFs)
    TextView tvFs;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.user_edit)
    TextView user_edit;//        编辑主页


    @BindView(R.id.imgAvater)
    CircleImageView imgAvater;
    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.buttonSx)
    TextView buttonSx;
    @BindView(R.id.hu_guanzhu)
    ImageView hu_guanzhu;

    /**
     * Driven by showLoading, hideLoading and showMessage. It is created in initData, so those
     * methods assume initData has already run.
     */
    private LoadingDailog loading;
    /**
     * orderTitles and list_fragment are filled once by initPager and given to the pager adapter.
     */
    private List<String> orderTitles = new ArrayList<>();

    List<Fragment> list_fragment = new ArrayList<>();

    SimpleFragmentPageAdapter tabFragmentAdapter;
    FindUserBean bean;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_user_info;
    }

    /**
     * The id of the user whose page is shown. An empty extra is replaced by the logged-in user's
     * own id.
     */
    String user_id = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog can be dismissed with the back key but not by touching outside it.
        loading = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();

        user_id = getIntent().getStringExtra("id");
        // A missing or empty id extra means the user's own page, which shows the edit button.
        // Otherwise the id is compared with the logged-in user's, and the chat and follow buttons
        // are shown.
        if (TextUtils.isEmpty(user_id)) {
            isSelf = true;
            isPerson = false;
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            user_edit.setVisibility(View.VISIBLE);
        } else {
            if (LoginUserInfoUtil.getLoginUserInfoBean().getId().equals(user_id)) {
                isSelf = true;
                isPerson = false;
            } else {
                isSelf = false;
                isPerson = true;
            }
            buttonSx.setVisibility(View.VISIBLE);
            hu_guanzhu.setVisibility(View.VISIBLE);
        }
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id);

    }

    /**
     * An EventBus subscriber on tag refreshMyInfo that reloads the same user's page. The String
     * payload is not read.
     */
    @Subscriber(tag = "refreshMyInfo")
    public void refreshMyInfo(String msg) {
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id);
    }

    /**
     * isSelf goes to MyVideoFragment and isPerson to ImageFragment. Every branch that sets them
     * gives them opposite values.
     */
    private boolean isSelf = true;
    boolean isPerson;

    @OnClick({R.id.hu_guanzhu, R.id.title_back_img, R.id.user_edit, R.id.buttonSx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.hu_guanzhu:
                // Sends a follow from the logged-in user to the shown user.
                mPresenter.addFollow(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        user_id);
                break;

            case R.id.buttonSx:
                // The chat needs the loaded bean's userId, so taps before the first reply do
                // nothing.
                if (bean == null) {
                    break;
                }
                // The conversation id is a fixed prefix followed by the shown user's id.
                ChatActivity.startC2CChat(this, "xyq_user_pro_" + bean.getUserId());
                break;
            case R.id.user_edit:
                startActivity(new Intent(MyUserInfoActivityActivity.this, PersonalInformationActivity.class));
                break;

        }
    }

    @Override
    public MyUserInfoActivityPresenter obtainPresenter() {
        return new MyUserInfoActivityPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // Prevents showing the same dialog twice when showLoading is called repeatedly.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // An error message also ends the loading state before the snackbar appears.
        loading.dismiss();
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only what 6 is handled, and its obj is treated as a FindUserBean.
        if (message.what == 6) {
            bean = (FindUserBean) message.obj;
            initView();
        }
    }

    /**
     * Runs on every reply, so the header views always reflect the latest data. A null bean leaves
     * the screen as it was.
     */
    private void initView() {
        if (null == bean) {
            return;
        }

        GlideUtils.loadImage(this, bean.getAvatar(), imgAvater);
        user_name.setText(bean.getNickName());
        // The age text is set first; when age is empty, the view is hidden just below, so only the
        // suffix is never seen.
        tvSex.setText(bean.getAge() + "岁");
        tvAdress.setText(bean.getArea());

        if (TextUtils.isEmpty(bean.getAge())){
            tvSex.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean.getArea())){
            tvAdress.setVisibility(View.GONE);
        }

        if (bean.getSex().equals("1")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvSex.setCompoundDrawablePadding(4);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvSex.setCompoundDrawablePadding(4);

        }
        // Glide loads the avatar as a Bitmap. BitmapBlurUtil.addTask receives a Handler whose
        // message obj is cast to a Drawable and set as itemHeader's background. The Handler is
        // created inside onResourceReady and uses that thread's looper.
        Glide.with(MyUserInfoActivityActivity.this).asBitmap().load(bean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    BitmapBlurUtil.addTask(resource, new Handler() {
                        @Override
                        public void handleMessage(android.os.Message msg) {
                            super.handleMessage(msg);
                            Drawable drawable = (Drawable) msg.obj;
                            itemHeader.setBackground(drawable);
                        }

                    });
                }
            }
        });

        // An empty count is shown as 0 rather than as a blank before the label.
        if (TextUtils.isEmpty(bean.getLikeNum())) {
            tvZan.setText("0 获赞");
        }else {
            tvZan.setText(bean.getLikeNum() + " 获赞");
        }

        if (TextUtils.isEmpty(bean.getLikeNum())) {
            tvFs.setText("0 粉丝");
        } else {
            tvFs.setText(bean.getLikeNum() + " 粉丝");
        }

        if (TextUtils.isEmpty(bean.getLikeNum())) {
            tvGz.setText("0 关注");
        } else {
            tvGz.setText(bean.getLikeNum() + " 关注");
        }
        // The tabs are built on the first reply only; initPager returns early afterwards.
        initPager();
    }

    private void initPager() {
        // Once the adapter exists, later replies return here. The tab titles' counts and the
        // fragments' lists therefore stay as they were on the first load.
        if (viewPager.getAdapter() != null || null != tabFragmentAdapter) {
            return;
        }
        // The titles carry the sizes of the video and image lists, so both lists must be non-null
        // in the first reply.
        orderTitles.add("视频作品（" + bean.getVedioMaterials().size() + "）");
        orderTitles.add("图文作品（" + bean.getImageMaterials().size() + "）");
        MyVideoFragment myVideoFragment = MyVideoFragment.newInstance(bean.getVedioMaterials(), isSelf);
        list_fragment.add(myVideoFragment);
        ImageFragment newInstance = ImageFragment.newInstance("my", "", bean.getUserId(), bean.getImageMaterials(), isPerson);
        list_fragment.add(newInstance);

        //viewPage的适配器
        tabFragmentAdapter = new SimpleFragmentPageAdapter(list_fragment, orderTitles,
                getSupportFragmentManager());
        viewPager.setAdapter(tabFragmentAdapter);  //给ViewPager设置适配器
        //TableLayout绑定ViewPager,将TableLayout和viewPager关联在一起
        tablayout.setupWithViewPager(viewPager);

        //设置TabLayout的模式
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Unselected tabs use grey text and the selected tab uses black.
        tablayout.setTabTextColors(getResources().getColor(R.color.grey), getResources().getColor(R.color.black));//设置字体颜色
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Repeats initData's check of whose page this is. This path also shows chat and follow
        // only when viewing someone else, and hides the follow button on the user's own page.
        if (TextUtils.isEmpty(user_id)) {
            isSelf = true;
            isPerson = false;
            user_id = LoginUserInfoUtil.getLoginUserInfoBean().getId();
            hu_guanzhu.setVisibility(View.GONE);
            user_edit.setVisibility(View.VISIBLE);
        } else {
            if (LoginUserInfoUtil.getLoginUserInfoBean().getId().equals(user_id)) {
                isSelf = true;
                isPerson = false;
            } else {
                isSelf = false;
                isPerson = true;
            }
            if (!isSelf) {
                //他人看自己 , 会话 关注 可用 反之 不可用
                buttonSx.setVisibility(View.VISIBLE);
                hu_guanzhu.setVisibility(View.VISIBLE);
            } else {
                buttonSx.setVisibility(View.GONE);
                hu_guanzhu.setVisibility(View.GONE);
            }
        }
        // Reloads the page on return, for example after editing personal information.
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), user_id);
    }
}
