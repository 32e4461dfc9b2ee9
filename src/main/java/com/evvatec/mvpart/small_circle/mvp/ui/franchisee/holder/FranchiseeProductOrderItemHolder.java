/*
 * Renders one product order as a list row. setData fills in the shop name, the total item count,
 * the paid amount and a nested list of order lines, then uses the order's status code to pick
 * which status text, status image and action buttons show. Button clicks post tagged EventBus
 * events, open the detail or review screens, or ask the presenter to confirm shipment. The
 * shipment request carries a Message whose target is this holder, so the reply comes back through
 * handleMessage. The nested adapter and its backing list are made once in the constructor and
 * refilled on each bind.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ViewReviewsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Acts as both a list row and an IView, so a presenter request made from a row can report back to
 * that row.
 */
public class FranchiseeProductOrderItemHolder extends BaseHolder<OrderBean> implements IView {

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
    private Context mContext;
    /**
     * Backing list shared with orderDetailsAdapter. setData refills this same instance instead of
     * replacing it, so the adapter created in the constructor keeps seeing the current order's
     * lines.
     */
    private List<OrderDetailsBean> mList = new ArrayList<>();
    private OrderDetailsAdapter orderDetailsAdapter;
    private FranchiseeProductOrderPresenter mPresenter;

    /**
     * The context is used for colors, toasts and starting activities, and the presenter receives
     * the ship request from the confirm button.
     */
    public FranchiseeProductOrderItemHolder(View itemView, Context context, FranchiseeProductOrderPresenter itemManagementPresenter) {
        super(itemView);
        mContext = context;
        mPresenter = itemManagementPresenter;
        // Runs after super(itemView), which must already have bound the view fields, or this
        // RecyclerView would still be null here.
        ArtUtils.configRecyclerView(item_franchisee_product_order_rv, new LinearLayoutManager(context));
        orderDetailsAdapter = new OrderDetailsAdapter(mList, mContext);
        item_franchisee_product_order_rv.setAdapter(orderDetailsAdapter);
    }

    @Override
    public void setData(OrderBean mData, int position) {
        // Falls back to a fixed app name when the business name is null or empty.
        if (mData.getAllianceBusinessName() == null || mData.getAllianceBusinessName().equals("")) {
            item_franchisee_product_order_name_tv.setText("小圆圈");
        } else {
            item_franchisee_product_order_name_tv.setText(mData.getAllianceBusinessName());
        }
        // Sums the count strings of all order lines, so counts "2" and "3" give 5. An empty detail
        // list gives 0, and a non-numeric count makes parseInt throw NumberFormatException.
        int num = 0;
        for (int i = 0; i < mData.getOrderDetails().size(); i++) {
            num = num + Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_franchisee_product_order_num_tv.setText("共" + num + "件商品  实付:");
        item_franchisee_product_order_price_tv.setText(mData.getRealityMoney());
        // Clear, then addAll, then notify, so the nested list shows only this order's lines even
        // if the holder last showed a longer order.
        mList.clear();
        mList.addAll(mData.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();
        // Listeners are set again on every bind so their closures capture the current mData and
        // not the order this holder showed before it was recycled.
        item_franchisee_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With simple-eventbus post(event, tag), only subscribers registered for the
                // "ScanCodePro" tag receive this, and no order data is sent with it.
                EventBus.getDefault().post("ScanCodePro", "ScanCodePro");
            }
        });
        item_franchisee_product_order_confirm_delivery_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Message targets this holder, so the presenter's reply for this order's id is
                // delivered to handleMessage below.
                mPresenter.yesShipments(Message.obtain(FranchiseeProductOrderItemHolder.this, "msg"), mData.getId());
            }
        });
        item_franchisee_product_order_view_reviews_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ViewReviewsActivity.class).putExtra("orderId", mData.getId()));
            }
        });
        // Tapping any line of the nested list opens the whole order's details, not the tapped
        // line. The view, viewType, data and position arguments are ignored, and the order id and
        // delivery mode are passed.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                mContext.startActivity(new Intent(mContext, FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", mData.getId()).putExtra("modeDistribution", mData.getModeDistribution()));
            }
        });

        // recycled holders may still have the status text hidden from a previous item
        item_franchisee_product_order_status_tv.setVisibility(View.VISIBLE);
        // Each case sets the label, the status image and the action bar. A code that matches no
        // case leaves those views as the previous item left them, apart from the status text made
        // visible just above.
        switch (mData.getStatus()) {
            case "0":
                item_franchisee_product_order_status_tv.setText("待付款");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
            // Codes "1" and "2" share one layout, which offers only the ship-confirm button.
            case "1":
            case "2":
                item_franchisee_product_order_status_tv.setText("待发货");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.VISIBLE);
                break;
            // Code "3" offers only the scan button.
            case "3":
                item_franchisee_product_order_status_tv.setText("待收货");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.GONE);
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
                break;
            case "4":
                item_franchisee_product_order_status_tv.setText("待评价");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff985a));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
            // Code "5" hides the text label, shows the status image instead, and offers only the
            // view-reviews button.
            case "5":
                item_franchisee_product_order_status_tv.setVisibility(View.GONE);
                item_franchisee_product_order_status_iv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_franchisee_product_order_scan_code_tv.setVisibility(View.GONE);
                item_franchisee_product_order_view_reviews_tv.setVisibility(View.VISIBLE);
                item_franchisee_product_order_confirm_delivery_tv.setVisibility(View.GONE);
                break;
            // Code "6" uses a grey text color, unlike the orange of the other labels.
            case "6":
                item_franchisee_product_order_status_tv.setText("已取消");
                item_franchisee_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                item_franchisee_product_order_status_iv.setVisibility(View.GONE);
                item_franchisee_product_order_operating_ll.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // what == 1 is the only reply handled. It posts the "UpDataFranchiseeOrder" tag so
            // subscribers can reload the order list, then shows a toast, and any other code is
            // ignored.
            case 1:
                EventBus.getDefault().post("UpDataFranchiseeOrder", "UpDataFranchiseeOrder");
                ArtUtils.makeText(mContext, "发货成功");
                break;
        }
    }

    /**
     * These IView callbacks are empty, so the holder shows no loading state or message of its own.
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
