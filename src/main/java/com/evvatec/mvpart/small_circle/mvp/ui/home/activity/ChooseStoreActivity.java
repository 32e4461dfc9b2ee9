/*
 * Lets the user pick a partner store from a paged list and returns it to the caller. After the
 * list is set up, a Baidu location fix supplies the coordinates for the first request. The fix is
 * taken at once, or only after the location permission is granted. Pull-to-refresh, load-more and
 * a search term from StoreSearchActivity issue the same presenter call with the current page,
 * search text and coordinates. Replies come back in handleMessage or, on error, in showMessage;
 * both end the refresh state and undo a page step that brought nothing. A tagged event bus
 * subscriber opens navigation to a store in Baidu Map, AMap or the browser.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evvatec.mvpart.small_circle.mvp.presenter.home.ChooseStorePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.ChooseStoreAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreSearchActivity;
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

public class ChooseStoreActivity extends BaseActivity<ChooseStorePresenter> implements IView,View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.choose_store_title_back_img)
    ImageView choose_store_title_back_img;
    @BindView(R.id.choose_store_search_input_ll)
    LinearLayout choose_store_search_input_ll;
    @BindView(R.id.choose_store_search_input_edt)
    TextView choose_store_search_input_edt;
    @BindView(R.id.choose_store_srl)
    SmartRefreshLayout choose_store_srl;
    @BindView(R.id.choose_store_rv)
    RecyclerView choose_store_rv;

    private ChooseStoreAdapter chooseStoreAdapter;
    /**
     * Shared with the adapter: it is cleared and appended in place and then announced with
     * notifyDataSetChanged, never replaced.
     */
    private List<AllianceBusinessBean> mData= new ArrayList<>();

    //请求加盟商参数
    private String latitude = "";
    /**
     * latitude and longitude stay empty strings until the first location fix, so a refresh or
     * search sent earlier carries empty coordinates.
     */
    private String longitude = "";
    /**
     * Replaced only by a result from the search screen.
     */
    private String search = "";
    /**
     * 1-based page number; load-more raises it before asking, and an error or an empty page lowers
     * it back.
     */
    private int page = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_store; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //初始化rv
        ArtUtils.configRecyclerView(choose_store_rv,new LinearLayoutManager(this));
        chooseStoreAdapter = new ChooseStoreAdapter(mData,this);
        choose_store_rv.setAdapter(chooseStoreAdapter);

        //定位
        //先判断权限，再调用定位的初始化
        if (LocationUtil.hasPermissions(this)) {
            initLocation();
        } else {
            LocationUtil.requestPermissions(this);
        }

        //初始化监听
        initListener();

    }

    private void initListener() {
        //返回
        choose_store_title_back_img.setOnClickListener(this);
        //搜索
        choose_store_search_input_edt.setOnClickListener(this);

        //rv点击
        chooseStoreAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //返回数据
                AllianceBusinessBean allianceBusinessBean = mData.get(position);
                Intent intent = new Intent();
                intent.putExtra("allianceBusinessBean",allianceBusinessBean);
                // The caller must check result code 345 to read the chosen store from the
                // allianceBusinessBean extra.
                setResult(345,intent);

                finish();

            }
        });

        //刷新
        choose_store_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the call; showMessage or an empty reply in handleMessage
                // decrements it again, so a failed load-more is retried with the same number.
                page++;

                mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),search,longitude,latitude,"0","" + page);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which also makes handleMessage clear mData before
                // adding the reply.
                page = 1;

                mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),search,longitude,latitude,"0","" + page);

            }
        });



    }

    /**
     * 定位回调，拿到经纬度后请求加盟商列表
     */
    public class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            // A null fix is ignored and no list request is made.
            if (location == null) {
                return;
            }
            longitude = "" + location.getLongitude();
            latitude = "" + location.getLatitude();

            // The first list request of the screen is made here, with page still 1 unless a
            // refresh or load-more ran earlier.
            mPresenter.allianceBusiness(Message.obtain(ChooseStoreActivity.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),search,longitude,latitude,"0","" + page);


        }
    }

    private void initLocation() {
        LocationClient mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true); // 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);

        // 设置locationClientOption
        option.setScanSpan(0); // 设置发起定位请求的间隔时间 ms
        // With a scan span of 0 the client delivers a single fix instead of periodic updates.
        mLocationClient.setLocOption(option);

        // 注册LocationListener监听器
        LocationListener myLocationListener = new LocationListener();
        mLocationClient.registerLocationListener(myLocationListener);

        mLocationClient.start();// 开启定位
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions then routes the result to onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting starts the location fix that leads to the first list request.
        initLocation();
    }

    /**
     * On denial nothing is requested, so the list stays empty until the user refreshes with empty
     * coordinates.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public ChooseStorePresenter obtainPresenter() {
        return new ChooseStorePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);

        // Example: a load-more for page 3 fails, so page goes back to 2 and the next load-more
        // asks for 3 again; page 1 is never lowered.
        if (choose_store_srl.getState() == RefreshState.Loading) {
            choose_store_srl.finishLoadMore();
            if (page != 1)
                page--;
        }
        if (choose_store_srl.getState() == RefreshState.Refreshing)
            choose_store_srl.finishRefresh();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                //结束刷新
                if (choose_store_srl.getState() == RefreshState.Loading)
                    choose_store_srl.finishLoadMore();
                if (choose_store_srl.getState() == RefreshState.Refreshing)
                    choose_store_srl.finishRefresh();

                // Page 1 comes from the first load, a refresh or a search, so old rows are dropped
                // before the reply is added; later pages append.
                if (page == 1)
                    mData.clear();

                List<AllianceBusinessBean> list = (List<AllianceBusinessBean>)message.obj;
                // Example: page 4 comes back empty, page returns to 3, so the next load-more
                // requests 4 once more. An empty page 1 still leaves the list cleared.
                if (list == null || list.size() == 0){
                    if (page != 1)
                        page--;
                }
                // A null reply adds nothing, leaving earlier pages in place.
                if (list != null)
                    mData.addAll(list);
                chooseStoreAdapter.notifyDataSetChanged();
                break;

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.choose_store_title_back_img:
                finish();
                break;
            case R.id.choose_store_search_input_edt:
                // Request code 343 is matched in onActivityResult; the from extra tells the search
                // screen which screen opened it.
                startActivityForResult(new Intent(this, StoreSearchActivity.class).putExtra("from","choose_store"),343);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 343 request answered with result 360 and non-null data applies the new search;
        // any other result leaves the list unchanged.
        if (requestCode == 343 && resultCode == 360 && data != null) {
            //获取搜素条件
            search = data.getStringExtra("search");
            choose_store_search_input_edt.setText(search);
            // A new search restarts paging at 1 so handleMessage replaces the list.
            page = 1;
            mPresenter.allianceBusiness(Message.obtain(this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),search,longitude,latitude,"0","" + page);
        }
    }

    @Subscriber(tag = "ChooseStoreNavigation")//导航
    public void navigation(AllianceBusinessBean allianceBusinessBean) {
        // Checks go in order: the Baidu Map package first, then AMap, and the web page only if
        // SystemManager.isAvilible reports neither.
        if (SystemManager.isAvilible(this,"com.baidu.BaiduMap")){
            openBaiduMapToGuide(allianceBusinessBean);
        } else if (SystemManager.isAvilible(this,"com.autonavi.minimap")){
            openGaodeMapToGuide(allianceBusinessBean);
        } else {
            openBrowserToGuide(allianceBusinessBean);
        }
    }

    /**
     * 导航到百度地图
     * @param allianceBusinessBean
     */
    private void openBaiduMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        // The destination pairs the store's site text with latitude then longitude, in that order.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + allianceBusinessBean.getStoreSite() +
                "|latlng:" + allianceBusinessBean.getLatitude() + "," + allianceBusinessBean.getLongitude() +
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * 导航到高德地图
     * @param allianceBusinessBean
     */
    private void openGaodeMapToGuide(AllianceBusinessBean allianceBusinessBean) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Latitude and longitude go in separate parameters, with the store site as the destination
        // name.
        intent.setData(Uri.parse("androidamap://navi?" +
                "sourceApplication=amap" +
                "&lat=" + allianceBusinessBean.getLatitude() +
                "&lon=" + allianceBusinessBean.getLongitude() +
                "&dname=" + allianceBusinessBean.getStoreSite() +
                "&dev=0&style=2"));
        startActivity(intent);

    }

    /**
     * 导航到浏览器
     * @param allianceBusinessBean
     */
    private void openBrowserToGuide(AllianceBusinessBean allianceBusinessBean) {
        // Unlike the Baidu URI, the to value lists longitude first, then latitude, then the store
        // site.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?" +
                "to=" + allianceBusinessBean.getLongitude() + "," + allianceBusinessBean.getLatitude() + "," + allianceBusinessBean.getStoreSite() +
                "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
