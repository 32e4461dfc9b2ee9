/*
 * Renders one service order as a list row, reusing the product-order row's view ids. setData shows
 * the shop name, total item count, paid amount and a nested list of order lines, then sets the
 * status text, status image and action bar from the status code. The scan button posts a tagged
 * EventBus event, and tapping a line opens the order's service details. Unlike the product-order
 * row, the nested RecyclerView is configured and given a new adapter over the order's own detail
 * list on every bind, and handleMessage reacts to no message codes.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

public class FranchiseeServiceOrderItemHolder extends BaseHolder<OrderBean> implements IView {

    @BindView(R.id.item_franchisee_product_order_name_tv)
    TextView item_franchisee_product_order_name_tv;
    @BindView(R.id.item_franchisee_product_order_status_tv)
    TextView item_franchisee_product_order_status_tv;
    @BindView(R.id.item_franchisee_product_order_status_iv)
    ImageView item_franchisee_product_order_status_iv;
    @BindView(R.id.item_franchisee_product_order_rv)
    RecyclerView item_franchisee_product_order_rv;
    @BindView(R.id.item_franchisee_product_order_operating_ll)
    LinearLayout item_franchisee_product_order_operating_ll;
    @BindView(R.id.item_franchisee_product_order_scan_code_tv)
    TextView item_franchisee_product_order_scan_code_tv;
    @BindView(R.id.item_franchisee_product_order_confirm_delivery_tv)
    TextView item_franchisee_product_order_confirm_delivery_tv;
    @BindView(R.id.item_franchisee_product_order_view_reviews_tv)
    TextView item_franchisee_product_order_view_reviews_tv;
    @BindView(R.id.item_franchisee_product_order_num_tv)
    TextView item_franchisee_product_order_num_tv;
    @BindView(R.id.item_franchisee_product_order_price_tv)
    TextView item_franchisee_product_order_price_tv;
    private FranchiseeServiceOrderPresenter mPresenter;
    private Context mContext;
    /**
     * Replaced with a new instance on each setData, so it always belongs to the order bound most
     * recently.
     */
    private OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Only stores the context and presenter. The nested list is set up later, in setData.
     */
    public FranchiseeServiceOrderItemHolder(View itemView, Context context, FranchiseeServiceOrderPresenter itemManagementPresenter) {
        super(itemView);
        mContext = context;
        mPresenter = itemManagementPresenter;
    }

    @Override
    public void setData(OrderBean mData, int position) {
        // The business name is used as given, with no default for a null or empty value.
        item_franchisee_product_order_name_tv.setText(mData.getAllianceBusinessName());
        // Adds up the line counts, so "1" and "4" give 5. An empty list gives 0, and a non-numeric
        // count throws NumberFormatException.
        int num = 0;
        for (int i = 0; i < mData.getOrderDetails().size(); i++) {
            num = num + Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_franchisee_product_order_num_tv.setText("共" + num + "件商品  实付:");
        item_franchisee_product_order_price_tv.setText(mData.getRealityMoney());
        // A fresh layout manager and adapter are attached on every bind, and the adapter is handed
        // the order's own detail list.
        ArtUtils.configRecyclerView(item_franchisee_product_order_rv, new LinearLayoutManager(mContext));
        orderDetailsAdapter = new OrderDetailsAdapter(mData.getOrderDetails(), mContext);
        item_franchisee_product_order_rv.setAdapter(orderDetailsAdapter);
        // Rebound each time so that each bind sets its own click handler; the "ScanCodeSer" tag
        // alone is posted, with no order data.
        item_franchisee_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("ScanCodeSer", "ScanCodeSer");
            }
        });
        // Tapping any line opens the details of the whole order, and only the order id is passed
        // along.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                mContext.startActivity(new Intent(mContext, FranchiseeOrderServiceDetailsActivity.class).putExtra("orderId", mData.getId()));
            }
        });
        // recycled holders may still have the status text hidden from a previous item
        item_franchisee_product_order_status_tv.setVisibility(View.VISIBLE);
        // Codes "0" through "3" all show the same label, and they hide the action bar and the scan
        // button.
        switch (mData.getStatus()) {
            case "0":
            case "1":
            case "2":
            case "3":
                item_franchisee_product_order_status_tv.setText("待付款");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                break;
            // Code "4" is the only case that shows the scan button, and it hides the other two
            // actions.
            case "4":
                item_franchisee_product_order_status_tv.setText("消费中");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
                break;
            // Code "5" hides the text label, shows the status image, and hides the action bar.
            case "5":
                item_franchisee_product_order_status_tv.setVisibility(View.GONE);
                item_franchisee_product_order_status_iv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                break;
            // Code "6" shows a grey label, and codes outside "0"–"6" leave the views as the
            // previous item left them.
            case "6":
                item_franchisee_product_order_status_tv.setText("已取消");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The switch has no cases, so every reply that reaches this holder is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        }
    }

    /**
     * Empty IView callbacks: the row shows no loading state or message itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
}
