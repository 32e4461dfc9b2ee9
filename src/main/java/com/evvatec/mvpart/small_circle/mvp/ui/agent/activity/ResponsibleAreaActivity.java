/*
 * Lists the areas an agent is currently responsible for, with a count shown in a header. initData
 * sends one territory request for the agentId from the Intent. The presenter answers through
 * handleMessage, where what 0 carries a TerritoryBean that setData turns into list rows. The only
 * user action handled is the back image, which closes the screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.CityBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.TerritoryBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.agent.ResponsibleAreaPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.agent.adapter.ResponsibleAreaAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ResponsibleAreaActivity extends BaseActivity<ResponsibleAreaPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.responsible_area_number_tv)
    TextView responsible_area_number_tv;
    @BindView(R.id.responsible_area_rv)
    RecyclerView responsible_area_rv;
    /**
     * Adapter built over mData and this activity, so it shows whatever mData holds after
     * notifyDataSetChanged.
     */
    private ResponsibleAreaAdapter responsibleAreaAdapter;
    /**
     * Set in handleMessage immediately before setData reads it.
     */
    private TerritoryBean territoryBean;
    /**
     * Shared with the adapter. setData only appends to it, so each reply adds its cities after any
     * already present.
     */
    private List<CityBean> mData = new ArrayList<>();
    private String agentId = "";


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_responsible_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that value is passed to the
        // presenter without a check.
        agentId = getIntent().getStringExtra("agentId");
        title_center_text.setText("当前负责的区域");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(responsible_area_rv, new LinearLayoutManager(this));
        responsibleAreaAdapter = new ResponsibleAreaAdapter(mData,this);
        responsible_area_rv.setAdapter(responsibleAreaAdapter);
        // One request is sent per screen start; this screen has no refresh or paging.
        mPresenter.getTerritory(Message.obtain(this, "msg"), agentId);
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
    }

    /**
     * Copies the district count into the header and appends the cities to the shared list before
     * redrawing.
     */
    private void setData(){
        responsible_area_number_tv.setText(territoryBean.getDistrictNumber());
        mData.addAll(territoryBean.getCity());
        responsibleAreaAdapter.notifyDataSetChanged();
    }

    @Override
    public ResponsibleAreaPresenter obtainPresenter() {
        return new ResponsibleAreaPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Any other message code is ignored.
                territoryBean = (TerritoryBean) message.obj;
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }
}
