/*
 * A list-row holder for bank-card items whose setData does nothing, so its layout shows the same
 * content whatever BankCardBean it receives.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;

import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;

import me.jessyan.art.base.BaseHolder;

public class MyBankCardAddHolder extends BaseHolder<BankCardBean> {
    private Context mContext;

    public MyBankCardAddHolder(View itemView, Context context) {
        super(itemView);
        mContext =context;

    }

    @Override
    public void setData(BankCardBean data, int position) {

    }
}
