package com.evvatec.mvpart.small_circle.mvp.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.OnPositioningClickedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BannerBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.HomeCityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.LocationBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessageNumBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductData;
import com.evvatec.mvpart.small_circle.mvp.presenter.main.NearbyStorePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.MessageActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.adapter.NearbyStoreAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreSearchActivity;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Screen listing nearby member stores: a banner carousel, a paged store list and a message badge.
 * Location arrives over the event bus, and results come back through handleMessage, keyed by
 * message.what.
 */
public class NearbyStoreFragment extends BaseFragment<NearbyStorePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.fragment_nearby_store_search_ll)
    LinearLayout fragment_nearby_store_search_ll;
    @BindView(R.id.nearby_store_no_banner_iv)
    ImageView nearby_store_no_banner_iv;
    @BindView(R.id.nearby_store_banner)
    ConvenientBanner nearby_store_banner;
    @BindView(R.id.nearby_store_srl)
    SmartRefreshLayout nearby_store_srl;
    @BindView(R.id.nearby_store_rv)
    RecyclerView nearby_store_rv;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.title_right_rl)
    RelativeLayout title_right_rl;
    @BindView(R.id.title_right_red_point_iv)
    ImageView title_right_red_point_iv;

    private NearbyStoreAdapter nearbyStoreAdapter;

    private String city = "";//城市
    private String latitude;
    private String longitude;

    private MessageNumBean messageNumBean;

    @Subscriber(tag = "LOCATION_CITY")
    public void initLocationCity(HomeCityBean location) {
        homeCityBean = location;
    }

    @Subscriber(tag = "LOCATION_OK")
    public void initlocation_ok(HomeCityBean location) {
        location_tv.setText(location.getDistrict());
        // Builds the region key as "province-city-district", for example "P-C-D". The banner
        // request is filtered by this key, and onRefresh reuses it.
        city = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
        mPresenter.loadByBanner(Message.obtain(this, "msg"), "1", city);
        // The dialog is built only on the first LOCATION_OK, so tapping location_tv does nothing
        // until a location has arrived. Later locations do not change the district it was created
        // with.
        if (dialog == null) {
            dialog = new BottomDialog(getContext(), true, location.getDistrict());
        }
    }

    @Subscriber(tag = "LocationStore")
    public void initLocationStore(LocationBean locationBean) {
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();
        // New coordinates restart paging, so the first page for the new position replaces the old
        // list.
        page = 1;
        mPresenter.allianceBusiness(Message.obtain(this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    private List<AllianceBusinessBean> mData = new ArrayList<>();
    private int page = 1;

    private BottomDialog dialog;
    /**
     * Starts as an empty bean so posListener never posts null.
     */
    private HomeCityBean homeCityBean = new HomeCityBean();

    public static NearbyStoreFragment newInstance() {
        NearbyStoreFragment fragment = new NearbyStoreFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_store, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_right_red_point_iv.setVisibility(View.GONE);
        ArtUtils.configRecyclerView(nearby_store_rv, new LinearLayoutManager(getContext()));
        nearbyStoreAdapter = new NearbyStoreAdapter(mData, getContext());
        nearby_store_rv.setAdapter(nearbyStoreAdapter);

        // Index 0 of mData is always a null placeholder for the header row, so store items start
        // at index 1. handleMessage re-adds it after every clear, and the click handler treats
        // position 0 as the header.
        mData.add(null);

        initListener();

        IntentFilter filter = new IntentFilter();
        filter.addAction("pushMessage");
        filter.addAction("dismiss");
        // Registered here and unregistered in onDestroy. The two must stay paired, because
        // unregistering a receiver that was never registered throws.
        getActivity().registerReceiver(receiver, filter);

        if (!TextUtils.isEmpty(LoginUserInfoUtil.getLoginUserInfoBean().getId())) {
            mPresenter.messageNum(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    private void initListener() {
        fragment_nearby_store_search_ll.setOnClickListener(this);
        location_tv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        nearby_store_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request. If the result is empty, handleMessage
                // undoes the bump.
                page++;
                mPresenter.allianceBusiness(Message.obtain(NearbyStoreFragment.this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(NearbyStoreFragment.this, "msg"), "", longitude, latitude, "1", page + "", LoginUserInfoUtil.getLoginUserInfoBean().getId());
                mPresenter.loadByBanner(Message.obtain(NearbyStoreFragment.this, "msg"), "1", city);
            }
        });
        nearbyStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Position 0 is the header slot, and tapping it opens merchant registration
                // instead of a store.
                if (position != 0) {
                    startActivity(new Intent(getContext(), StoreDetailsActivity.class)
                            .putExtra("storeId", mData.get(position).getId())
                            .putExtra("latitude", latitude)
                            .putExtra("longitude", longitude));
                } else {
                    startActivity(new Intent(getContext(), MerchantsSettledActivity.class));
                }
            }
        });
    }

    private void initBanner(final List<BannerBean> bannerList) {
        // An empty or null list hides the carousel and shows the static no-banner image instead.
        if (bannerList != null && bannerList.size() != 0) {
            nearby_store_banner.setVisibility(View.VISIBLE);
            nearby_store_no_banner_iv.setVisibility(View.GONE);
            nearby_store_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, bannerList).setPageIndicator(new int[]{R.mipmap.icon_circle_white, R.mipmap.icon_circle_purple})//轮播图小圆点
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        } else {
            nearby_store_banner.setVisibility(View.GONE);
            nearby_store_no_banner_iv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public NearbyStorePresenter obtainPresenter() {
        return new NearbyStorePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
        // Errors also come through here, so any running refresh or load-more is finished. Without
        // this the spinner would keep spinning after a failed request.
        if (nearby_store_srl.getState() == RefreshState.Refreshing) {
            nearby_store_srl.finishRefresh();
        }
        if (nearby_store_srl.getState() == RefreshState.Loading) {
            // A failed load-more undoes the page bump made in onLoadMore.
            if (page != 1) {
                page--;
            }
            nearby_store_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (nearby_store_srl.getState() == RefreshState.Refreshing) {
                    nearby_store_srl.finishRefresh();
                }
                if (nearby_store_srl.getState() == RefreshState.Loading) {
                    nearby_store_srl.finishLoadMore();
                }
                // A page-1 result replaces the list, so the list is rebuilt as the null header
                // slot followed by the new stores.
                if (page == 1) {
                    mData.clear();
                    mData.add(null);
                }
                // Each case casts message.obj to the type for that code: 0 is the store page, 1 is
                // banners, 2 is one product and 100 is the unread count.
                List<AllianceBusinessBean> aList = (List<AllianceBusinessBean>) message.obj;
                // An empty or null page after page 1 rolls the counter back, so the next load-more
                // asks for the same page again. For example, if page 3 comes back empty, page
                // returns to 2 and the next pull requests 3. Page 1 is never decremented.
                if (aList == null || aList.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (aList != null) {
                    mData.addAll(aList);
                }
                nearbyStoreAdapter.notifyDataSetChanged();
                break;
            case 1:
                initBanner((List<BannerBean>) message.obj);
                break;
            case 2:
                ProductData productData = (ProductData) message.obj;
                if ("0".equals(productData.getProductDetails().getType())) {
                    //商品
                    startActivity(new Intent(getContext(), ProductDetailsActivity.class)
                            .putExtra("productId", productData.getProductDetails().getId()));
                } else {
                    //服务
                    startActivity(new Intent(getContext(), ServiceDetailsActivity.class)
                            .putExtra("productId", productData.getProductDetails().getId()));
                }
                break;
            case 100:
                messageNumBean = (MessageNumBean) message.obj;
                // getTotal must be a numeric string, because Integer.parseInt throws
                // NumberFormatException on anything else, including null or empty.
                if (Integer.parseInt(messageNumBean.getTotal()) > 0) {
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                } else {
                    title_right_red_point_iv.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_nearby_store_search_ll:
                startActivity(new Intent(getContext(), StoreSearchActivity.class).putExtra("from", "near_by"));
                break;
            case R.id.location_tv:
                if (dialog != null) {
                    dialog.setOnAddressSelectedListener(listener);
                    dialog.setOnPositioningClickedListener(posListener);
                    dialog.show();
                }
                break;
            case R.id.title_right_rl:
                if (LoginUserInfoUtil.isLogin()) {
                    title_right_red_point_iv.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    // The "dismiss" broadcast also reaches this fragment's own receiver, which
                    // hides the badge here as well.
                    intent.setAction("dismiss");
                    getActivity().sendBroadcast(intent);
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "pushMessage" shows the unread badge, and "dismiss" hides it.
            switch (intent.getAction()) {
                case "pushMessage":
                    title_right_red_point_iv.setVisibility(View.VISIBLE);
                    break;
                case "dismiss":
                    title_right_red_point_iv.setVisibility(View.GONE);
                    break;
            }
        }
    };
    OnAddressSelectedListener listener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(final Province province, final City city, final County county, Street street, TextView type, TextView next) {
            next.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            location_tv.setText(county.name);
                                            HomeCityBean homeCityBean = new HomeCityBean();
                                            homeCityBean.setCity(city.name);
                                            homeCityBean.setProvince(province.name);
                                            homeCityBean.setDistrict(county.name);
                                            // Posts to the LOCATION_OK tag that initlocation_ok
                                            // subscribes to. That handler updates the district
                                            // text and reloads the banners for the chosen region.
                                            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
                                            dialog.cancel();
                                        }
                                    }

            );
        }
    };
    OnPositioningClickedListener posListener = new OnPositioningClickedListener() {

        @Override
        public void onPositioningClicked(String district) {
            location_tv.setText(district);
            // Re-posts the bean last received on LOCATION_CITY. Before any arrives, this is the
            // empty bean the field starts with, not null.
            EventBus.getDefault().post(homeCityBean, "LOCATION_OK");
            dialog.cancel();
        }
    };
    public class LocalImageHolderView implements Holder<BannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // The placeholder shows until UpdateUI loads the real image.
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, final BannerBean data) {
            // Holders are reused across pages, so both the image and the click listener are
            // rebound for each position's data.
            Glide.with(getContext())
                    .load(data.getImage())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.img_zhanwei)
                            .placeholder(R.mipmap.img_zhanwei)
                    )
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types "0" and "1" both open the banner page by bannerId. Type "2" requests
                    // the product, and the reply comes back as what 2 in handleMessage. Any other
                    // type ignores the tap.
                    if (data.getType() == null) {
                        return;
                    }
                    switch (data.getType()) {
                        //0外链，1内链，2商品
                        case "0":
                        case "1":
                            startActivity(new Intent(context, UserAgreementActivity.class)
                                    .putExtra("type", "banner")
                                    .putExtra("bannerId", data.getId()));
                            break;
                        case "2":
                            mPresenter.loadByOneProduct(Message.obtain(NearbyStoreFragment.this, "msg"), data.getProductId(), "0", "");
                            break;
                    }
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        nearby_store_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        nearby_store_banner.stopTurning();
    }

    @Subscriber(tag = "Navigation")
    public void navigation(AllianceBusinessBean allianceBusinessBean) {
        // Prefers the Baidu Maps app, then Amap, and falls back to the Amap web page when neither
        // app is installed.
        if (SystemManager.isAvilible(getContext(), "com.baidu.BaiduMap")) {
            openBaiduMapToGuide(allianceBusinessBean);
        } else if (SystemManager.isAvilible(getContext(), "com.autonavi.minimap")) {
            openGaodeMapToGuide(allianceBusinessBean);
        } else {
            openBrowserToGuide(allianceBusinessBean);
        }
    }

    /**
     * 跳转百度地图导航
     */
    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        // Baidu takes the coordinates in latitude,longitude order.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:"
                + allianceBusinessBean.getStoreSite()
                + "|latlng:" + allianceBusinessBean.getLatitude()
                + "," + allianceBusinessBean.getLongitude()
                + "&mode=driving" + "&sy=3&index=0&target=1"));
        startActivity(intent);
    }


    /**
     * 功能：跳转高德地图导航
     */
    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Amap takes latitude and longitude as separate lat and lon parameters.
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap&lat="
                + allianceBusinessBean.getLatitude() + "&lon="
                + allianceBusinessBean.getLongitude()
                + "&dname=" + allianceBusinessBean.getStoreSite() + "&dev=0&style=2"));
        startActivity(intent);
    }

    /**
     * 功能：打开浏览器导航
     */
    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // The web URL takes the coordinates in longitude,latitude order, the reverse of the Baidu
        // link.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to="
                + allianceBusinessBean.getLongitude() + ","
                + allianceBusinessBean.getLatitude() + ","
                + allianceBusinessBean.getStoreSite()
                + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }
}
