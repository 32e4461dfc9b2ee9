/*
 * Adapter for BankCardBean lists that renders every entry except the last as a card row, and the
 * last entry as an add-card row. getItemViewType marks the final position with foottype, and
 * getHolder and getLayoutId both test for that marker to pick the add holder and layout.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyBankCardAddHolder;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.holder.MyBankCardHolder;

import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;

public class MyBankCardAdapter extends DefaultAdapter<BankCardBean> {


    /**
     * Marker view type for the last row. All three overridden methods must compare against this
     * same value, or a holder would be paired with the wrong layout.
     */
    private int foottype = 99;

    private Context mContext;

    public MyBankCardAdapter(List<BankCardBean> infos, Context context) {
        super(infos);
        mContext=context;
    }

    @Override
    public BaseHolder<BankCardBean> getHolder(View v, int viewType) {
        if (viewType == foottype) {
            return new MyBankCardAddHolder(v,mContext);
        }
        return new MyBankCardHolder(v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == foottype) {
            return R.layout.item_my_bank_card_add;
        }
        return  R.layout.item_my_bank_card;
    }

    @Override
    public int getItemViewType(int position) {
        /**
         * 如果是最后一条返回 foottype
         */
        if (position == mInfos.size()-1) {
            // With three entries, positions 0 and 1 get the inherited type and position 2 gets
            // foottype. With an empty list the target position is -1, so no row matches.
            return foottype;
        } else {
            return super.getItemViewType(position);
        }
    }


}
