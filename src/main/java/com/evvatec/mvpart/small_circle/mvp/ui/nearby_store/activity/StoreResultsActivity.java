/*
 * Shows a paged list of stores for a search text passed in the intent, requested together with the
 * device's coordinates. initData wires the list, then either starts a one-shot location fix or
 * asks for location permission; the first location callback sends the first request.
 * Pull-to-refresh and load-more resend it with a changed page. handleMessage receives what 0 with
 * the result list and merges it into mData, which the adapter displays. An event-bus notification
 * tagged "StoreResultsNavigation" opens driving directions to a store in Baidu Map, Amap or the
 * browser.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AllianceBusinessBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store.StoreResultsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter.StoreSearchResultsAdapter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LocationUtil;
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

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 搜索结果
 */
public class StoreResultsActivity extends BaseActivity<StoreResultsPresenter> implements IView, View.OnClickListener,
        EasyPermissions.PermissionCallbacks        // 负责权限
{

    @BindView(R.id.store_results_title_back_img)
    ImageView store_results_title_back_img;
    @BindView(R.id.store_results_input_tv)
    TextView store_results_input_tv;
    @BindView(R.id.store_results_srl)
    SmartRefreshLayout store_results_srl;
    @BindView(R.id.store_results_rv)
    RecyclerView store_results_rv;

    /**
     * Backing list shared with the adapter; handleMessage is what fills it, and item clicks index
     * it by adapter position.
     */
    private List<AllianceBusinessBean> mData = new ArrayList<>();
    private StoreSearchResultsAdapter storeSearchResultsAdapter;

    /**
     * The coordinates stay empty strings until a location arrives, so a refresh before that sends
     * empty coordinates.
     */
    private String search = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * 1-based page number sent with each request; handleMessage reads it to decide whether to
     * clear or append.
     */
    private int page = 1;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_store_results;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        search = getIntent().getStringExtra("search");

        store_results_input_tv.setText(search);

        ArtUtils.configRecyclerView(store_results_rv, new LinearLayoutManager(this));
        storeSearchResultsAdapter = new StoreSearchResultsAdapter(mData, this);
        store_results_rv.setAdapter(storeSearchResultsAdapter);

        // Without permission nothing loads yet; onPermissionsGranted starts location later, and a
        // denial leaves the list empty until the user pulls to refresh.
        if (LocationUtil.hasPermissions(this)) {
            initLocation();
        } else {
            LocationUtil.requestPermissions(this);
        }

        initListener();
    }

    private void initListener() {
        store_results_title_back_img.setOnClickListener(this);
        store_results_input_tv.setOnClickListener(this);

        storeSearchResultsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Opens the details of the tapped store by its id.
                startActivity(new Intent(StoreResultsActivity.this,StoreDetailsActivity.class)
                    .putExtra("storeId",mData.get(position).getId())
                );
            }
        });

        store_results_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if that page comes back empty,
                // handleMessage steps it back so the next load-more asks for the same number
                // again.
                page++;
                // Message.obtain ties the reply to this view so it arrives in handleMessage; the
                // request also carries a fixed "0", the page as a string and the logged-in user's
                // id.
                mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this,"msg"),search,
                        longitude,latitude,"0",""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding, so refreshed
                // results replace the old ones.
                page = 1;
                mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this,"msg"),search,
                        longitude,latitude,"0",""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }
        });
    }

    /**
     * Creates a new client on each call; scan span 0 means a single fix rather than periodic
     * updates.
     */
    private void initLocation() {
        LocationClient locationClient = new LocationClient(this);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系,这个地方设置了为百度经纬度
        // 可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        // 可选，设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        option.setScanSpan(0);
        locationClient.setLocOption(option);

        locationClient.registerLocationListener(new SearchLocationListener());

        locationClient.start();
    }

    /**
     * Each fix stores the coordinates as strings by concatenation (e.g. 39.9 becomes "39.9") and
     * requests the current page; a null location is ignored and sends nothing.
     */
    public class SearchLocationListener extends BDAbstractLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null){
                return;
            }
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";

            mPresenter.allianceBusiness(Message.obtain(StoreResultsActivity.this,"msg"),search,
                    longitude,latitude,"0",""+page, LoginUserInfoUtil.getLoginUserInfoBean().getId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 这句话必写，否则不走回调
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Location starts only now when permission had to be requested in initData.
        initLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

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
        // Ends any running refresh or load-more animation so a request that ends in a message does
        // not leave the header or footer spinning.
        if (store_results_srl.getState() == RefreshState.Refreshing) {
            store_results_srl.finishRefresh();
        }
        if (store_results_srl.getState() == RefreshState.Loading) {
            store_results_srl.finishLoadMore();
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
            // Stops the refresh header or load-more footer for whichever gesture triggered this
            // reply.
            if (store_results_srl.getState() == RefreshState.Refreshing) {
                store_results_srl.finishRefresh();
            }
            if (store_results_srl.getState() == RefreshState.Loading) {
                store_results_srl.finishLoadMore();
            }

            // Trace: page 3 load-more returns an empty list, so nothing is appended and page goes
            // back to 2; a page-1 reply clears old rows first, even when empty, and page stays 1.
            if (page == 1) {
                mData.clear();
            }

            // obj is treated as a raw list of result items and appended as is.
            List list = (List) message.obj;
            if (list == null || list.size() == 0) {//没有请求到数据,说明没有更多数据
                if (page != 1) {
                    page--;
                }
            }
            if (list != null) {
                mData.addAll(list);
            }
            storeSearchResultsAdapter.notifyDataSetChanged();
            break;
            default:
            break;
        }
    }

    @Override
    public StoreResultsPresenter obtainPresenter() {
        return new StoreResultsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_results_title_back_img:
                finish();
                break;
            case R.id.store_results_input_tv:
                // Opens a new search screen without a "from" extra; this screen stays on the back
                // stack.
                startActivity(new Intent(this,StoreSearchActivity.class));
                break;
        }
    }

    @Subscriber(tag = "StoreResultsNavigation")
    public void navigation(AllianceBusinessBean item){//接收导航到商家的通知
        // Prefers an installed Baidu Map, then Amap, and otherwise falls back to a web page.
        if (SystemManager.isAvilible(this,"com.baidu.BaiduMap")){ // 百度地图
            openBaiduMapToGuide(item);
        }else if (SystemManager.isAvilible(this,"com.autonavi.minimap")){ // 高德地图
            openGaodeMapToGuide(item);
        }else { // 浏览器导航
            openBrowserToGuide(item);
        }
    }

    private void openBaiduMapToGuide(AllianceBusinessBean item) {
        Intent intent = new Intent();
        // Driving route to the store, passing its site text as the destination name and its
        // coordinates as latitude then longitude.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + item.getStoreSite() + "|latlng:" +
                item.getLatitude() + "," + item.getLongitude() +
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    private void openGaodeMapToGuide(AllianceBusinessBean item) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Navigation request that gives latitude and longitude as separate parameters and the site
        // text as the destination name.
        intent.setData(Uri.parse("androidamap://navi?" +
                "sourceApplication=" + "amap" + "&lat=" +
                item.getLatitude() + "&lon=" + item.getLongitude()
                + "&dname=" + item.getStoreSite() + "&dev=" + 0 + "&style=" + 2));
        startActivity(intent);
    }

    private void openBrowserToGuide(AllianceBusinessBean item) {
        // The web link lists longitude before latitude in "to", unlike the app links above.
        Uri destination = Uri.parse("http://uri.amap.com/navigation?" +
                "to="+ item.getLongitude() +","+ item.getLatitude()+"," + item.getStoreSite() + "&mode=car&policy=1" +
                "&src=mypage" +
                "&coordinate=gaode" +
                "&callnative=0");
        Intent intent = new Intent("android.intent.action.VIEW", destination);
        startActivity(intent);
    }

}
