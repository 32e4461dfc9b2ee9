package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.AddressListPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.AddressItemHolder;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 收货地址列表. With type "1" (checkout) a tapped address goes back under "addressBean" with
 * result code 0x456. Rows post "DeleteAddress", "EditAddress" and "UpdateDefault" with their
 * position.
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.address_list_rv)
    RecyclerView address_list_rv;
    @BindView(R.id.add_address_rl)
    RelativeLayout add_address_rl;

    private List<AddressBean> mData = new ArrayList<>();
    private DefaultAdapter<AddressBean> addressAdapter;
    private String type;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        title_center_text.setText("收货地址");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(address_list_rv, new LinearLayoutManager(this));
        addressAdapter = new DefaultAdapter<AddressBean>(mData) {
            @Override
            public BaseHolder<AddressBean> getHolder(View v, int viewType) {
                return new AddressItemHolder(v);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_address;
            }
        };
        address_list_rv.setAdapter(addressAdapter);
        initListener();
        load();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        add_address_rl.setOnClickListener(this);
        addressAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<AddressBean>() {
            @Override
            public void onItemClick(View view, int viewType, AddressBean data, int position) {
                if ("1".equals(type)) {
                    setResult(0x456, new Intent().putExtra("addressBean", data));
                    finish();
                }
            }
        });
    }

    private void load() {
        mPresenter.loadByShippingAddress(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Subscriber(tag = "DeleteAddress")
    public void deleteAddress(int position) {
        mPresenter.deleteAddress(Message.obtain(this, "msg"), mData.get(position).getId());
    }

    @Subscriber(tag = "EditAddress")
    public void editAddress(int position) {
        startActivity(new Intent(this, AddAddressActivity.class).putExtra("id", mData.get(position).getId()));
    }

    @Subscriber(tag = "UpdateDefault")
    public void updateDefault(int position) {
        mPresenter.updateDefault(Message.obtain(this, "msg"), mData.get(position).getId(),
                LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Override
    public AddressListPresenter obtainPresenter() {
        return new AddressListPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 0:
                mData.clear();
                if (message.obj != null) {
                    mData.addAll((List<AddressBean>) message.obj);
                }
                addressAdapter.notifyDataSetChanged();
                break;
            case 1:
            case 2:
                // After a delete or a new default the list is read again.
                load();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.add_address_rl:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding or editing an address.
        load();
    }
}
