/*
 * Adapter for the SetListBean entries of a GiveCoinBean. Each entry is shown as a checkbox in
 * item_give_coin_number, labelled with the entry's number followed by a fixed suffix. Holders come
 * from the inner GiveCoinHolder class, whose checkbox field is filled by the matching binding
 * class.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GiveCoinBean;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

/**
 * <pre>
 *     desc   : 赠送圆圈币
 * </pre>
 */
public class GiveCoinAdapter extends DefaultAdapter<GiveCoinBean.SetListBean> {

    private Context mContext;

    public GiveCoinAdapter(List<GiveCoinBean.SetListBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<GiveCoinBean.SetListBean> getHolder(View v, int viewType) {
        return new GiveCoinHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_give_coin_number;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class GiveCoinHolder extends BaseHolder<GiveCoinBean.SetListBean> {

        @BindView(R.id.give_coin_ckb)
        CheckBox giveCoinCkb;

        public GiveCoinHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(GiveCoinBean.SetListBean data, int position) {

            // The label is the number followed by a fixed suffix; for a number of 10, the text is
            // "10" plus that suffix.
            giveCoinCkb.setText(data.getNumber()+"小圆圈币");
        }
    }
}
