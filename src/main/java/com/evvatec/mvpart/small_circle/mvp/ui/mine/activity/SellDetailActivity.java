/*
 * Shows a titled sales-detail list without a presenter. initData puts one entry, "1", into list,
 * and a BaseQuickAdapter inflates item_sell_detail for each entry, so exactly one row appears.
 * convert binds nothing from the item, so the row shows its layout as inflated. Clicks on both the
 * back icon and the title reach onViewClicked.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.small_circle.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

public class SellDetailActivity extends BaseActivity {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> list = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sell_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("销量详情");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        list.add("1");
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sell_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                // Reads the row position without using it, so the row's views stay as the layout
                // defines them.
                helper.getAdapterPosition();
            }
        };
        recycleView.setAdapter(adapter);
    }

    @OnClick({R.id.title_back_img, R.id.title_center_text})
    public void onViewClicked(View view) {
        // The title text also reaches this handler but matches no case, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    @Override
    public IPresenter obtainPresenter() {
        // Returns null, so this screen has no presenter and makes no presenter calls.
        return null;
    }


}
