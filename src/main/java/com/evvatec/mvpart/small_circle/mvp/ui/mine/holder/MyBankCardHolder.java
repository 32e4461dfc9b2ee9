/*
 * Renders one bank card (BankCardBean) into a list row: the bank name, the card kind, the last
 * four digits, and an icon and background looked up from BankCardUiUtil by bank name.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardUiBean;
import com.evvatec.mvpart.small_circle.util.BankCardUiUtil;

import me.jessyan.art.base.BaseHolder;

public class MyBankCardHolder extends BaseHolder<BankCardBean> {

    @BindView(R.id.my_bank_card_icon_img)
    ImageView myBankCardIconImg;
    @BindView(R.id.my_bank_card_name_tv)
    TextView myBankCardNameTv;
    @BindView(R.id.my_bank_card_type_tv)
    TextView myBankCardTypeTv;
    @BindView(R.id.my_bank_card_num_tv)
    TextView myBankCardNumTv;
    @BindView(R.id.my_bank_card_bg_rl)
    RelativeLayout myBankCardBgRl;
    private Context mContext;

    public MyBankCardHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
    }

    @Override
    public void setData(BankCardBean data, int position) {
        myBankCardNameTv.setText(data.getOrganName());
        String cardNumber = data.getAccount();
        // Keeps only the last four characters; for example, account "6222000012341234" gives
        // "1234". The account must be non-null and at least four characters long, or substring
        // throws.
        String cardnum = cardNumber.substring(cardNumber.length() - 4);

        // "DC" shows as a debit card (储蓄卡) and "CC" as a credit card (信用卡). Any other type leaves
        // the type text unchanged.
        switch (data.getAccountType()) {
            case "DC":
                myBankCardTypeTv.setText("储蓄卡");
                break;
            case "CC":
                myBankCardTypeTv.setText("信用卡");
                break;
        }
        myBankCardNumTv.setText( cardnum);

        // The icon and background resource ids both come from this UI bean, and each is resolved
        // to a drawable through the stored context's resources.
        BankCardUiBean uiBean = BankCardUiUtil.getBeanByName(data.getOrganName());
        myBankCardIconImg.setImageDrawable(this.mContext.getResources().getDrawable(uiBean.getIcon()));
        myBankCardBgRl.setBackground(this.mContext.getResources().getDrawable(uiBean.getBg()));
    }

}
