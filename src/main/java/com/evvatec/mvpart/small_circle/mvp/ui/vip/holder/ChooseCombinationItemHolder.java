/*
 * Binds one combination row: a check box shows the name and selection state, and a nested product
 * list is toggled by a text button. Each bind resets the list to collapsed, gives it a new
 * LinearLayoutManager and attaches a new CombinationProductAdapter over the combination's
 * products. A tap on the toggle also posts the row position on the event bus under the tag
 * ScrollToPosition, so a subscriber elsewhere can scroll to that row.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipCombinationBean;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.adapter.CombinationProductAdapter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class ChooseCombinationItemHolder extends BaseHolder<VipCombinationBean> {
    @BindView(R.id.item_choose_combination_name_check)
    CheckBox item_choose_combination_name_check;
    @BindView(R.id.item_choose_combination_more_tv)
    TextView item_choose_combination_more_tv;
    @BindView(R.id.item_choose_combination_rv)
    RecyclerView item_choose_combination_rv;
    private Context mContext;

    public ChooseCombinationItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(VipCombinationBean vipCombinationBean, final int position) {
        // Both branches set the state because holders are recycled; without the false branch, a
        // check mark from an earlier row would stay on an unselected bean.
        if (vipCombinationBean.isSelect()) {
            item_choose_combination_name_check.setChecked(true);
        } else {
            item_choose_combination_name_check.setChecked(false);
        }
        item_choose_combination_name_check.setText(vipCombinationBean.getName());

        //产品信息
        ArtUtils.configRecyclerView(item_choose_combination_rv, new LinearLayoutManager(mContext));
        //展开/收起
        item_choose_combination_rv.setVisibility(View.GONE);
        // The list is hidden just above on every bind, so a recycled holder never keeps another
        // row's expanded state. This label is what the click handler later reads as the current
        // state.
        item_choose_combination_more_tv.setText("展开");
        item_choose_combination_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                通过指定的接收参数，在接收事件端只要特定的接收参数和事件
//                配合便可以接收到这条数据。
                EventBus.getDefault().post(position, "ScrollToPosition");
                // The label text is the only record of the state: 展开 means collapsed, so the list
                // is shown; any other text collapses it. Both branches set the same text color.
                if ("展开".equals(item_choose_combination_more_tv.getText().toString().trim())) {
                    item_choose_combination_rv.setVisibility(View.VISIBLE);
                    item_choose_combination_more_tv.setText("收起");
                    item_choose_combination_more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    item_choose_combination_rv.setVisibility(View.GONE);
                    item_choose_combination_more_tv.setText("展开");
                    item_choose_combination_more_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                }
            }
        });
        // 配置 RecyclerView 适配器
        CombinationProductAdapter mAdapter = new CombinationProductAdapter(vipCombinationBean.getProduct(),mContext);
        item_choose_combination_rv.setAdapter(mAdapter);
    }
}
