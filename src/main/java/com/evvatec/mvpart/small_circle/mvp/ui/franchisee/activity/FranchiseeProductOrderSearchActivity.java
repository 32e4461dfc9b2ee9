/*
 * Searches a franchisee's product orders by one chosen criterion and shows the paged results in a
 * pull-to-refresh list; it also verifies and redeems orders from scanned QR codes. Every query
 * goes through mPresenter.getSearchOrder with the shared fields allianceBusinessId, page,
 * productName, orderNumber and allianceBusinessName. Results come back to handleMessage, which
 * ends the refresh or load-more state and fills mData for the adapter. The "ScanCodePro" event
 * starts a scan only when type is "3"; the scanned code is stored in orderNumber and verified, and
 * once confirmed in a dialog it is redeemed through ewmCoupons, after which the list reloads.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.FranchiseeProductOrderAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.UpPopupWindowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

/**
 * 搜索商品订单
 */
@SuppressLint("NonConstantResourceId")
public class FranchiseeProductOrderSearchActivity extends BaseActivity<FranchiseeProductOrderPresenter> implements IView, View.OnClickListener
{

    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;
    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;
    @BindView(R.id.product_order_search_type_tv)
    TextView product_order_search_type_tv;
    @BindView(R.id.product_order_search_input_edt)
    EditText product_order_search_input_edt;
    @BindView(R.id.product_order_search_cancel_tv)
    TextView product_order_search_cancel_tv;

    /**
     * Backing list shared with the adapter, which reads it by position. It is cleared only when a
     * response for page 1 arrives and is appended to otherwise.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private FranchiseeProductOrderAdapter productOrderAdapter;
    private UpPopupWindowView menuOption;


    //1商品名称搜索2员工名称3订单号搜索
    private String type = "1";


    /**
     * Taken from the launching Intent in initData and passed unchanged to every search,
     * verification and detail screen. getStringExtra returns null when the extra is absent, which
     * replaces this empty default.
     */
    private String allianceBusinessId = "";
    //员工名称
    private String allianceBusinessName = "";
    //商品名称
    private String productName = "";
    // 订单号
    private String orderNumber = "";

