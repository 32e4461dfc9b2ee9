/*
 * Binds one service cart entry (ShoppingCartBean) to the same row layout used for product entries:
 * a checkbox, image, name, optional specification, price and a quantity stepper. The image field
 * may hold several comma-separated sources. A plus or minus tap works out the new count from the
 * entry's stored number and sends it to ShoppingCartServicePresenter, passing this holder in the
 * message. It then keeps the row position and new count in a shared field. When handleMessage gets
 * code 1, that field is posted on the EventBus under the tag EditServiceCart. Taps do not change
 * the shown count text.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.holder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartNumBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart.ShoppingCartServicePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class ShoppingCartServiceItemHolder extends BaseHolder<ShoppingCartBean> implements IView{
    @BindView(R.id.item_shopping_cart_child_check)
    CheckBox item_shopping_cart_child_check;
    @BindView(R.id.item_shopping_cart_child_iv)
    RoundAngleImageView item_shopping_cart_child_iv;
    @BindView(R.id.item_shopping_cart_child_name_tv)
    TextView item_shopping_cart_child_name_tv;
    @BindView(R.id.item_shopping_cart_child_specification_tv)
    TextView item_shopping_cart_child_specification_tv;
    @BindView(R.id.item_shopping_cart_child_price_tv)
    TextView item_shopping_cart_child_price_tv;
    @BindView(R.id.item_shopping_cart_child_reduce_iv)
    ImageView item_shopping_cart_child_reduce_iv;
    @BindView(R.id.item_shopping_cart_child_num_tv)
    TextView item_shopping_cart_child_num_tv;
    @BindView(R.id.item_shopping_cart_child_add_iv)
    ImageView item_shopping_cart_child_add_iv;
    @BindView(R.id.item_shopping_cart_child_specification_ll)
    LinearLayout item_shopping_cart_child_specification_ll;

    /**
     * Used only as the Glide request context for the row image.
     */
    private Context mContext;
    private ShoppingCartServicePresenter mPresenter;
    /**
     * Set by the latest plus or minus tap and read by handleMessage; it is null until some tap has
     * built one.
     */
    private ShoppingCartNumBean shoppingCartNumBean;


    public ShoppingCartServiceItemHolder(View itemView, Context context, ShoppingCartServicePresenter presenter) {
        super(itemView);
        mContext = context;
        mPresenter = presenter;
    }

    @Override
    public void setData(ShoppingCartBean data, int position) {
        // Both branches set the state because a recycled row would otherwise keep an earlier
        // entry's checked state.
        if (data.isSelect()){
            item_shopping_cart_child_check.setChecked(true);
        }else{
            item_shopping_cart_child_check.setChecked(false);
        }
        // Example: "a.jpg,b.jpg" loads "a.jpg". A value without a comma splits into a single
        // element, the whole string.
        if (data.getImage() != null && !data.getImage().equals("")) {
            // Only the first of the comma-separated images is shown
            String[] images = data.getImage().split(",");
            Glide.with(mContext)
                    .load(images[0])
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(item_shopping_cart_child_iv);
        }else{
            // Reached for a null or empty image; the value is passed on unchanged with the same
            // placeholder and error options.
            Glide.with(mContext)
                    .load(data.getImage())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.img_zhanwei)
                            .error(R.mipmap.img_zhanwei))
                    .into(item_shopping_cart_child_iv);
        }
        item_shopping_cart_child_name_tv.setText(data.getName());
        item_shopping_cart_child_specification_tv.setText(data.getValue());
        item_shopping_cart_child_price_tv.setText(data.getPrice());
        item_shopping_cart_child_num_tv.setText(data.getNumber());
        // The specification block is shown only for a non-null, non-empty value; GONE also removes
        // its space from the row.
        if (data.getValue()!=null && !data.getValue().equals("")) {
            item_shopping_cart_child_specification_ll.setVisibility(View.VISIBLE);
        }else{
            item_shopping_cart_child_specification_ll.setVisibility(View.GONE);
        }
        // Replaced on every bind, so the closure uses the current entry and position. Example:
        // stored "3" sends "4" with the entry id.
        item_shopping_cart_child_add_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt throws NumberFormatException if the stored number is not a
                // plain decimal integer.
                int num = Integer.parseInt(data.getNumber());
                int i = num+1;
                mPresenter.changeNumber(Message.obtain(ShoppingCartServiceItemHolder.this,"msg"),data.getId(),i+"");
                shoppingCartNumBean = new ShoppingCartNumBean();
                shoppingCartNumBean.setPosition(position);
                shoppingCartNumBean.setNumber(i);
            }
        });
        item_shopping_cart_child_reduce_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(data.getNumber());
                // A count of 1 or less sends nothing. Example: "2" sends "1", while "1" leaves the
                // request unsent.
                if (num > 1) {
                    int i = num - 1;
                    mPresenter.changeNumber(Message.obtain(ShoppingCartServiceItemHolder.this,"msg"),data.getId(),i+"");
                    shoppingCartNumBean = new ShoppingCartNumBean();
                    shoppingCartNumBean.setPosition(position);
                    shoppingCartNumBean.setNumber(i);
                }
            }
        });
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 1 leads to a post, under a tag distinct from the product holder's, so
        // listeners can tell service edits apart.
        switch (message.what){
            case 1:
                EventBus.getDefault().post(shoppingCartNumBean,"EditServiceCart");
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }
}
