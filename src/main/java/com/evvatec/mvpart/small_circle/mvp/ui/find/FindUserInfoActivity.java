/*
 * Shows another user's profile page. initData reads the user id from the launching intent and asks
 * FindPresenter for that user's home page; the result reaches handleMessage as code 6, which
 * stores the FindUserBean and fills the header through setInfo. setInfo loads the avatar twice,
 * once into the round image and once as a bitmap that BitmapBlurUtil blurs and posts back through
 * a Handler as the header background. It then builds a two-tab ViewPager, a VideoFragment and an
 * ImageFragment made from the bean's material lists, with a MagicIndicator title bar bound to it.
 * The message button opens a one-to-one chat with the user once the bean has arrived.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FindUserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.FindPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.ImageFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.VideoFragment;
import com.evvatec.mvpart.small_circle.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class FindUserInfoActivity extends BaseActivity<FindPresenter> implements IView {
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.imgAvater)
    RoundedImageView imgAvater;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.tvZan)
    TextView tvZan;
    @BindView(R.id.tvFs)
    TextView tvFs;
    @BindView(R.id.tvGz)
    TextView tvGz;
    @BindView(R.id.buttonSx)
    TextView buttonSx;
    @BindView(R.id.buttonInfo)
    RoundedImageView buttonInfo;
    @BindView(R.id.itemHeader)
    LinearLayout itemHeader;
    @BindView(R.id.material_find_mi)
    MagicIndicator materialFindMi;
    @BindView(R.id.material_find_vp)
    ViewPager materialFindVp;
    /**
     * The index order matches orderTitles: 0 is the video tab and 1 is the image tab. Both the
     * pager adapter and the navigator index into these lists.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private List<String> orderTitles = new ArrayList<>();

    /**
     * The starting tab, applied to both the pager and the indicator.
     */
    private int current_position = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("");
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The comment dialog's avatar click puts the commenter's user id under this same "id" key.
        String id = getIntent().getStringExtra("id");
        mPresenter.getUserHomePage(Message.obtain(this, "msg"), id);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_find_user_info;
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
    public FindPresenter obtainPresenter() {
        // Builds the presenter from the app component held by this context.
        return new FindPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Stays null until result code 6 arrives; setInfo and the chat button check for it first.
     */
    FindUserBean bean;

    private void setInfo() {
        if (bean == null) {
            return;
        }
        GlideUtils.loadImage(FindUserInfoActivity.this, bean.getAvatar(), imgAvater);
        tvName.setText(bean.getNickName());
        // Shows the age followed by a suffix.
        tvSex.setText(bean.getAge() + "岁");
        if (bean.getSex().equals("1")) {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
            tvSex.setCompoundDrawablePadding(4);
        } else {
            Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_sex_find);
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
            tvSex.setCompoundDrawablePadding(4);
        }
        // Glide delivers the decoded bitmap to onResourceReady. The no-argument Handler created
        // there is bound to that thread's looper, so the blurred Drawable in msg.obj is set as the
        // background on that thread.
        Glide.
                with(this).
                asBitmap().
                load(bean.getAvatar()).
                into(new SimpleTarget<Bitmap>() {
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
        // The three counters are all filled from getLikeNum.
        tvZan.setText("" + bean.getLikeNum());
        tvFs.setText("" + bean.getLikeNum());
        tvGz.setText("" + bean.getLikeNum());
        tvAdress.setText(bean.getArea());

        // Runs last, after the null check, because addPager reads the bean's material lists.
        addPager();
    }

    @OnClick({R.id.buttonSx, R.id.buttonInfo, R.id.title_back_img, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSx:
                if (bean == null) {
                    break;
                }
                // Opens a one-to-one chat addressed by the profile's userId.
                ChatActivity.startC2CChat(this, bean.getUserId());
                break;
            case R.id.buttonInfo:
                break;
        }
    }

    private void addPager() {
        commonNavigator = new CommonNavigator(this);
        // Each title carries its list size; for example, 3 video materials give the first title
        // with "3" in the brackets. Each call appends two titles and two fragments without
        // clearing the lists first.
        orderTitles.add("视频作品（" + bean.getVedioMaterials().size() + "）");
        orderTitles.add("图文作品（" + bean.getImageMaterials().size() + "）");
        VideoFragment videoFragmentOrder = VideoFragment.newInstance("", "", bean.getUserId(), bean.getVedioMaterials());
        mFragments.add(videoFragmentOrder);
        ImageFragment imageFragmentOrder = ImageFragment.newInstance("", "", bean.getUserId(), bean.getImageMaterials(), true);
        mFragments.add(imageFragmentOrder);

        final ContentViewPagerAdapter contentViewPagerAdapter = new ContentViewPagerAdapter(getSupportFragmentManager());
        // The limit equals the tab count (2), so both fragments stay alive when the user switches
        // tabs.
        materialFindVp.setOffscreenPageLimit(orderTitles.size());
        materialFindVp.setAdapter(contentViewPagerAdapter);
        materialFindVp.setCurrentItem(current_position);
        materialFindMi.setBackgroundColor(Color.parseColor("#FFFFFF"));

        commonNavigator.setSkimOver(true);
        // The navigator reads orderTitles by index, so its tab count and labels follow the titles
        // added above.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return orderTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText((orderTitles.get(index)));
                // sp2px converts 15sp to pixels for the title text.
                clipPagerTitleView.setTextSize(ConvertUtils.sp2px(15));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                clipPagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_222222));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the tapped page without the smooth scroll.
                        materialFindVp.setCurrentItem(index, false);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 25dp by 2dp line in MODE_EXACTLY, so its width does not follow the title
                // width.
                indicator.setLineWidth(UIUtil.dip2px(FindUserInfoActivity.this, 25));
                indicator.setLineHeight(UIUtil.dip2px(FindUserInfoActivity.this, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_786bb0));
                return indicator;
            }
        });
        materialFindMi.setNavigator(commonNavigator);
        final LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers are drawn between titles with 24dp padding.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 24));
        // The indicator is set to the starting tab before binding, so the first draw highlights
        // it.
        materialFindMi.onPageSelected(current_position);
        // Passes the pager's scroll and selection events to the indicator so the two stay in step.
        ViewPagerHelper.bind(materialFindMi, materialFindVp);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 6:
                bean = (FindUserBean) message.obj;
                setInfo();
                break;
        }
    }

    /**
     * Returns the fragments already built in addPager rather than creating new ones in getItem.
     */
    class ContentViewPagerAdapter extends FragmentPagerAdapter {

        public ContentViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }
}