    /**
     * One-based page of the current search. Every new search resets it to 1, each load-more raises
     * it before the request, and it is lowered again when that page comes back empty or fails. For
     * example, at page 3 an empty response sets it back to 2, so the next load-more asks for page
     * 3 again.
     */
    private int page = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_franchisee_product_order_search;

    }


    /**
     * Must run after the views are bound. The adapter created here has to exist before
     * initListener attaches its item-click listener.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(this));
        productOrderAdapter = new FranchiseeProductOrderAdapter(mData, this, mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);

        initListener();
    }

    private void initListener() {
        product_order_search_type_tv.setOnClickListener(this);
        product_order_search_cancel_tv.setOnClickListener(this);
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Reads the tapped order from mData by position, so mData must stay the same list
                // the adapter draws from.
                startActivity(new Intent(FranchiseeProductOrderSearchActivity.this, FranchiseeOrderProductDetailsActivity.class).putExtra("orderId", mData.get(position).getId()).putExtra("allianceBusinessId", allianceBusinessId).putExtra("modeDistribution", mData.get(position).getModeDistribution()));

            }
        });
        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; handleMessage or showMessage lower it again if this
                // page turns out empty or the call fails.
                page++;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
            }
        });

        product_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false,
                // so the editor handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // Empty input sends no request but still returns true, so the search key then
                    // only hides the keyboard. The text goes into the field that matches type
                    // while the other two keep their values, which is why the menu handlers clear
                    // all three when the mode changes.
                    if (product_order_search_input_edt.getText().toString() != null && !product_order_search_input_edt.getText().toString().equals("")) {
                        if (type.equals("1")) {//商品名称
                            productName = product_order_search_input_edt.getText().toString();
                        } else if (type.equals("2")) {
                            allianceBusinessName = product_order_search_input_edt.getText().toString();
                        } else {
                            orderNumber = product_order_search_input_edt.getText().toString();
                        }

                        page = 1;
                        mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    // tag 监听刷新订单列表
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String value) {
        // Reloads page 1 with the current criteria whenever an event tagged "UpDataOrder" is
        // posted; the event's value is ignored.
        page = 1;
        mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
    }

    @Override
    public FranchiseeProductOrderPresenter obtainPresenter() {
        return new FranchiseeProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Ends whichever of refresh or load-more is running. For a load-more it also steps page back
     * so the same page is requested next time; page 1 is never lowered, so page stays at least 1.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_product_order_srl.finishRefresh();
        }
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            if (page != 1) {
                page -= 1;
            }
            fragment_product_order_srl.finishLoadMore();
        }


        ArtUtils.snackbarText(message);

    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

            // Search result. The spinner state is closed first; then page 1 replaces the list
            // while later pages append. An empty or null later page undoes the earlier page++. A
            // null list adds nothing, but the adapter is still notified.
            case 0:
                if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_order_srl.finishRefresh();
                }
                if (fragment_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_product_order_srl.finishLoadMore();
                }

                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> data = (List<OrderBean>) message.obj;
                if (data == null || data.size() == 0) {
                    if (page != 1) {
                        page -= 1;
                    }
                }
                if (data != null) {
                    mData.addAll(data);
                }
                productOrderAdapter.notifyDataSetChanged();
                break;

            // After a successful redemption the list reloads from page 1, so the order's new state
            // is shown.
            case 2:
                ArtUtils.makeText(this, "扫码验券成功");
                page = 1;
                mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
                break;
            case 500:
                ArtUtils.makeText(this, (String) message.obj);
                break;
            // Verification result. Only type "0" goes on: verify "1" opens the confirm dialog, "2"
            // and "3" show messages, and any other value does nothing. Any other type asks the
            // user to scan a product code.
            case 3:
                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                if (verifyOrderBean.getType().equals("0")) {
                    switch (verifyOrderBean.getVerify()) {
                        case "1":
                            setServiceScanDialog(verifyOrderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(this, "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(this, "服务次数已用完");
                            break;
                    }
                } else {
                    ArtUtils.makeText(this, "请扫描商品二维码");
                }
                break;
        }
    }

    // tag 监听 ScanCodePro
    @Subscriber(tag = "ScanCodePro")
    public void scanCode(String vlaue) {
        // A scan starts only in order-number mode; in the other modes the event is ignored.
        if ("3".equals(type)) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 0x102);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the request code used above. A cancelled scan or a result with no extras is
        // dropped without a message, while a null Intent shows a parse-failure message.
        if (requestCode == 0x102) {
            if (resultCode == RESULT_OK) {
                Bundle bundle;
                if (data != null) {
                    bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                } else {
                    ArtUtils.makeText(this, "解析二维码失败");
                    return;
                }
                // The scanned content overwrites orderNumber, which the confirm dialog later
                // redeems, so it also becomes the order-number criterion for later searches and
                // refreshes. An empty or missing code sends nothing.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    mPresenter.verifyOrder(Message.obtain(this, "msg"), orderNumber, allianceBusinessId);
                }
            }

        }
    }

    /**
     * Confirmation dialog for a verified order. OK redeems the order whose number is in
     * orderNumber at the moment of the click, and the result returns to handleMessage. Cancel or a
     * back press only closes the dialog.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_product_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        Button cancelBtn = view
                .findViewById(R.id.dialog_product_scan_cancel_btn);
        Button okBtn = view.findViewById(R.id.dialog_product_scan_ok_btn);
        final AlertDialog dialog = builder.create();
        dialog.show();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.ewmCoupons(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), orderNumber);

                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Builds a new popup below the tapped type label on every tap, offering product mode or
     * order-number mode.
     */
    private void initmenuOption(View view) {
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);


        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View menuView = View.inflate(this, R.layout.pupop_wondows_option, null);

        // Hides the navigation bar in immersive mode by changing the window attributes before the
        // popup is shown.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().setAttributes(params);

        menuOption.setContentView(menuView);
        menuOption.setFocusable(false);
        TextView goods = menuView.findViewById(R.id.pupop_wondows_goods_tv);
        TextView material = menuView.findViewById(R.id.pupop_wondows_material_tv);
        goods.setText("商品");
        material.setText("订单号");

        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching mode clears all three criteria, then reuses whatever text is already
                // in the box as the new criterion. A search runs at once only if that text is
                // non-empty; otherwise the list keeps the old results until the next search.
                type = "1";

                allianceBusinessName = "";
                productName = "";
                orderNumber = "";

                product_order_search_type_tv.setText("商品");
                product_order_search_input_edt.setHint("搜索商品");
                productName = product_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {

                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
                }


                menuOption.dismiss();
            }
        });


        material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the product choice but selects order-number mode, which also lets the
                // "ScanCodePro" event start a scan.
                type = "3";

                allianceBusinessName = "";
                productName = "";
                orderNumber = "";

                product_order_search_type_tv.setText("订单号");
                product_order_search_input_edt.setHint("搜索订单号");
                orderNumber = product_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {

                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeProductOrderSearchActivity.this, "msg"), allianceBusinessId, "0", "" + page, productName, orderNumber, allianceBusinessName);
                }
                menuOption.dismiss();
            }
        });

        menuOption.setOutsideTouchable(true);
        menuOption.showDown(view);


    }

    @Override
    public void onClick(View v) {
        // Cancel closes the screen; the type label opens the mode popup anchored to itself.
        switch (v.getId()) {
            case R.id.product_order_search_cancel_tv:
                finish();
                break;
            case R.id.product_order_search_type_tv:
                initmenuOption(v);
                break;
        }
    }
}
