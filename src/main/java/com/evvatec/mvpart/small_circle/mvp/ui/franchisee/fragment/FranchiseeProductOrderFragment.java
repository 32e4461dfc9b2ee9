/*
 * Shows a paged list of product orders for one alliance business, filtered by type, with
 * pull-to-refresh and load-more. It also lets the user scan a QR code to verify and then redeem an
 * order. initData builds the adapter over mData and asks the presenter for page 1. Replies come
 * back through handleMessage by what code: 0 carries a page of orders, 2 confirms a redemption, 3
 * carries a verification result, and 500 carries text. The page counter is shared by refresh,
 * load-more, event reloads and the rollback in showMessage and handleMessage. Scanning runs in
 * this order: ScanCodePro event, scanner result, verifyOrder, confirm dialog, ewmCoupons, then a
 * reload of page 1.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderProductDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.FranchiseeProductOrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class FranchiseeProductOrderFragment extends BaseFragment<FranchiseeProductOrderPresenter> implements IView {

    // request code for the QR code scanner
    private static final int ZXINGCODE = 258;

    @BindView(R.id.fragment_franchisee_product_order_srl)
    SmartRefreshLayout fragment_franchisee_product_order_srl;
    @BindView(R.id.fragment_franchisee_product_order_rv)
    RecyclerView fragment_franchisee_product_order_rv;

    /**
     * Rows shown by the adapter; the fragment changes this list in place, clearing it for page 1
     * and appending later pages, then calls notifyDataSetChanged.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private FranchiseeProductOrderAdapter productOrderAdapter;
    /**
     * Sent as the filter on every getProductOrder call; only an instance whose type is "3" reacts
     * to the scan event.
     */
    private String type;
    private String allianceBusinessId;
    //添加一个全局字段每次携带订单号
    private String orderNumber = "";
    /**
     * One-based page number, sent as a string; it is raised before a load-more and lowered again
     * when that load fails or comes back empty, but it never drops below 1.
     */
    private int page = 1;

    /**
     * Both values are stored with putSerializable and read back in initData with getString, which
     * works because they are Strings.
     */
    public static FranchiseeProductOrderFragment newInstance(String type, String allianceBusinessId) {
        FranchiseeProductOrderFragment fragment = new FranchiseeProductOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("allianceBusinessId", allianceBusinessId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_franchisee_product_order, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getArguments is dereferenced without a check, so the fragment must be created through
        // newInstance.
        type = getArguments().getString("type");
        allianceBusinessId = getArguments().getString("allianceBusinessId");
        ArtUtils.configRecyclerView(fragment_franchisee_product_order_rv, new LinearLayoutManager(getContext()));
        // The adapter receives mPresenter so each row holder can call the same presenter this
        // screen uses.
        productOrderAdapter = new FranchiseeProductOrderAdapter(mData, getContext(), mPresenter);
        fragment_franchisee_product_order_rv.setAdapter(productOrderAdapter);

        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "0", type,page+"");
        // Must run after the adapter is created, because it attaches the item click listener to
        // productOrderAdapter.
        initListener();
    }

    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, so it relies on mData matching what the adapter
                // is showing.
                startActivity(new Intent(getContext(), FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", mData.get(position).getId()).putExtra("modeDistribution", mData.get(position).getModeDistribution()));
            }
        });

        //刷新
        fragment_franchisee_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: on page 2 a load-more sends "3"; if that page is empty, handleMessage
                // lowers page back to 2, so the next load-more asks for "3" again.
                page += 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type,page+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type,page+"");
            }
        });
    }

    /**
     * Any post on this tag reloads from page 1; the value itself is ignored.
     */
    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void upDataFranchiseeOrder(String value) {

        page = 1;
        mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type,page+"");

    }

    @Override
    public FranchiseeProductOrderPresenter obtainPresenter() {
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        // Stops whichever animation is running and, during a load-more, undoes the page increment
        // so a retry asks for the same page. For example, page 4 falls back to 3, while page 1
        // stays 1.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        if (fragment_franchisee_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_franchisee_product_order_srl.finishRefresh();
        }
        if (fragment_franchisee_product_order_srl.getState() == RefreshState.Loading) {
            fragment_franchisee_product_order_srl.finishLoadMore();
            if (page != 1) {
                page -= 1;
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (fragment_franchisee_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_franchisee_product_order_srl.finishRefresh();
                }
                if (fragment_franchisee_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_franchisee_product_order_srl.finishLoadMore();
                }

                // A page-1 reply replaces the list; later pages are appended to it.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> beans = (List<OrderBean>) message.obj;
                // A null or empty later page means nothing more came back, so page steps back one.
                // An empty page-1 reply just leaves the list cleared.
                if (beans==null||beans.size()==0){
                    if (page!=1){
                        page-=1;
                    }
                }
                if (beans != null) {
                    mData.addAll(beans);
                }
                productOrderAdapter.notifyDataSetChanged();
                break;
            //扫码兑换服务成功
            case 2:
                // After a successful redemption the list is reloaded from page 1.
                ArtUtils.makeText(getContext(), "扫码验券成功");
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), allianceBusinessId, "0", type,page+"");
                break;
            case 500:
                ArtUtils.makeText(getContext(), (String) message.obj);
                break;
            case 3:
                // Only a type of "0" is handled further; any other type shows a prompt to scan a
                // product code. A verify value of "1" opens the confirm dialog, "2" and "3" show
                // failure text, and any other value does nothing.
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                if (verifyOrderBean.getType().equals("0")) {
                    switch (verifyOrderBean.getVerify()) {
                        case "1":
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(getContext(), "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(getContext(), "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(getContext(), "请扫描商品二维码");
                }
                break;
        }
    }

    @Subscriber(tag = "ScanCodePro")
    public void scanCode(String vlaue) {

        // Instances whose type is not "3" ignore the scan request.
        if ("3".equals(type)) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(intent, ZXINGCODE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner launched with ZXINGCODE are handled; a cancelled scan is
        // skipped silently.
        if (requestCode == ZXINGCODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //返回的文本内容
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Kept in a field because the confirm dialog later sends this same number to
                // ewmCoupons; a null or empty result sends no verify request.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    mPresenter.verifyOrder(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), orderNumber, allianceBusinessId);
                }
            } else {
                // Reached when the scanner returns OK but no Intent.
                ArtUtils.makeText(getContext(), "解析二维码失败");
            }
        }
    }


    /**
     * The confirm button sends the last scanned orderNumber to ewmCoupons and closes the dialog;
     * its result arrives as what 2. The cancel button only closes the dialog.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button dialog_product_scan_cancel_btn = view.findViewById(R.id.dialog_product_scan_cancel_btn);
        Button dialog_product_scan_ok_btn = view.findViewById(R.id.dialog_product_scan_ok_btn);
        // The dialog is created before the listeners are attached so both buttons can dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog_product_scan_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.ewmCoupons(Message.obtain(FranchiseeProductOrderFragment.this, "msg"), orderNumber);
                dialog.dismiss();
            }
        });
        dialog_product_scan_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * List data reaches this screen through handleMessage, not setData; showLoading and
     * hideLoading are empty too, so progress shows only through the refresh layout.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
