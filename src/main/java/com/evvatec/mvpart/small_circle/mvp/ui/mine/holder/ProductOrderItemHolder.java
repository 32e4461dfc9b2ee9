/*
 * Binds one product order to a list row: shop name, item total, paid amount, the nested list of
 * order lines, a status label or icon, and the action buttons that fit the order's status. setData
 * refreshes the text and the nested list, rewires every button to the order just bound, then shows
 * or hides views according to the status string. Clicks either open a confirm or QR dialog or send
 * a request through the shared presenter, passing this holder as the message target. handleMessage
 * then shows toasts, posts EventBus events, or opens the evaluation or payment screen.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderDetailsData;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductEvaluationActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ProductOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Implements IView so the holder itself can be the target of the Message objects it hands to the
 * presenter, and handleMessage receives them.
 */
public class ProductOrderItemHolder extends BaseHolder<OrderBean> implements IView {
    @BindView(R.id.item_product_order_name_tv)
    TextView item_product_order_name_tv;
    @BindView(R.id.item_product_order_status_tv)
    TextView item_product_order_status_tv;
    /**
     * Status icon that replaces the text label only for status "5".
     */
    @BindView(R.id.item_product_order_status_iv)
    ImageView item_product_order_status_iv;
    @BindView(R.id.item_product_order_rv)
    RecyclerView item_product_order_rv;
    /**
     * Row that holds every action button; it is hidden as a whole only for cancelled orders.
     */
    @BindView(R.id.item_product_order_operating_ll)
    LinearLayout item_product_order_operating_ll;
    @BindView(R.id.item_product_order_cancel_order_tv)
    TextView item_product_order_cancel_order_tv;
    @BindView(R.id.item_product_order_pay_tv)
    TextView item_product_order_pay_tv;
    @BindView(R.id.item_product_order_scan_code_tv)
    TextView item_product_order_scan_code_tv;
    @BindView(R.id.item_product_order_confirm_receipt_tv)
    TextView item_product_order_confirm_receipt_tv;
    @BindView(R.id.item_product_order_evaluation_tv)
    TextView item_product_order_evaluation_tv;
    @BindView(R.id.item_product_order_buy_again_tv)
    TextView item_product_order_buy_again_tv;
    @BindView(R.id.item_product_order_num_tv)
    TextView item_product_order_num_tv;
    @BindView(R.id.item_product_order_price_tv)
    TextView item_product_order_price_tv;

    /**
     * Context used to build dialogs, resolve colors, show toasts and start activities.
     */
    private Context mContext;

    /**
     * List given to OrderDetailsAdapter at construction; setData refills this same instance
     * instead of assigning a new list, then notifies the adapter.
     */
    private List<OrderDetailsBean> mList = new ArrayList<>();
    private OrderDetailsAdapter orderDetailsAdapter;

    /**
     * Presenter that every action request from this row goes through; supplied by whoever creates
     * the holder.
     */
    private ProductOrderPresenter mPresenter;

    /**
     * Order whose pay button was clicked last. handleMessage case 6 reads it to fill the payment
     * screen extras, and it stays null until a pay click.
     */
    private OrderBean data;

