/*
 * Binds one service order to a list row: it shows the merchant name, the item total and the paid
 * amount, fills a nested list with the order's detail lines, and sets the status label and action
 * buttons from the order's status string. Each bind replaces the click handlers, so they act on
 * the current order. Paying opens the payment screen, and cancelling asks for confirmation before
 * calling the presenter. Buying again makes one presenter call per detail line, and the code
 * button shows the order number as a QR image. Messages handed to the presenter carry this holder
 * as target, and handleMessage turns what values 1 and 2 into tagged EventBus events.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.ServiceOrderDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.OrderDetailsAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.vip.activity.OrderPaymentActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.jessyan.art.base.BaseHolder;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * Implements IView so it can be the target of presenter Messages; only handleMessage does
 * anything, and the other IView methods are empty.
 */
public class ServiceOrderItemHolder extends BaseHolder<OrderBean> implements IView {

    @BindView(R.id.item_product_order_name_tv)
    TextView item_product_order_name_tv;
    @BindView(R.id.item_product_order_status_tv)
    TextView item_product_order_status_tv;
    @BindView(R.id.item_product_order_status_iv)
    ImageView item_product_order_status_iv;
    @BindView(R.id.item_product_order_rv)
    RecyclerView item_product_order_rv;//商品列表RecyclerView
    @BindView(R.id.item_product_order_operating_ll)
    LinearLayout item_product_order_operating_ll;//订单操作区域
    @BindView(R.id.item_product_order_cancel_order_tv)
    TextView item_product_order_cancel_order_tv;//取消订单
    @BindView(R.id.item_product_order_pay_tv)
    TextView item_product_order_pay_tv;//去付款
    @BindView(R.id.item_product_order_scan_code_tv)
    TextView item_product_order_scan_code_tv;//出示订单二维码
    @BindView(R.id.item_product_order_confirm_receipt_tv)
    TextView item_product_order_confirm_receipt_tv;//确认收货
    @BindView(R.id.item_product_order_evaluation_tv)
    TextView item_product_order_evaluation_tv;//评价晒单
    @BindView(R.id.item_product_order_buy_again_tv)
    TextView item_product_order_buy_again_tv;//再次购买
    @BindView(R.id.item_product_order_num_tv)
    TextView item_product_order_num_tv;//共x件商品  实付
    @BindView(R.id.item_product_order_price_tv)
    TextView item_product_order_price_tv;

    /**
     * Used to start activities, inflate dialogs and resolve colours for as long as the holder
     * lives.
     */
    private Context mContext;

