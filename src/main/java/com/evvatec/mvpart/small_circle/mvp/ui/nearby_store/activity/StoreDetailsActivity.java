/*
 * Shows one store's details, and loads them only after a location fix. initData reads the
 * "storeId" extra, sets up a horizontal product list and starts location, asking for permission
 * first if needed. Each fix stores the coordinates and asks the presenter for the store data. The
 * reply comes back through handleMessage with what 0, and setData then fills the header, list,
 * banner, distance and HTML introduction. Replies 1 and 2 flip the favourite state. Click handlers
 * that need businessData do nothing until that first reply has set it.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BusinessData;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ProductBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.nearby_store.StoreDetailsPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.ViewPagerActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.MerchantsSettledActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.adapter.StoreDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RatingBar;
import com.evvatec.mvpart.small_circle.tools.SystemManager;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.LocationUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import pub.devrel.easypermissions.EasyPermissions;

public class StoreDetailsActivity extends BaseActivity<StoreDetailsPresenter> implements IView, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_im)
    ImageView title_right_im;

    @BindView(R.id.store_details_banner)
    ConvenientBanner store_details_banner;
    @BindView(R.id.store_details_score_rating)
    RatingBar store_details_score_rating;
    @BindView(R.id.store_details_store_reviews_tv)
    TextView store_details_store_reviews_tv;
    @BindView(R.id.store_details_business_hours_tv)
    TextView store_details_business_hours_tv;
    @BindView(R.id.store_details_delivery_time_tv)
    TextView store_details_delivery_time_tv;
    @BindView(R.id.store_details_product_rv)
    RecyclerView store_details_product_rv;
    @BindView(R.id.store_details_address_tv)
    TextView store_details_address_tv;
    @BindView(R.id.store_details_distance_tv)
    TextView store_details_distance_tv;
    @BindView(R.id.store_details_phone_tv)
    TextView store_details_phone_tv;
    @BindView(R.id.store_details_score_tv)
    TextView store_details_score_tv;
    @BindView(R.id.store_details_introduce_web)
    WebView store_details_introduce_web;
    @BindView(R.id.store_details_merchants_settled_btn)
    Button store_details_merchants_settled_btn;

    private LocationClient mLocationClient;
    private StoreDetailsAdapter storeDetailsAdapter;
    /**
     * The adapter is built over this same list, so setData refills it in place and then notifies
     * the adapter; item clicks index into it by position.
     */
    private List<ProductBean> mData=new ArrayList<>();
    /**
     * Taken from the launching intent. It is sent with every store request and passed to the
     * review screen.
     */
    private String storeId="";
    /**
     * Filled as strings by the location callback and parsed back to doubles in setData for the
     * distance calculation.
     */
    private String latitude="";
    private String longitude="";
    /**
     * Stays empty when no user is logged in; it is still sent with the store request.
     */
    private String user_id="";
    /**
     * Null until the first what 0 reply arrives; the distance and favourite click cases check for
     * this before using it.
     */
    private BusinessData businessData;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_store_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        storeId=getIntent().getStringExtra("storeId");
        title_back_img.setVisibility(View.VISIBLE);
        title_right_im.setVisibility(View.VISIBLE);
        // Starts as the unchecked favourite icon until setData reads the store's ifCollect flag.
        title_right_im.setImageResource(R.mipmap.icon_sc);
        RecyclerView.LayoutManager manager=new LinearLayoutManager(this);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        ArtUtils.configRecyclerView(store_details_product_rv,manager);
        storeDetailsAdapter=new StoreDetailsAdapter(mData,this);
        store_details_product_rv.setAdapter(storeDetailsAdapter);
        if (LoginUserInfoUtil.isLogin()){
            user_id=LoginUserInfoUtil.getLoginUserInfoBean().getId();
        }
        // Location starts either now or from onPermissionsGranted. Store data is requested only
        // from the location callback, so the page fills only after a fix.
        if (LocationUtil.hasPermissions(this)){
            initLocation();
        }else {
            LocationUtil.requestPermissions(this);
        }
        initListener();
    }

    private void initListener() {
        store_details_merchants_settled_btn.setOnClickListener(this);
        store_details_store_reviews_tv.setOnClickListener(this);
        title_right_im.setOnClickListener(this);
        title_back_img.setOnClickListener(this);
        store_details_distance_tv.setOnClickListener(this);
        // Type "0" opens the product details screen and any other type opens the service details
        // screen. Both get the item id under the same "productId" key.
        storeDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                if ("0".equals(mData.get(position).getType())) {
                    startActivity(new Intent(StoreDetailsActivity.this, ProductDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }else {
                    startActivity(new Intent(StoreDetailsActivity.this, ServiceDetailsActivity.class).putExtra("productId", mData.get(position).getId()));
                }
            }
        });
    }

    private void initLocation(){
        // A new client is built on each call, and here it is called either from initData or from a
        // permission grant.
        mLocationClient = new LocationClient(this);
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        //设置定位模式，高精度，低功耗，仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要
        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

        ShopDetailsLocationListener listener=new ShopDetailsLocationListener();
        // The listener is registered before start so the first fix reaches it.
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * 定位监听
     */
    public class ShopDetailsLocationListener extends BDAbstractLocationListener {
        /**
         * A null fix is ignored. Otherwise the coordinates are kept as text, for example 31.2
         * becomes "31.2", and the store request is sent. The Message is obtained with this
         * activity as target, so the presenter's reply arrives in handleMessage.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation==null){
                return;
            }
            latitude=bdLocation.getLatitude()+"";
            longitude=bdLocation.getLongitude()+"";
            mPresenter.oneAllianceBusiness(Message.obtain(StoreDetailsActivity.this,"msg"),storeId,user_id);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the result onto onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    /**
     * A denial starts nothing, so no store request is sent from this path.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Clearing first keeps a second reply from appending duplicate products to the list.
     */
    private void setData() {
        mData.clear();
        // The same giveMark string is used twice: "4.5" is shown as "4.5分" and parsed to 4.5f for
        // the star bar.
        store_details_score_tv.setText(businessData.getShopDetails().getGiveMark()+"分");
        store_details_score_rating.setStar(Float.parseFloat(businessData.getShopDetails().getGiveMark()));
        title_center_text.setText(businessData.getShopDetails().getName());
        store_details_business_hours_tv.setText(businessData.getShopDetails().getBusinessHours());
        store_details_delivery_time_tv.setText(businessData.getShopDetails().getDeliveryTime());
        store_details_address_tv.setText(businessData.getShopDetails().getStoreSite()+businessData.getShopDetails().getSiteExplain());
        store_details_phone_tv.setText(businessData.getShopDetails().getStorePhone());
        mData.addAll(businessData.getProduct());
        storeDetailsAdapter.notifyDataSetChanged();
        List<String> list=new ArrayList<>();
        // Images come as one comma-separated string, so "a.jpg,b.jpg" gives two banner pages in
        // that order.
        String[] ss=businessData.getShopDetails().getImages().split(",");
        for (int i=0;i<ss.length;i++){
            list.add(ss[i]);
        }
        // Only "1" shows the checked icon; any other value shows the unchecked one.
        if (TextUtils.equals("1",businessData.getShopDetails().getIfCollect())){
            title_right_im.setImageResource(R.mipmap.icon_sc_check);
        }else {
            title_right_im.setImageResource(R.mipmap.icon_sc);
        }
        if (latitude!=null){
            // DistanceUtil returns metres between the device fix and the store's coordinates.
            double distance= DistanceUtil.getDistance(new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude)),new LatLng(Double.parseDouble(businessData.getShopDetails().getLatitude()),Double.parseDouble(businessData.getShopDetails().getLongitude())));
            // Below 1000 metres the value is shown with an "m" suffix. Otherwise it is divided by
            // 1000, so 2500 becomes 2.5, and shown with "km".
            if (distance<1000){
                store_details_distance_tv.setText(StringUtils.floadFormatStrOnePoint(distance)+"m");
            }else {
                store_details_distance_tv.setText(StringUtils.floadFormatStrOnePoint(distance/1000)+"km");
            }
        }
        // The banner and the web introduction are rebuilt on each call, after the text fields.
        initBanner(list);
        setWeb();
    }

    /**
     * Does nothing when the introduction is null or empty. Otherwise the entity-decoded text is
     * wrapped into a full page and loaded.
     */
    public void setWeb(){
        if (businessData != null && businessData.getShopDetails().getStoreIntroduce() != null && !businessData.getShopDetails().getStoreIntroduce().equals("")){
            // Order matters. "& lt;" and "& gt;" run before " lt;" and " gt;", which would
            // otherwise turn them into "&<" and "&>". "&amp;" is dropped entirely, so "&amp;nbsp;"
            // becomes "nbsp;" and the last rule makes it a space.
            String body= getHtmlData(businessData.getShopDetails().getStoreIntroduce()
                    .replaceAll("&amp;","")
                    .replaceAll("&quot;","\"")
                    .replaceAll("& lt;","<")
                    .replaceAll("&lt;","<")
                    .replaceAll("& gt;",">")
                    .replaceAll("&gt;",">")
                    .replaceAll(" gt;",">")
                    .replaceAll(" lt;","<")
                    .replaceAll("&nbsp;"," ")
                    .replaceAll("nbsp;"," ")
            );
            // The base URL is null, so the page has no origin to resolve relative links against.
            store_details_introduce_web.loadDataWithBaseURL(null, ""+body, "text/html", "utf-8", null);
        }
    }

    /**
     * Wraps the fragment in a page whose viewport matches the device width and whose images are
     * capped at 100% width, so wide pictures fit the screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * Each URL in the list becomes one page, built by LocalImageHolderView, with a centred
     * indicator using the two icons.
     */
    private void initBanner(List<String> list) {
        store_details_banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                .setPageIndicator(new int[]{R.mipmap.icon_circle_white, R.mipmap.icon_circle_purple})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * createView makes an ImageView showing the placeholder, and UpdateUI loads the page's URL
     * into it with Glide. A tap opens the full-screen viewer at that page.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.img_zhanwei);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.mipmap.img_zhanwei)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(StoreDetailsActivity.this, ViewPagerActivity.class);
                    intent.putExtra("position", position);
                    // The viewer receives the raw comma-separated string, not the split list, plus
                    // the tapped index.
                    intent.putExtra("imgs", businessData.getShopDetails().getImages());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public StoreDetailsPresenter obtainPresenter() {
        return new StoreDetailsPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        LoadingDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * Codes from the presenter: 0 carries the loaded BusinessData, 1 means adding the favourite
     * succeeded, and 2 means removing it succeeded.
     */
    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                businessData= (BusinessData) message.obj;
                setData();
                break;
            case 1:
                String s= (String) message.obj;
                ToastUtil.TextToast(this,"收藏成功");
                title_right_im.setImageResource(R.mipmap.icon_sc_check);
                // Keeping the local flag in step with the server means the next tap on the icon
                // sends the opposite request.
                businessData.getShopDetails().setIfCollect("1");
                break;
            case 2:
                String s1= (String) message.obj;
                ToastUtil.TextToast(this,"取消收藏成功");
                title_right_im.setImageResource(R.mipmap.icon_sc);
                businessData.getShopDetails().setIfCollect("0");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.store_details_distance_tv:
                if (businessData==null) break;
                // Navigation is offered in order: the Baidu map app if installed, then the Amap
                // app, and otherwise a browser route page.
                if (SystemManager.isAvilible(this,"com.baidu.BaiduMap")){
                    openBaiduMapToGuide();
                } else if (SystemManager.isAvilible(this,"com.autonavi.minimap")){
                    openGaodeMapToGuide();
                }else {
                    openBrowserToGuide();
                }
                break;
            case R.id.store_details_merchants_settled_btn:
                startActivity(new Intent(this,MerchantsSettledActivity.class));
                break;
            case R.id.store_details_store_reviews_tv:
                startActivity(new Intent(this,ShopEvaluationActivity.class).putExtra("allianceBusinessId",storeId));
                break;
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right_im:
                // A flag of "0" sends an add request; any other value sends a delete. Both use the
                // logged-in user's id.
                if (businessData==null) break;
                if (TextUtils.equals("0",businessData.getShopDetails().getIfCollect())){
                    mPresenter.addMyCollect(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),businessData.getShopDetails().getId(),"1");
                }else {
                    mPresenter.deleteCollect(Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),businessData.getShopDetails().getId(),"1");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-advances every 3000 ms only while the screen is in the foreground;
        // onPause stops it.
        store_details_banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        store_details_banner.stopTurning();
    }
    /**
     * 打开百度地图导航客户端
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The destination carries the store's address as its name plus the store's latitude and
        // longitude.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:"+businessData.getShopDetails().getStoreSite()+
                "|latlng:"+businessData.getShopDetails().getLatitude()+","+businessData.getShopDetails().getLongitude()+ //终点
                "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent); //启动调用

    }
    /**
     * 打开高德地图导航客户端
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Latitude and longitude are passed as separate parameters, with the store address as the
        // destination name.
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap" +
                "&lat="+businessData.getShopDetails().getLatitude()+"&lon="+businessData.getShopDetails().getLongitude()+
                "&dname="+businessData.getShopDetails().getStoreSite()+
                "&dev=0"+
                "&style=2"));
        startActivity(intent);
    }

    private void openBrowserToGuide() {
        // This URL takes longitude before latitude, followed by a comma and then the store
        // address.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to="
                + businessData.getShopDetails().getLongitude()+ "," + businessData.getShopDetails().getLatitude()+",");
        // The address is appended as raw text by re-parsing the whole string.
        uri=Uri.parse(uri.toString()+businessData.getShopDetails().getStoreSite());
        uri=Uri.parse(uri.toString()+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent( Intent. ACTION_VIEW ,
                uri);
        startActivity(intent);
    }


}