    /**
     * The view fields must already be bound when super returns, because item_product_order_rv is
     * used right after it.
     */
    public ProductOrderItemHolder(View itemView, Context mContext, ProductOrderPresenter mPresenter) {
        super(itemView);
        this.mContext = mContext;
        this.mPresenter = mPresenter;
        // The nested list's layout manager and adapter are set once per holder, so later binds
        // only swap the list contents.
        ArtUtils.configRecyclerView(item_product_order_rv, new LinearLayoutManager(mContext));
        orderDetailsAdapter = new OrderDetailsAdapter(mList,mContext);
        item_product_order_rv.setAdapter(orderDetailsAdapter);
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for another order, so all
     * shown text, every click listener and the view visibilities are set again from mData.
     */
    @Override
    public void setData(OrderBean mData, int position) {
        // A null or empty shop name falls back to a fixed label.
        if(mData.getAllianceBusinessName()==null||mData.getAllianceBusinessName().equals("")){
            item_product_order_name_tv.setText("小圆圈");
        }else{
            item_product_order_name_tv.setText(mData.getAllianceBusinessName());
        }

        // Sums the per-line counts, which arrive as strings: lines with counts "2" and "3" give 5
        // in the summary text. A count that is not an integer makes parseInt throw
        // NumberFormatException, and the bind stops there.
        int count = 0;
        for (int i=0;i<mData.getOrderDetails().size();i++){
            count += Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_product_order_num_tv.setText("共"+count+"件商品  实付:");
        // The paid amount string is shown as given, with no formatting.
        item_product_order_price_tv.setText(mData.getRealityMoney());
        // Clears and refills in place, so the list object given to the adapter stays the same;
        // notifyDataSetChanged then redraws every nested row.
        mList.clear();
        mList.addAll(mData.getOrderDetails());
        orderDetailsAdapter.notifyDataSetChanged();

        //取消订单
        item_product_order_cancel_order_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each anonymous listener captures mData from this bind, so a click acts on the
                // order currently shown, and setting a listener replaces the one from an earlier
                // bind.
                showCancelDialog(mData.getId());
            }
        });
        //扫码取货
        item_product_order_scan_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR code encodes the order number, not the order id.
                showQrCodeDialog(mData.getOrderNumber());
            }
        });
        //评价
        item_product_order_evaluation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the order's details with the logged-in user id, the order id and the
                // delivery mode. handleMessage case 5 expects an OrderDetailsData in message.obj
                // for the evaluation screen.
                mPresenter.getByOrder(Message.obtain(ProductOrderItemHolder.this, "msgg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.getId(), mData.getModeDistribution());

            }
        });
        //付款
        item_product_order_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.rePayDeductionCheck(Message.obtain(ProductOrderItemHolder.this, "msgg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.getId());
                // Pay clicks are the only place that sets data, and handleMessage case 6 reads it
                // to build the payment screen.
                data = mData;

            }
        });
        //再来一单
        item_product_order_buy_again_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends one add request per order line, each with that line's SKU id, count and
                // product id. An order with three lines makes three separate requests, and
                // handleMessage case 2 posts an event for each reply with that code.
                for (int i = 0; i < mData.getOrderDetails().size();i++){
                    mPresenter.add(Message.obtain(ProductOrderItemHolder.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                            mData.getOrderDetails().get(i).getSkuId(),mData.getOrderDetails().get(i).getCount(),mData.getOrderDetails().get(i).getProductId());
                }
            }
        });
        //确认收货
        item_product_order_confirm_receipt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is called only after the user confirms in the dialog.
                showConfirmDialog(mData.getId());
            }
        });


        // Tapping any nested line opens the details of the whole order; the tapped line's own data
        // and position are not used.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                //订单id
                mContext.startActivity(new Intent(mContext, ProductOrderDetailsActivity.class).putExtra("orderId",mData.getId()).putExtra("modeDistribution",mData.getModeDistribution()));

            }
        });
        // Status codes are strings, and each listed case sets the label or icon plus the buttons
        // of the action row; "1" and "2" share one layout. A status not listed here changes no
        // visibility, so a reused holder keeps what the previous order set.
        switch (mData.getStatus()){
            case "0"://待付款
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待付款");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                // Label and icon are toggled together, so only one of them shows.
                item_product_order_status_iv.setVisibility(View.GONE);

                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.VISIBLE);
                item_product_order_pay_tv.setVisibility(View.VISIBLE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case "1":
            case "2"://待发货
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待发货");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);

                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            case "3"://待收货
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待收货");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);

                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_product_order_confirm_receipt_tv.setVisibility(View.VISIBLE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case "4"://待评价
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待评价");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);

                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.VISIBLE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case "5"://状态图标
                // This status shows the icon instead of the label and sets no label text;
                // buy-again is the only action offered.
                item_product_order_status_iv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setVisibility(View.GONE);

                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_confirm_receipt_tv.setVisibility(View.GONE);
                item_product_order_evaluation_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            case "6"://已取消
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("已取消");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                item_product_order_status_iv.setVisibility(View.GONE);

                // Hiding the whole row covers all buttons, so their own visibilities are left as
                // the previous bind set them.
                item_product_order_operating_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Handles the results of requests this holder started, switched on message.what; codes not
     * listed are ignored.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what){
            case 1://取消订单
                ArtUtils.makeText(mContext,"订单已取消");
                // The same string is used as both event and tag, so subscribers registered for
                // that tag can reload the order list; confirm-receipt posts the same event.
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                break;
            case 2://加入购物车
                // Adding to the cart shows no toast, only the event.
                EventBus.getDefault().post("AddShoppingCart", "AddShoppingCart");
                break;
            case 3://确认收货
                ArtUtils.makeText(mContext,"订单已确认");
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                break;
            case 5:
                // Expects an OrderDetailsData in message.obj; any other type makes this cast throw
                // ClassCastException.
                OrderDetailsData orderDetailsData = (OrderDetailsData) message.obj;
                mContext.startActivity(new Intent(mContext, ProductEvaluationActivity.class).putExtra("orderDetailsData",orderDetailsData).putExtra("type","0"));
                break;
            case 6:
                // Builds the payment screen from the order stored by the last pay click; price and
                // discountPrice both carry the same paid amount.
                mContext.startActivity(new Intent(mContext, OrderPaymentActivity.class).putExtra("productType","0")
                        .putExtra("from","orderList").putExtra("price",data.getRealityMoney()).putExtra("discountPrice",data.getRealityMoney())
                        .putExtra("sign",data.getSign()).putExtra("modeDistribution",data.getModeDistribution()).putExtra("orderId", data.getId())
                        .putExtra("orderTime", data.getOrderTime()).putExtra("type","1"));
                break;
        }

    }
    /**
     * 取消订单
     */
    private void showCancelDialog(String orderId) {
        // Reuses the generic two-button dialog layout with new title, message and confirm text.
        // The dialog is cancelable, so back or an outside tap closes it without any request.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(dialog);
        builder.setCancelable(true);
        final TextView consumer_title_tv = dialog.findViewById(R.id.consumer_title_tv);
        final TextView consumer_hotline_tv = dialog.findViewById(R.id.consumer_hotline_tv);
        final TextView cancel_tv = dialog.findViewById(R.id.cancel_tv);
        final TextView determine_tv = dialog.findViewById(R.id.determine_tv);
        consumer_title_tv.setText("提示");
        consumer_hotline_tv.setText("确定取消？");
        determine_tv.setText("确定");


        // Created before the listeners are set so that both buttons can close it.
        final AlertDialog dialog1 = builder.create();
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder(Message.obtain(ProductOrderItemHolder.this, "msg"),orderId);
                // The dialog closes right after the request is sent, without waiting for the
                // result; handleMessage case 1 reports it.
                dialog1.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.cancel();
            }
        });
        dialog1.show();
    }
    /**
     * 确认收货
     */
    private void showConfirmDialog(String orderId) {
        // Same layout and flow as the cancel dialog, but confirming calls affirmOrder, and
        // handleMessage case 3 reports the result.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(dialog);
        builder.setCancelable(true);
        final TextView consumer_title_tv = dialog.findViewById(R.id.consumer_title_tv);
        final TextView consumer_hotline_tv = dialog.findViewById(R.id.consumer_hotline_tv);
        final TextView cancel_tv = dialog.findViewById(R.id.cancel_tv);
        final TextView determine_tv = dialog.findViewById(R.id.determine_tv);
        consumer_title_tv.setText("提示");
        consumer_hotline_tv.setText("确定要收货？");
        determine_tv.setText("确定");


        final AlertDialog dialog1 = builder.create();
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.affirmOrder(Message.obtain(ProductOrderItemHolder.this, "msg"),orderId);
                dialog1.cancel();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.cancel();
            }
        });
        dialog1.show();
    }
    /**
     * 显示二维码弹窗
     */
    private void showQrCodeDialog(String orderNumber) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        builder.setView(dialog);
        builder.setCancelable(true);
        ImageView dialog_qr_code_iv = dialog.findViewById(R.id.dialog_qr_code_iv);
        // Encodes the order number into a 480 by 480 pixel bitmap on the calling thread before the
        // dialog appears. The layout offers no close button, so the dialog closes only by back or
        // an outside tap.
        Bitmap qrCode = CodeCreator.createQRCode(orderNumber, 480, 480, null);
        dialog_qr_code_iv.setImageBitmap(qrCode);
        final AlertDialog dialog1 = builder.create();
        dialog1.show();
    }
}
