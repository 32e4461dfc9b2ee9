/*
 * Shows the logged-in user's collected stores as a list, lets the user mark entries and delete
 * them in one request, and opens a store's details on tap. initData reads the coordinates from the
 * arguments, wires the adapter and listeners, and asks the presenter for the list. The presenter
 * answers through handleMessage: what 0 replaces the list and what 1 reports a finished delete and
 * reloads. Selection lives on each CollectBean and is shared by the row callback, the select-all
 * box and the delete button. Events tagged "Edit" and "UpDataCollection" switch edit mode and
 * force a reload.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CollectBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyCollectionShopPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.CollectionShopAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.CollectionShopItemHolder;
import com.evvatec.mvpart.small_circle.mvp.ui.nearby_store.activity.StoreDetailsActivity;
import com.evvatec.mvpart.small_circle.util.LoadingDialogUtil;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class MyCollectionShopFragment extends BaseFragment<MyCollectionShopPresenter> implements IView {
    @BindView(R.id.fragment_my_collection_shop_rv)
    RecyclerView fragment_my_collection_shop_rv;
    @BindView(R.id.fragment_my_collection_shop_edit_ll)
    LinearLayout fragment_my_collection_shop_edit_ll;
    @BindView(R.id.my_collection_shop_select_all_check)
    CheckBox my_collection_shop_select_all_check;
    @BindView(R.id.delete_tv)
    Button delete_tv;

    /**
     * Created in initData; it receives mData, so every handler below changes that list in place
     * and then calls notifyDataSetChanged.
     */
    private CollectionShopAdapter collectionShopAdapter;
    /**
     * The same list object is passed to the adapter and is only cleared and refilled here, never
     * reassigned, so the adapter and this fragment always see the same rows.
     */
    private List<CollectBean> mData = new ArrayList<>();
    /**
     * Last value received from the "Edit" event. handleMessage copies it onto every bean after a
     * reload, so fresh rows keep the current mode.
     */
    private boolean isEdit = false;
    /**
     * True once the select-all box has been checked. selectItem sets it false before unchecking
     * the box, so the box listener then leaves the other rows selected; only a direct uncheck
     * while this is true clears every row.
     */
    private boolean isAll = false;
    /**
     * Kept as strings because they are forwarded unchanged to the presenter and the details
     * screen. The arguments replace these values in initData, and the location listener can
     * replace them again.
     */
    private String latitude = "";
    private String longitude = "";
    private LocationClient mLocationClient;

    /**
     * Both values are stored under the keys that initData reads back. They are put as Serializable
     * but read with getString, which works because the values are Strings.
     */
    public static MyCollectionShopFragment newInstance(String latitude,String longitude){
        MyCollectionShopFragment collectionShopFragment = new MyCollectionShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("latitude", latitude);
        bundle.putSerializable("longitude", longitude);
        collectionShopFragment.setArguments(bundle);
        return collectionShopFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_collection_shop, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance.
        latitude = getArguments().getString("latitude");
        longitude= getArguments().getString("longitude");
        ArtUtils.configRecyclerView(fragment_my_collection_shop_rv,new LinearLayoutManager(getContext()));
        // Toggles the tapped row. Deselecting also clears isAll and unchecks the box, and because
        // isAll is already false the box listener leaves the other rows alone. The count below
        // then checks the box again when every row is selected.
        collectionShopAdapter = new CollectionShopAdapter(mData,getContext(), new CollectionShopItemHolder.OnSelectItemListener() {
                    @Override
                    public void selectItem(int positen) {
                        if (mData.get(positen).isSelect()){
                            mData.get(positen).setSelect(false);
                            isAll = false;
                            my_collection_shop_select_all_check.setChecked(false);
                        } else {
                            mData.get(positen).setSelect(true);
                        }

                        // Counts the selected rows. For example, with 3 rows of which 2 are
                        // selected, tapping the third makes a = 3, which equals size(), so the box
                        // is checked. Its listener then sets isAll and marks all rows, which
                        // changes nothing visible.
                        int a = 0;
                        for (CollectBean bean:mData){
                            if (bean.isSelect()){
                                a += 1;
                            }
                        }
                        if (a == mData.size()){
                            my_collection_shop_select_all_check.setChecked(true);
                        }

                        collectionShopAdapter.notifyDataSetChanged();
                    }
                });
        fragment_my_collection_shop_rv.setAdapter(collectionShopAdapter);
        // First load. The id of the logged-in user, the literal "1" and the coordinates are passed
        // as they are; the result comes back as what 0 in handleMessage.
        mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1",latitude,longitude);
        initListener();
    }

    private void initListener() {
        // Checking the box marks every row and sets isAll. Unchecking clears the rows only when
        // isAll is true, which lets selectItem uncheck the box without wiping the other
        // selections.
        my_collection_shop_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    isAll = true;
                    for (int i = 0;i < mData.size();i++){
                        mData.get(i).setSelect(b);
                    }
                    collectionShopAdapter.notifyDataSetChanged();
                } else {
                    if (isAll){
                        isAll = false;
                        for (int i = 0;i < mData.size();i++){
                            mData.get(i).setSelect(b);
                        }
                        collectionShopAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        collectionShopAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, so the adapter's positions must follow the list
                // order.
                startActivity(new Intent(getContext(), StoreDetailsActivity.class).putExtra("storeId",mData.get(position).getId()).putExtra("latitude",latitude).putExtra("longitude",longitude));
            }
        });

        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the collectId of each selected row with a trailing comma. Ids 7 and 9 give
                // "7,9,", and the substring below cuts this to "7,9".
                StringBuffer buffer = new StringBuffer();
                for (CollectBean collectBean:mData){
                    if (collectBean.isSelect()){
                        buffer.append(collectBean.getCollectId()+",");
                    }
                }

                String str = buffer.toString();          //变字符串
                // An empty buffer means no row is selected, so the user gets a toast and no
                // request is sent.
                if (TextUtils.isEmpty(str)){
                    ToastUtil.TextToast(getActivity(),"请选择要删除的对象！");
                    return;
                }
                str = str.substring(0,str.length()-1);   //去除最后一个逗号
                Log.e("ids",""+str);

                // The dialog shown here is closed by hideLoading through LoadingDialogUtil.cancel.
                // The delete result comes back as what 1.
                LoadingDialogUtil.show(getActivity());
                mPresenter.deleteMyCollect(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this,"msg"),str);
            }
        });
    }

    /**
     * Configures a single fix (scan span 0) in bd09ll coordinates with GPS and address lookup,
     * then registers the listener that stores the result and triggers a reload.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        CollectionShopLocationListener locationListener = new CollectionShopLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    /**
     * Writes the coordinates as decimal strings and hands the reload to the handler, so the
     * presenter call runs on the handler's thread rather than on the callback's thread. A null
     * location is ignored.
     */
    public class CollectionShopLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null){
                return;
            }
            latitude = bdLocation.getLatitude()+"";
            longitude = bdLocation.getLongitude()+"";
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Every
     * message triggers the same reload with the current coordinates.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1",latitude,longitude);
        }
    };

    @Override
    public MyCollectionShopPresenter obtainPresenter() {
        return new MyCollectionShopPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    /**
     * what 0 carries the full list: mData is cleared, refilled, and every bean gets the current
     * edit flag. what 1 carries a text to show after a delete; it shows the loading dialog and
     * reloads, so the deleted rows disappear once what 0 arrives.
     */
    @Override
    public void handleMessage(me.jessyan.art.mvp.Message msg) {
        Preconditions.checkNotNull(msg);
        switch (msg.what){
            case 0 :
                mData.clear();
                List<CollectBean> list = (List<CollectBean>) msg.obj;
                mData.addAll(list);
                for (CollectBean bean:mData){
                    bean.setEdit(isEdit);
                }
                collectionShopAdapter.notifyDataSetChanged();
                break;
            case 1 :
                String str = (String) msg.obj;
                ToastUtil.TextToast(getActivity(),str);
                LoadingDialogUtil.show(getActivity());
                mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1",latitude,longitude);
                break;
            default:break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadingDialogUtil.cancel();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Delivered by the event bus under the "Edit" tag. It shows or hides the panel with the
     * select-all box and delete button, and puts every row into the same mode.
     */
    @Subscriber(tag = "Edit")
    private void edit(boolean isEditL){
        isEdit = isEditL;
        if (isEdit){
            fragment_my_collection_shop_edit_ll.setVisibility(View.VISIBLE);
        } else {
            fragment_my_collection_shop_edit_ll.setVisibility(View.GONE);
        }

        for (int i = 0;i < mData.size();i++){
            mData.get(i).setEdit(isEdit);
        }
        collectionShopAdapter.notifyDataSetChanged();
    }

    /**
     * The payload is ignored; any "UpDataCollection" event reloads with the stored coordinates.
     */
    @Subscriber( tag = "UpDataCollection")
    public void upDataCollectionShop(String data){
        mPresenter.getCollectStore(me.jessyan.art.mvp.Message.obtain(MyCollectionShopFragment.this,"msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1",latitude,longitude);
    }
}
