/*
 * Shows one coin record in a list row: the explanation as the title, the consume time, and a
 * signed coin amount whose color depends on status.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyCoinDetailedBean;

import me.jessyan.art.base.BaseHolder;

public class MyCoinDetailedHolder extends BaseHolder<MyCoinDetailedBean.DetailsBean.RecordsBean> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    private Context mContext;
    /**
     * The price view's text colors from before this holder changed them, kept so that rows can
     * switch back to them.
     */
    private ColorStateList mDefaultPriceColors;

    public MyCoinDetailedHolder(View itemView, Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    public void setData(MyCoinDetailedBean.DetailsBean.RecordsBean data, int position) {

        // Captured on the first bind, before any setTextColor call here, so it holds the layout's
        // own colors.
        if (mDefaultPriceColors == null) {
            mDefaultPriceColors = price.getTextColors();
        }
        title.setText(data.getExplain());
        time.setText(data.getConsumeTime());
        // Status "0" shows a deduction: coin number 20 becomes "-20" in red. Any other status
        // shows "+20" in the saved default colors. Resetting the color in the else branch stops a
        // reused red row from staying red. Status must not be null.
        if (data.getStatus().equals("0")){
            price.setText("-"+data.getCoinNumber());
            price.setTextColor(Color.RED);
        }else{
            price.setText("+"+data.getCoinNumber());
            price.setTextColor(mDefaultPriceColors);
        }

    }
}