    /**
     * Presenter passed in by whoever builds the holder; it receives the cancel and add-to-cart
     * calls.
     */
    private ServiceOrderPresenter mPresenter;
    /**
     * Rebuilt on every setData, so the nested list shows the current order's lines.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    public ServiceOrderItemHolder(View itemView, Context context, ServiceOrderPresenter mPresenter) {
        super(itemView);
        mContext = context;
        this.mPresenter = mPresenter;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(final OrderBean mData, int position) {

        item_product_order_name_tv.setText(mData.getAllianceBusinessName());
        // Sums the count of every detail line. Each count is a string and must parse as a decimal
        // integer, or parseInt throws NumberFormatException. Counts "2" and "3" give 5, shown as
        // 共5件商品  实付:.
        int size = 0;
        for (int i = 0; i < mData.getOrderDetails().size(); i++) {
            size += Integer.parseInt(mData.getOrderDetails().get(i).getCount());
        }
        item_product_order_num_tv.setText("共" + size + "件商品" + "  实付:");
        item_product_order_price_tv.setText(mData.getRealityMoney());
        // Configuring the nested list and giving it a fresh adapter on each bind keeps a recycled
        // row from showing the previous order's lines.
        ArtUtils.configRecyclerView(item_product_order_rv, new LinearLayoutManager(mContext));
        orderDetailsAdapter = new OrderDetailsAdapter(mData.getOrderDetails(), mContext);
        item_product_order_rv.setAdapter(orderDetailsAdapter);

        // A view keeps one click listener, so re-binding replaces the old one, and each lambda
        // captures the current mData.
        item_product_order_cancel_order_tv.setOnClickListener(v -> {
            showCancelDialog(mData.getId());
        });

        // Opens the payment screen; price and discountPrice both carry the paid amount, and
        // productType, from and type are fixed strings.
        item_product_order_pay_tv.setOnClickListener(v -> {
            mContext.startActivity(
                    new Intent(mContext, OrderPaymentActivity.class)
                            .putExtra("productType", "0")
                            .putExtra("from", "orderListS")
                            .putExtra("price", mData.getRealityMoney())
                            .putExtra("discountPrice", mData.getRealityMoney())
                            .putExtra("sign", mData.getSign())
                            .putExtra("modeDistribution", mData.getModeDistribution())
                            .putExtra("orderId", mData.getId())
                            .putExtra("orderTime", mData.getOrderTime())
                            .putExtra("type", "1")
            );
        });

        // Makes one presenter add call per detail line, with the logged-in user's id and that
        // line's SKU, count and product id. An order with three lines yields three calls, each
        // with its own Message.
        item_product_order_buy_again_tv.setOnClickListener(v -> {
            for (int i = 0; i < mData.getOrderDetails().size(); i++) {
                mPresenter.add(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), mData.getOrderDetails().get(i).getSkuId(),
                        mData.getOrderDetails().get(i).getCount(), mData.getOrderDetails().get(i).getProductId());
            }
        });

        item_product_order_scan_code_tv.setOnClickListener(v -> {
            showQrCodeDialog(mData.getOrderNumber());
        });

        // Tapping any line of the nested list opens the details screen for the whole order; the
        // click arguments are ignored.
        orderDetailsAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                mContext.startActivity(new Intent(mContext, ServiceOrderDetailsActivity.class)
                        .putExtra("orderId", mData.getId()));
            }
        });


        // Status strings 0 to 3 share the awaiting-payment look with cancel and pay buttons.
        // Status 4 shows only the code button. Status 5 swaps the text label for the status image
        // and offers buy again. Status 6 shows a grey cancelled label and hides the whole
        // operating area rather than single buttons.
        switch (mData.getStatus()) {
            case "0":
            case "1":
            case "2":
            case "3":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("待付款");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.VISIBLE);
                item_product_order_pay_tv.setVisibility(View.VISIBLE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case"4":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("消费中");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff985a));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.VISIBLE);
                item_product_order_buy_again_tv.setVisibility(View.GONE);
                break;
            case"5":
                item_product_order_status_iv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.VISIBLE);
                item_product_order_cancel_order_tv.setVisibility(View.GONE);
                item_product_order_pay_tv.setVisibility(View.GONE);
                item_product_order_scan_code_tv.setVisibility(View.GONE);
                item_product_order_buy_again_tv.setVisibility(View.VISIBLE);
                break;
            case"6":
                item_product_order_status_tv.setVisibility(View.VISIBLE);
                item_product_order_status_tv.setText("已取消");
                item_product_order_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                item_product_order_status_iv.setVisibility(View.GONE);
                item_product_order_operating_ll.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Callback for Messages created with this holder as target, as in the cancel and buy-again
     * calls. what 1 shows a toast and posts UpDataOrder, and what 2 posts AddShoppingCart, each
     * using the same string as event and tag. what 0 and any other value do nothing.
     */
    @Override
    public void handleMessage(@NonNull Message message) {
        switch (message.what) {
            case 0:
                break;
            case 1://取消订单
                ArtUtils.makeText(mContext, "订单已取消");
                EventBus.getDefault().post("UpDataOrder", "UpDataOrder");
                break;
            case 2://添加购物车商品
                EventBus.getDefault().post("AddShoppingCart", "AddShoppingCart");
                break;
        }
    }


    /**
     * Reuses the hotline dialog layout with its texts replaced by a cancel prompt; only the
     * confirm button calls the presenter, and both buttons close the dialog.
     */
    private void showCancelDialog(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        // A back press or an outside tap also closes the dialog without cancelling the order.
        builder.setCancelable(true);

        TextView consumer_title_tv = (TextView) view.findViewById(R.id.consumer_title_tv);
        TextView consumer_hotline_tv = (TextView) view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView determine_tv = (TextView) view.findViewById(R.id.determine_tv);
        consumer_title_tv.setText("提示");
        consumer_hotline_tv.setText("确定取消？");
        determine_tv.setText("确定");
        final AlertDialog dialog = builder.create();
        determine_tv.setOnClickListener(v1 -> {
            // The toast and the refresh event come later from handleMessage, not from this click.
            mPresenter.cancelOrder(Message.obtain(this, "msg"), id);
            dialog.cancel();
        });
        cancel_tv.setOnClickListener(v12 -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Encodes the order number as a 480 by 480 pixel QR bitmap with no logo (the null argument).
     * The dialog has no button wired, so only a back press or an outside tap closes it.
     */
    private void showQrCodeDialog(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_qr_code, null);
        builder.setView(view);
        builder.setCancelable(true);
        ImageView dialog_qr_code_iv = (ImageView) view.findViewById(R.id.dialog_qr_code_iv);
        int width = 480;
        int height = 480;
        Bitmap input = CodeCreator.createQRCode(number, width, height, null);
        dialog_qr_code_iv.setImageBitmap(input);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
