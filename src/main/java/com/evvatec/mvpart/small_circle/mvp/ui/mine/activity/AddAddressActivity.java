package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AddressBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.AddAddressPresenter;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 新增/编辑收货地址. With an "id" extra the address is loaded (what 3) and saved with
 * updateAddress2 (what 1), then made the default if checked (what 2); without one it is added
 * (what 0). The region, street and map point come from MapActivity (result 1112).
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements IView, View.OnClickListener {
    private EditText add_address_consignee_edt;
    private EditText add_address_phone_edt;
    private TextView add_address_city_tv;
    private EditText add_address_site_edt;
    private CheckBox add_address_default_check;

    private String id;
    private String city;
    private String longitude;
    private String latitude;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_center_text)).setText(id == null ? "新增收货地址" : "编辑收货地址");
        findViewById(R.id.title_back_img).setOnClickListener(this);
        findViewById(R.id.add_address_save_btn).setOnClickListener(this);
        add_address_consignee_edt = findViewById(R.id.add_address_consignee_edt);
        add_address_phone_edt = findViewById(R.id.add_address_phone_edt);
        add_address_city_tv = findViewById(R.id.add_address_city_tv);
        add_address_site_edt = findViewById(R.id.add_address_site_edt);
        add_address_default_check = findViewById(R.id.add_address_default_check);
        add_address_city_tv.setOnClickListener(this);
        if (id != null) {
            mPresenter.getByShippingAddress(Message.obtain(this, "msg"), id);
        }
    }

    private void save() {
        String consignee = add_address_consignee_edt.getText().toString().trim();
        String phone = add_address_phone_edt.getText().toString().trim();
        String site = add_address_site_edt.getText().toString().trim();
        if (TextUtils.isEmpty(consignee)) {
            showMessage("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(city)) {
            showMessage("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(site)) {
            showMessage("请输入详细地址");
            return;
        }
        // Status "0" marks the default address.
        String status = add_address_default_check.isChecked() ? "0" : "1";
        String userId = LoginUserInfoUtil.getLoginUserInfoBean().getId();
        if (id == null) {
            mPresenter.addAddress(Message.obtain(this, "msg"), site, userId, consignee, longitude, latitude, phone, city, status, null);
        } else {
            mPresenter.updateAddress2(Message.obtain(this, "msg"), id, site, userId, consignee, longitude, latitude, phone, city, status, null);
        }
    }

    @Override
    public AddAddressPresenter obtainPresenter() {
        return new AddAddressPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
            case 3:
                AddressBean bean = (AddressBean) message.obj;
                if (bean == null) {
                    break;
                }
                city = bean.getCity();
                longitude = bean.getLongitude();
                latitude = bean.getLatitude();
                add_address_consignee_edt.setText(bean.getConsignee());
                add_address_phone_edt.setText(bean.getPhone());
                add_address_city_tv.setText(city);
                add_address_site_edt.setText(bean.getSite());
                add_address_default_check.setChecked("0".equals(bean.getStatus()));
                break;
            case 1:
                if (add_address_default_check.isChecked()) {
                    mPresenter.updateDefault(Message.obtain(this, "msg"), id, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                    break;
                }
                finish();
                break;
            case 0:
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.add_address_city_tv:
                startActivityForResult(new Intent(this, MapActivity.class), 342);
                break;
            case R.id.add_address_save_btn:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 342 && resultCode == 1112 && data != null) {
            city = data.getStringExtra("city");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            add_address_city_tv.setText(city);
            add_address_site_edt.setText(data.getStringExtra("address"));
        }
    }
}
