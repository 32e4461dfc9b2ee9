package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.OnPositioningClickedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dreamlive.upmarqueeview.UPMarqueeView;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AnnouncementBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CategoryBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DataBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomeCityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomePageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.PopupAdBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.presenter.main.HomePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.AnnouncementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.BannerVideoActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ClassifiedGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.CollectCouponsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.FuliGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MaterialFindActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MoreCategoriesActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.NewUserSpreeActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.NoticeDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.RecommendedProductActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.SearchGoodsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.RecommendedProductAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.HomeClassificationAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.InvitationCodeActivity;
import com.evvatec.mvpart.small_circle.util.LocationUtil;
import com.evvatec.mvpart.small_circle.util.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home tab. Results come back from HomePresenter through handleMessage, keyed by Message.what. The
 * fragment also listens on EventBus tags and on local "pushMessage" and "dismiss" broadcasts to
 * drive the location label and the unread red dot.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements IView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    @BindView(R.id.home_page_announcement_tv)
    TextView home_page_announcement_tv;
    @BindView(R.id.home_recommended_product_ll)
    LinearLayout home_recommended_product_ll;
    @BindView(R.id.home_classification_rv)
    RecyclerView home_classification_rv;
    @BindView(R.id.recommended_product_rv)
    RecyclerView recommended_product_rv;
    @BindView(R.id.home_search_ll)
    LinearLayout home_search_ll;
    @BindView(R.id.fragment_home_page_ad)
    UPMarqueeView fragment_home_page_ad;
    @BindView(R.id.fragment_home_srl)
    SmartRefreshLayout fragment_home_srl;
    @BindView(R.id.button_find)
    ImageView button_find;
    @BindView(R.id.home_banner)
    ConvenientBanner home_banner;
    @BindView(R.id.home_positioning_tv)
    TextView home_positioning_tv;
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;//右侧小红点
    @BindView(R.id.no_recommended_product_tv)
    TextView no_recommended_product_tv;
    @BindView(R.id.home_no_banner_iv)
    ImageView home_no_banner_iv;
    @BindView(R.id.iv_fuli_goods)
    ImageView iv_fuli_goods;

    private List<View> views = new ArrayList<>();

    AlertDialog dialogopupAd;
    private LocationClient mLocationClient;
    private List<AnnouncementBean> ledList = new ArrayList<>();
    private HomeClassificationAdapter homeClassificationAdapter;
    private List<CategoryBean> mData = new ArrayList<>();

    private RecommendedProductAdapter recommendedProductAdapter;
    private List<DataBean.Recommend> mProduct = new ArrayList<>();
    private MessageNumBean messageNumBean;//未读消息实体类

    private BottomDialog dialog;

    /**
     * 是否是第一次进入改页面
     */
    private boolean isFirstIn = true;
    private String district;

    /**
     * This fragment posts "LOCATION_OK" itself (after a GPS fix, a city-tab tap or the positioning
     * button). So the label and district are also updated through here, not only from other
     * senders.
     */
    @Subscriber(tag = "LOCATION_OK")
    public void initlocation_ok(HomeCityBean homeCity) {
        home_positioning_tv.setText(homeCity.getDistrict());
        district = homeCity.getDistrict();
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        title_right_red_point_iv.setVisibility(View.GONE);

        ArtUtils.configRecyclerView(home_classification_rv, new GridLayoutManager(getContext(), 4));
        ArtUtils.configRecyclerView(recommended_product_rv, new GridLayoutManager(getContext(), 2));
        //初始化首页分类网格适配器
        homeClassificationAdapter = new HomeClassificationAdapter(mData, getContext());
        home_classification_rv.setAdapter(homeClassificationAdapter);
        //初始化首页推荐商品网格适配器
        recommendedProductAdapter = new RecommendedProductAdapter(mProduct, getContext());
        recommended_product_rv.setAdapter(recommendedProductAdapter);

        //禁用加载更多控件
        fragment_home_srl.setEnableLoadMore(false);
        // isFirstIn is an instance field, so the popup ad is requested only on the first initData
        // of this fragment instance. Pull-to-refresh never requests it again.
        if (isFirstIn) {
            isFirstIn = false;
            //请求首页弹窗信息
            mPresenter.loadByPopupAd(Message.obtain(this, "msg"), "");
        }
        //请求首页轮播图和商品数据
        mPresenter.loadByHome(Message.obtain(this, "msg"), "0", "1");
        //如果已经登陆
        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }

        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.together);
        button_find.startAnimation(scaleAnimation);
        scaleAnimation.start();

        // Location starts here only if permission is already held. Otherwise it starts from
        // onPermissionsGranted after the request succeeds.
        if (LocationUtil.hasPermissions(requireContext())) {
            initLocation();
        } else {
            //请求权限
            LocationUtil.requestPermissions(this);
        }

        initListener();

        // Registered on the host activity and unregistered in onDestroy. The two calls must stay
        // paired, or unregisterReceiver throws for a receiver that was never registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pushMessage");
        intentFilter.addAction("dismiss");
        getActivity().registerReceiver(receiver, intentFilter);

    }


    /**
     * 初始化首页banner
     *
     * @param bannerBeans
     */
    private void initBanner(final List<BannerBean> bannerBeans) {
        // A null or empty list hides the banner and shows the placeholder image instead.
        if (bannerBeans != null && bannerBeans.size() != 0) {
            home_no_banner_iv.setVisibility(View.GONE);
            home_banner.setVisibility(View.VISIBLE);
            home_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, bannerBeans)
                    .setPageIndicator(new int[]{R.mipmap.icon_circle_white, R.mipmap.icon_circle_purple})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        } else {
            home_no_banner_iv.setVisibility(View.VISIBLE);
            home_banner.setVisibility(View.GONE);
        }

    }


    /**
     * 网络图片加载实例
     */
    public class LocalImageHolderView implements Holder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final BannerBean data) {
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types "0" and "1" both open the agreement page in "banner" mode. Any other
                    // or null type does nothing on click.
                    if (data.getType() == null) {
                        return;
                    }
                    switch (data.getType()) {//（0:首页广告 1：会员广告 2：商品广告 3：服务广告 4：视频广告）
                        case "0":
                        case "1":
                            startActivity(new Intent(context, UserAgreementActivity.class).putExtra("type", "banner").putExtra("bannerId", data.getId()));
                            break;
                        case "2":
                            startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", data.getProductId()));
                            break;
                        case "3":
                            startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", data.getProductId()));
                            break;
                        case "4":
                            startActivity(new Intent(getContext(), BannerVideoActivity.class).putExtra("bannerId", data.getId()));
                            break;

                    }

                }
            });
        }
    }


    /**
     * 初始化监听事件
     */
    private void initListener() {
        title_right_rl.setOnClickListener(this);
        home_search_ll.setOnClickListener(this);
        home_page_announcement_tv.setOnClickListener(this);
        home_recommended_product_ll.setOnClickListener(this);
        button_find.setOnClickListener(this);
        home_positioning_tv.setOnClickListener(this);
        iv_fuli_goods.setOnClickListener(this);

        homeClassificationAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Matches the synthetic "更多" cell added in handleMessage. A real category with
                // that name would open MoreCategoriesActivity too. The synthetic "全部" cell has
                // only a name and goes to ClassifiedGoodsActivity like any category.
                if (mData.get(position).getName().equals("更多")) {
                    startActivity(new Intent(getContext(), MoreCategoriesActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ClassifiedGoodsActivity.class).putExtra("category", mData.get(position)));
                }
            }
        });


        fragment_home_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks other screens to refresh the user before the home data reloads. The spinner
                // is stopped by handleMessage, showMessage or the "finishRefresh" event.
                EventBus.getDefault().post("UpDataUser", "UpDataUser");
                mPresenter.loadByHome(Message.obtain(HomeFragment.this, "msg"), "0", "1");
            }
        });

        recommendedProductAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only "0" opens product details. "1", any other value or null opens service
                // details.
                if ("0".equals(mProduct.get(position).getType())) {//（0：商品 1：服务）
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", mProduct.get(position).getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", mProduct.get(position).getId()));
                }
            }
        });

    }

    @Override
    public HomePresenter obtainPresenter() {
        return new HomePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
        // Errors come through here, so the refresh spinner is stopped on failure as well as on
        // success.
        fragment_home_srl.finishRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        // Runs for every message code, so any presenter reply ends a pending refresh.
        fragment_home_srl.finishRefresh();
        ProductData productData;

        switch (message.what) {
            case 0:
                //首页推荐商品
                DataBean dataBean = (DataBean) message.obj;
                // Appends to the current list without clearing it first, unlike what 4, which
                // replaces it.
                mProduct.addAll(dataBean.getRecords());
                recommendedProductAdapter.notifyDataSetChanged();
                if (mProduct.size() == 0) {
                    no_recommended_product_tv.setVisibility(View.VISIBLE);
                    recommended_product_rv.setVisibility(View.GONE);
                } else {
                    no_recommended_product_tv.setVisibility(View.GONE);
                    recommended_product_rv.setVisibility(View.VISIBLE);
                }

                break;
            case 100:
                //未读消息实体类
                messageNumBean = (MessageNumBean) message.obj;
                // parseInt throws if total is null or not a decimal integer. Only a value above
                // zero shows the red dot.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }
                break;
            case 1:
                List<PopupAdBean> popupAdBeans = (List<PopupAdBean>) message.obj;
                if (popupAdBeans != null) {
                    if (popupAdBeans.size() != 0) {
                        showPopupAdDialog(popupAdBeans);
                    }
                }
                break;
            case 2:
                List<AnnouncementBean> lists = (List<AnnouncementBean>) message.obj;
                ledList.clear();
                ledList.addAll(lists);
                setView();
                break;
            case 3:
                List<CategoryBean> categoryBeans = (List<CategoryBean>) message.obj;
                mData.clear();
                // The grid keeps at most 8 cells (two rows of 4). With 8 or fewer categories all
                // of them are shown. For example, 10 categories give the first 7 plus a "更多" cell.
                if (categoryBeans.size() <= 8) {
                    mData.addAll(categoryBeans);
                } else {
                    for (int i = 0; i < 7; i++) {
                        mData.add(categoryBeans.get(i));
                    }
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setName("更多");
                    mData.add(categoryBean);

                }
                homeClassificationAdapter.notifyDataSetChanged();
                break;
            case 4:
                //首页数据
                HomePageBean homePageBean = (HomePageBean) message.obj;

                mProduct.clear();
                mProduct.addAll(homePageBean.getRecommend().getRecords());
                recommendedProductAdapter.notifyDataSetChanged();
                if (mProduct.size() == 0) {
                    no_recommended_product_tv.setVisibility(View.VISIBLE);
                    recommended_product_rv.setVisibility(View.GONE);
                } else {
                    no_recommended_product_tv.setVisibility(View.GONE);
                    recommended_product_rv.setVisibility(View.VISIBLE);
                }

                if (homePageBean.getBanner() != null) {
                    initBanner(homePageBean.getBanner());
                }

                if (homePageBean.getCategory() != null) {
                    mData.clear();
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setName("全部");
                    mData.add(categoryBean);
                    // A leading "全部" cell takes one slot, so at most 6 real categories fit beside
                    // "更多". For example, 7 categories give 全部 + 6 + 更多 = 8 cells. 5 categories
                    // give 全部 + 5 = 6 cells.
                    if (homePageBean.getCategory().size() >= 7) {
                        for (int i = 0; i < 6; i++) {
                            mData.add(homePageBean.getCategory().get(i));
                        }
                        CategoryBean categoryBean2 = new CategoryBean();
                        categoryBean2.setName("更多");
                        mData.add(categoryBean2);
                    } else {
                        mData.addAll(homePageBean.getCategory());
                    }
                    homeClassificationAdapter.notifyDataSetChanged();
                }
                if (homePageBean.getAnnouncement() != null) {
                    // An empty or null announcement list leaves the current marquee untouched.
                    // Because this is the last step of case 4, break only leaves the switch.
                    if (homePageBean.getAnnouncement().getRecords() == null || homePageBean.getAnnouncement().getRecords().size() == 0) {
                        break;
                    }
                    ledList.clear();
                    ledList.addAll(homePageBean.getAnnouncement().getRecords());
                    setView();
                }
                break;
            case 5:
                //跳转商品详情
                productData = (ProductData) message.obj;
                // Only "0" opens product details. Every other type opens service details.
                if ("0".equals(productData.getProductDetails().getType())) {//（ 0:商品 1：服务）
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", productData.getProductDetails().getId()));
                } else {
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", productData.getProductDetails().getId()));
                }
                break;
        }

    }

    @Subscriber(tag = "finishRefresh")
    private void finishRefresh(String str) {
        fragment_home_srl.finishRefresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_rl:
                // The "dismiss" broadcast also reaches this fragment's own receiver, which hides
                // the dot again. Other registered receivers are told too.
                if (LoginUserInfoUtil.isLogin()) {
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("dismiss");
                    getActivity().sendBroadcast(intent);
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_page_announcement_tv:
                startActivity(new Intent(getContext(), AnnouncementActivity.class));
                break;
            case R.id.home_recommended_product_ll:
                startActivity(new Intent(getContext(), RecommendedProductActivity.class));
                break;
            case R.id.home_search_ll:
                startActivity(new Intent(getContext(), SearchGoodsActivity.class));
                break;
            case R.id.button_find:
                startActivity(new Intent(getContext(), MaterialFindActivity.class));
                break;
            case R.id.iv_fuli_goods:
                // Passes whatever cell is first. After a what 4 load that is the "全部" bean, which
                // carries only a name. After a what 3 load it is the first real category.
                if (!mData.isEmpty()) {
                    startActivity(new Intent(getContext(), FuliGoodsActivity.class).putExtra("category", mData.get(0)));
                }
                break;
            case R.id.home_positioning_tv:
                // The dialog is created only on the first location fix. Until then, tapping the
                // location label does nothing.
                if (dialog != null) {
                    dialog.setOnAddressSelectedListener(listener);
                    dialog.setOnPositioningClickedListener(posListener);
                    dialog.show();
                }
                break;
        }
    }

    private void setView() {
        // Rebuilds the marquee from scratch each time, so stale items never remain.
        fragment_home_page_ad.removeAllViews();
        views.clear();
        if (ledList == null || ledList.size() == 0) {
            // With no announcements, a single "暂无公告" item with a no-op click is shown, so the
            // marquee is never empty.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_home_page_ad, null);
            TextView tv = (TextView) moreView.findViewById(R.id.item_home_page_ad_tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tv.setText("暂无公告");
            views.add(moreView);
        } else {
            for (int i = 0; i < ledList.size(); i++) {
                LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_home_page_ad, null);
                TextView tv = (TextView) moreView.findViewById(R.id.item_home_page_ad_tv);
                // A final copy lets the listener capture the index. The listener reads ledList
                // when clicked, so it sees whatever list is current at that moment.
                final int position = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), NoticeDetailsActivity.class).putExtra("id", ledList.get(position).getId()));
                    }
                });
                tv.setText(ledList.get(i).getTitle());
                views.add(moreView);
            }
        }


        fragment_home_page_ad.setViews(views);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scrolls every 3000 ms while visible. This pairs with stopTurning in onPause.
        home_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        home_banner.stopTurning();
    }

    /**
     * 显示首页弹窗信息
     *
     * @param popupAdBeans
     */
    private void showPopupAdDialog(List<PopupAdBean> popupAdBeans) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_popup, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView layout_home_popup_close_iv = (ImageView) view.findViewById(R.id.layout_home_popup_close_iv);
        ConvenientBanner layout_home_popup_banner = (ConvenientBanner) view.findViewById(R.id.layout_home_popup_banner);
        initPopupAdBanner(popupAdBeans, layout_home_popup_banner);
        // Kept in a field so the close button and the banner holder's click can cancel it.
        dialogopupAd = builder.create();
        layout_home_popup_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogopupAd.cancel();
            }
        });
        dialogopupAd.show();

    }


    /**
     * 初始化首页弹窗信息banner
     */
    private void initPopupAdBanner(List<PopupAdBean> bannerBeans, ConvenientBanner home_banner) {
        home_banner.setPages(new CBViewHolderCreator<LocalPopupAdHolderView>() {
            @Override
            public LocalPopupAdHolderView createHolder() {
                return new LocalPopupAdHolderView();
            }
        }, bannerBeans).setPageIndicator(new int[]{R.mipmap.icon_unselect, R.mipmap.icon_selcet})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 首页弹窗信息banner
     */
    public class LocalPopupAdHolderView implements Holder<PopupAdBean> {
        private ImageView imageView;
        private TextView textView;//:0：新用户注册 1：VIP优享权益 2：邀请好友 3：消息通知 4：优惠券 5：商品详情6：服务详情

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_home_popup_banner, null);
            imageView = (ImageView) view.findViewById(R.id.layout_home_popup_banner_iv);
            textView = (TextView) view.findViewById(R.id.layout_home_popup_banner_name_tv);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final PopupAdBean data) {
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.img_zhanwei).placeholder(R.mipmap.img_zhanwei))
                    .into(imageView);

            // Types "5" and "6" share the same label. An unlisted type leaves the text unchanged.
            switch (data.getAlertType()) {//:0：新用户注册 1：VIP优享权益 2：邀请好友 3：消息通知 4：优惠券 5：商品详情6：服务详情
                case "0":
                    textView.setText("\u65b0\u7528\u6236\u6ce8\u518c\u5927\u793c\u5305");
                    break;
                case "1":
                    textView.setText("VIP优享权益");
                    break;
                case "2":
                    textView.setText("邀请好友福利升级");
                    break;
                case "3":
                    textView.setText("消息通知");
                    break;
                case "4":
                    textView.setText("恭喜您获得优惠券");
                    break;
                case "5":
                    textView.setText("推荐商品");
                    break;
                case "6":
                    textView.setText("推荐商品");
                    break;
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is cancelled before navigating, so it is not left showing behind
                    // the new screen.
                    if (dialogopupAd != null) {
                        dialogopupAd.cancel();
                    }
                    switch (data.getAlertType()) {//:0：新用户注册 1：VIP优享权益 2：邀请好友 3：消息通知 4：优惠券 5：商品详情 6：服务详情
                        case "0":
                            startActivity(new Intent(getContext(), NewUserSpreeActivity.class));
                            break;
                        case "1":
                            // Type "1" starts no activity. It posts "GotoVIP" for another
                            // subscriber to handle.
                            EventBus.getDefault().post("GotoVIP", "GotoVIP");
                            break;
                        case "2":
                            if (LoginUserInfoUtil.isLogin()) {
                                startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        case "3":
                            startActivity(new Intent(getContext(), MessageDetailsActivity.class).putExtra("linkId", data.getMessageId()));
                            break;
                        case "4":
                            startActivity(new Intent(getContext(), CollectCouponsActivity.class).putExtra("adId", data.getId()));//跳转到领取优惠券页面
                            break;
                        case "5":
                            startActivity(new Intent(getContext(), ProductDetailsActivity.class).putExtra("productId", data.getProductId()));//商品详情
                            break;
                        case "6":
                            startActivity(new Intent(getContext(), ServiceDetailsActivity.class).putExtra("productId", data.getProductId()));//服务详情
                            break;

                    }
                }
            });
        }
    }

    /**
     * 请求定位权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 定位权限请求成功后在这个回调方法里初始化定位功能
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * 定位初始化
     */
    private void initLocation() {
        // Phone state is requested with code 6 alongside location. Location starts right away
        // without waiting for that answer.
        PermissionUtils.checkAndRequestPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, 6);
        // The application context is used, so the client does not hold a reference to the
        // activity.
        mLocationClient = new LocationClient(MyApplication.getInstance());
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
        option.setCoorType("bd09ll"); //设置返回经纬度坐标类型为百度经纬度坐标
        option.setIsNeedAddress(true);//需要地址信息
        option.setScanSpan(0);//设置发起定位请求的间隔，=0则只定位一次
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();

    }

    /**
     * 定位回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is dropped silently. No event is posted and the label keeps its old text.
            if (location == null) {
                return;
            } else {
                LocationBean locationBean = new LocationBean();
                // Coordinates are sent as strings built by concatenation, for example 30.5 becomes
                // "30.5".
                locationBean.setLatitude("" + location.getLatitude());
                locationBean.setLongitude("" + location.getLongitude());
                // One fix triggers three events. "LOCATION_OK" is also received by initlocation_ok
                // on this fragment.
                EventBus.getDefault().post(locationBean, "LocationStore");
                // Writes into the shared homeCityBean field. The positioning button later re-posts
                // this same object.
                homeCityBean.setCity(location.getCity());
                homeCityBean.setProvince(location.getProvince());
                homeCityBean.setDistrict(location.getDistrict());
                district = location.getDistrict();
                EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                EventBus.getDefault().post(homeCityBean, "LOCATION_CITY");
                home_positioning_tv.setText(district);
                // Created once, with the district of the first fix. Later fixes update the label
                // but not the dialog's district.
                if (dialog == null) {
                    dialog = new BottomDialog(getContext(), true, district);
                }
            }
        }
    }

    /**
     * Holds the last GPS result only. City picks from the dialog post a separate bean and do not
     * change this one.
     */
    private HomeCityBean homeCityBean = new HomeCityBean();//暂时保存首页的定位

    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(final Province province, final City city, final County county, Street street, TextView tab_province, TextView tab_city) {
            // Selecting an address only arms the city tab. Nothing is posted until that tab is
            // tapped.
            tab_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label shows the county name. The posted bean carries province, city and
                    // county from the selection.
                    home_positioning_tv.setText(county.name);
                    HomeCityBean homeCityBean = new HomeCityBean();
                    homeCityBean.setCity(city.name);
                    homeCityBean.setProvince(province.name);
                    homeCityBean.setDistrict(county.name);
                    EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                    dialog.cancel();
                }
            });
        }
    };

    OnPositioningClickedListener posListener = new OnPositioningClickedListener() {
        @Override
        public void onPositioningClicked(String positioningAddress) {
            // The label takes the dialog's text, but the event carries the last GPS result from
            // homeCityBean.
            home_positioning_tv.setText(positioningAddress);
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            dialog.cancel();
        }
    };

    @Override
    public void setData(Object data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call in initData on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only "pushMessage" and "dismiss", so action is one of these two
            // and never null here.
            switch (action) {  //动作分支判断
                case "pushMessage": //收到推送消息，显示小红点
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);
            }

        }
    };
}
