/*
 * Lets the user choose an address from a map and returns it to the screen that opened it. On start
 * it asks for one location fix, and the first fix centres the map, marks the spot, sets the region
 * label and runs a nearby search. Typing or pressing search looks up places by keyword in the
 * current city, and the region dialog can change that city. Every search reply replaces
 * poiAddrInfos, the list the adapter shows, and tapping an entry returns its address, coordinates
 * and region under result code 1112 and closes the screen. The province, city and county fields
 * are filled from the intent, the first fix and the dialog.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.DecompileBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MapPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.POISearchAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 地图页面
 */
public class MapActivity extends BaseActivity<MapPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.map_search_input_edt)
    EditText map_search_input_edt;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.map_address_rv)
    RecyclerView map_address_rv;
    @BindView(R.id.map_back_img)
    ImageView map_back_img;
    @BindView(R.id.map_location_tv)
    TextView map_location_tv;

    private POISearchAdapter poiSearchAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or filling it and then calling
     * notifyDataSetChanged is how the list view updates, and item clicks index into it by
     * position.
     */
    private List<PoiInfo> poiAddrInfos = new ArrayList<PoiInfo>();

    private LocationClient mLocationClient = null;
    private BaiduMap mBaiduMap;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Set to false on the first fix, so the centring, the marker and the nearby search happen once
     * only.
     */
    private boolean isFirstLoc = true;
    /**
     * Created on the first tap of the region label and reused on later taps.
     */
    private BottomDialog dialog;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    private PoiSearch mPoiSearch;
    /**
     * initData overwrites these empty defaults with getStringExtra, which yields null for a
     * missing extra, so later code checks for both null and empty.
     */
    private String province = "", city = "", county = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        // The place search and its listener are set up before initLocation because the first fix
        // starts a nearby search.
        mBaiduMap = mMapView.getMap();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
        ArtUtils.configRecyclerView(map_address_rv, new LinearLayoutManager(this));
        poiSearchAdapter = new POISearchAdapter(poiAddrInfos);
        map_address_rv.setAdapter(poiSearchAdapter);
        initLocation();
        initListener();
    }

    private void initLocation(){
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(this);
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates match the map's own system, so the fix can be drawn and searched
        // around without conversion.
        option.setCoorType("bd09ll");
        // Address data is requested so that the first fix can supply province, city and district
        // when the intent gave no county.
        option.setIsNeedAddress(true);
        // A scan span of 0 asks for a single fix rather than periodic updates.
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        // 注册自定义监听器
        MapLocationListener myLocationListener = new MapLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    private void initListener(){
        map_back_img.setOnClickListener(this);
        map_location_tv.setOnClickListener(this);
        map_search_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new search. Clearing the box starts no search and leaves the
                // last results shown, and no search runs until a city is known.
                if (s.length() != 0 && city != null && !city.isEmpty()){
                    mPoiSearch.searchInCity(new PoiCitySearchOption()
                            .city(city.substring(0,city.length()-1)).keyword(s.toString()));
                }
            }
        });
        map_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false leaves any
                // other action to its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    if (map_search_input_edt.getText().toString() != null
                            && !map_search_input_edt.getText().toString().equals("")) {
                        String s = map_search_input_edt.getText().toString().trim();
                        // 查询
                        if (city != null && !city.isEmpty()) {
                            mPoiSearch.searchInCity(new PoiCitySearchOption()
                                    .city(city.substring(0,city.length()-1)).keyword(s));
                        }
                    } else {
                        // An empty box on the search action clears the list, whereas an edit to
                        // empty text leaves the list as it is.
                        poiAddrInfos.clear();
                        poiSearchAdapter.notifyDataSetChanged();
                    }
                    return true;
                }
                return false;
            }
        });

        poiSearchAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The position indexes poiAddrInfos directly, which is correct only because the
                // adapter shows that same list.
                Intent intent = new Intent();
                intent.putExtra("address", poiAddrInfos.get(position).getAddress());
                // Coordinates are sent as strings, so a longitude of 120.5 becomes "120.5".
                intent.putExtra("longitude",poiAddrInfos.get(position).getLocation().longitude+"");
                intent.putExtra("latitude",poiAddrInfos.get(position).getLocation().latitude+"");
                // The region is joined with hyphens, so province P, city C and area A give
                // "P-C-A".
                intent.putExtra("city",poiAddrInfos.get(position).getProvince()
                        +"-"+poiAddrInfos.get(position).getCity()
                        +"-"+poiAddrInfos.get(position).getArea());
                // The extras go back under result code 1112 just before the screen closes.
                setResult(1112, intent);
                finish();
            }
        });
    }

    @Override
    public MapPresenter obtainPresenter() {
        return new MapPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_back_img:
                finish();
                break;
            case R.id.map_location_tv:
                if (dialog == null) {
                    dialog = new BottomDialog(this);
                }
                // The listener is attached again on each show; all it does is wire the dialog's
                // finish button.
                dialog.setOnAddressSelectedListener(addressListener);
                dialog.show();
                break;
        }
    }

    /**
     * Each selection replaces the finish button's listener, so tapping finish applies the latest
     * choice. The county name goes to the label and the city name to the city field used by
     * keyword searches, while the province and county fields are left unchanged.
     */
    OnAddressSelectedListener addressListener = new OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Province province, City city, County county, Street street, TextView cancel, TextView finish) {
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map_location_tv.setText(county.name);
                    MapActivity.this.city = city.name;
                    dialog.cancel();
                }
            });
        }
    };

    @Override
    protected void onResume() {
        // The map view must receive the activity's lifecycle calls, and it is resumed here and
        // paused below before the superclass runs.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped and the location layer is disabled before the map view is
        // destroyed. mMapView is then set to null, which is the condition onReceiveLocation tests.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mMapView = null;
        super.onDestroy();
    }

    //定位结果监听，异步获取定位结果
    public class MapLocationListener extends BDAbstractLocationListener {
        /**
         * Runs for each fix the client delivers. Every fix moves the location dot, but only the
         * first one centres the map at zoom 17, adds the marker, sets the label and searches for a
         * fixed keyword within 1000 metres.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dw);
                MarkerOptions options = new MarkerOptions().position(ll).icon(mCurrentMarker);
                mBaiduMap.addOverlay(options);
                // A county passed in by the intent takes priority. Otherwise the fix supplies the
                // province, city and county, which also gives keyword searches a city to use.
                if (county!= null && !county.equals("")){
                    map_location_tv.setText(county);
                }else {
                    province = location.getProvince();
                    city = location.getCity();
                    county = location.getDistrict();
                    map_location_tv.setText(location.getDistrict());
                }

                // Nearby results come back through onGetPoiResult, the same callback that keyword
                // searches use.
                mPoiSearch.searchNearby(new PoiNearbySearchOption().location(ll).keyword("写字楼").radius(1000));
            }
        }
    }

    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The list is cleared first, so a failed or empty search leaves no entries from the
            // previous one.
            poiAddrInfos.clear();
            poiSearchAdapter.notifyDataSetChanged();
            // A null reply or a not-found error shows a toast; any other reply without places just
            // leaves the list empty.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ArtUtils.makeText(MapActivity.this,"未找到结果");
                return;
            }
            if (poiResult != null && poiResult.getAllPoi() != null) {
                poiAddrInfos.addAll(poiResult.getAllPoi());
                poiSearchAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    /**
     * Replaces the address of the entry at the event's position in the current result list, so an
     * item tap afterwards returns the new address.
     */
    @Subscriber(tag = "SetDecompileBean")
    public void SetDecompileBean(DecompileBean decompileBean){
        poiAddrInfos.get(decompileBean.getPosition()).setAddress(decompileBean.getAddress());
    }
}
