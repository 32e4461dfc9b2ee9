/*
 * Lets a franchisee search its service orders by service name or by order number, and shows the
 * results as pages in a pull-to-refresh list. Every search trigger calls the presenter's
 * getSearchOrder with the shared page counter and the three query fields: the keyboard search key,
 * a pick in the type popup, pull-to-refresh, load-more and the "UpDataOrder" event. Results come
 * back through handleMessage, which replaces the list when page is 1 and appends to it otherwise.
 * A scan result is stored in orderNumber and sent to verifyOrder; a valid service package then
 * opens a dialog that sends the number of uses to ewmCoupons.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.FranchiseeServiceOrderAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.UpPopupWindowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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
 * 全部订单搜索
 */
public class FranchiseeServiceOrderSearchActivity extends BaseActivity<FranchiseeServiceOrderPresenter> implements IView,View.OnClickListener {

    @BindView(R.id.service_order_search_type_tv)
    TextView service_order_search_type_tv;
    @BindView(R.id.service_order_search_input_edt)
    EditText service_order_search_input_edt;
    @BindView(R.id.service_order_search_cancel_tv)
    TextView service_order_search_cancel_tv;

    @BindView(R.id.fragment_service_order_srl)
    SmartRefreshLayout fragment_service_order_srl;
    @BindView(R.id.fragment_service_order_rv)
    RecyclerView fragment_service_order_rv;

    /**
     * The adapter is built over this same list, so clearing or adding here and then calling
     * notifyDataSetChanged updates the screen. Item clicks also index into it by position.
     */
    private List<OrderBean> mData =new ArrayList<>();
    private FranchiseeServiceOrderAdapter serviceOrderAdapter;
    private UpPopupWindowView menuOption;


    /**
     * Picks which query field the typed text fills: "1" fills productName, "2" fills
     * allianceBusinessName and anything else fills orderNumber. The popup sets it to "1" or "3".
     */
    private String type = "1";
    /**
     * All three query fields are sent on every search, including refresh and load-more. The popup
     * blanks them whenever the type changes, so normally only the field for the current type holds
     * text.
     */
    private String allianceBusinessId="";
    private String allianceBusinessName="";
    private String productName="";
    private String orderNumber="";

    // 当前分页页码
    private int page = 1;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_franchisee_service_order_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Every presenter call in this screen sends this id, so it must be passed in the launching
        // intent.
        allianceBusinessId = getIntent().getStringExtra("allianceBusinessId");

        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(this));
        // The presenter is passed to the adapter, so the adapter can make its own requests that
        // are answered through this view.
        serviceOrderAdapter = new FranchiseeServiceOrderAdapter(mData,this,mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);

        initListener();

    }
    /**
     * Runs once from initData, after the adapter exists, because it registers the item click
     * listener on that adapter.
     */
    private void initListener(){

        service_order_search_type_tv.setOnClickListener(this);
        service_order_search_cancel_tv.setOnClickListener(this);

        // 订单列表点击进入订单详情
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {

                // Opens the detail screen for the tapped order, reading the id from mData at the
                // clicked position.
                startActivity(new Intent(FranchiseeServiceOrderSearchActivity.this,FranchiseeOrderServiceDetailsActivity.class).putExtra("orderId",mData.get(position).getId()));

            }
        });


        // 下拉刷新、上拉加载
        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 上拉加载，页码++
                page++;
                // Requests the next page with the current query. If that page turns out empty,
                // handleMessage or showMessage takes page back down.
                mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 下拉刷新，页码重置为1
                page = 1;
                // Requests page 1 again, so handleMessage clears the old list before adding the
                // new results.
                mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);
            }
        });

        service_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    // Empty text starts no search, but the keyboard is still hidden and the action
                    // is still consumed.
                    if (service_order_search_input_edt.getText().toString() != null && !service_order_search_input_edt.getText().toString().equals("")){
                        if (type.equals("1")){
                            productName = service_order_search_input_edt.getText().toString();
                        }else if (type.equals("2")){
                            allianceBusinessName = service_order_search_input_edt.getText().toString();
                        }else {
                            orderNumber = service_order_search_input_edt.getText().toString();
                        }
                        page = 1;
                        // A new query always starts at page 1, so the previous results are
                        // replaced rather than appended to.
                        mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);
                    }

                    return true;
                }
                return false;
            }
        });

    }

    // 更新订单列表
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String o) {

        // Reloads the first page with the current query whenever the "UpDataOrder" event is
        // posted.
        page = 1;
        mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Ends whichever gesture is still running before showing the text. A failed load-more also
        // undoes the page increment, so the same page is asked for again next time.
        Preconditions.checkNotNull(message);
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing){
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading){
            fragment_service_order_srl.finishLoadMore();
            if (page != 1){
                page--;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // When what is 0, obj is the order page. When it is 1, a coupon was used. When it is 2,
        // obj is the verify result for a scanned code. Otherwise obj is a text to show as a toast.
        switch (message.what){
            case 500:
                ArtUtils.makeText(this, (String) message.obj);
                break;
            case 0:
                // Both checks run because the request may have come from either gesture. They
                // leave the layout alone when the search came from the keyboard or the popup.
                if (fragment_service_order_srl.getState() == RefreshState.Refreshing){
                    fragment_service_order_srl.finishRefresh();
                }
                if (fragment_service_order_srl.getState() == RefreshState.Loading){
                    fragment_service_order_srl.finishLoadMore();
                }

                // Page 1 means a new search or a refresh, so the old rows are dropped. Later pages
                // are appended.
                if (page == 1){
                    mData.clear();
                }
                List<OrderBean> orderList = (List<OrderBean>) message.obj;
                // For example, if load-more raises page to 3 and gets no rows, page goes back to
                // 2, so the next load-more asks for 3 again.
                if (orderList == null || orderList.size() == 0){
                    if (page != 1){
                        page--;
                    }
                }

                // A null list still refreshes the adapter, so a first page with no rows shows an
                // empty list.
                if (orderList != null){
                    mData.addAll(orderList);
                }
                serviceOrderAdapter.notifyDataSetChanged();

                break;
            case 1:
                ArtUtils.makeText(this, "扫码验券成功");
                page = 1;
                // After a coupon is used, the first page is reloaded through getProductOrder with
                // the current type instead of the search query.
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",type,page+"");
                break;
            case 2:

                VerifyOrderBean verifyOrderBean = (VerifyOrderBean) message.obj;
                // Only type "1" opens the usage dialog. Verify "1" means the scan passed, and "2"
                // and "3" are reported as failures. Any other type asks the user to scan a service
                // package code.
                if (verifyOrderBean.getType().equals("1")){
                    switch (verifyOrderBean.getVerify()){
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
                }else {
                    ArtUtils.makeText(this, "请扫描服务套餐二维码");
                }

                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */

        if (requestCode == 258) {
            // Results for request code 258 are handled here only when the result is OK.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //取出扫描结果并验证订单
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // The scanned content replaces orderNumber, so ewmCoupons in the dialog and
                    // any later search both use this value.
                    orderNumber = bundle.getString("codedContent");
                    // An empty or missing scan value sends no verify request.
                    if (orderNumber != null && !orderNumber.equals("")){
                        mPresenter.verifyOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),orderNumber,allianceBusinessId);
                    }

                } else {
                    ArtUtils.makeText(this, "解析二维码失败");
                }
            }
        }
    }

    @Override
    public FranchiseeServiceOrderPresenter obtainPresenter() {
        return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }


    /**
     * Builds and shows a cancelable dialog. OK sends the typed number of uses for orderNumber, and
     * cancel only dismisses it.
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean ){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);

        builder.setCancelable(true);

        TextView msgTv = (TextView) view.findViewById(R.id.dialog_service_scan_msg_tv);
        EditText editText = (EditText) view.findViewById(R.id.dialog_service_scan_times_edt);

        Button cancelBtn = (Button) view.findViewById(R.id.dialog_service_scan_cancel_btn);
        Button okBtn = (Button) view.findViewById(R.id.dialog_service_scan_ok_btn);

        // For example, total 10, used 3 and remaining 7 show as "总共10次，已使用3次，剩余7次".
        msgTv.setText("总共"+verifyOrderBean.getTotalNumber()+"次，已使用"+verifyOrderBean.getUseNumber()+"次，剩余"+verifyOrderBean.getResidueNumber()+"次");

        AlertDialog dialog = builder.create();
        dialog.show();

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String editTextString = editText.getText().toString().trim();
                // A blank entry keeps the dialog open and shows a toast. Only a non-blank entry is
                // sent and closes the dialog.
                if (editTextString != null && !editTextString.equals("")){

                    mPresenter.ewmCoupons(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),orderNumber,editTextString);
                    dialog.dismiss();

                }else {
                    ArtUtils.makeText(FranchiseeServiceOrderSearchActivity.this, "请填写服务次数");
                }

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
     * Builds a new popup on each tap of the type label and shows it below that label. Each option
     * resets all query fields before applying its own type.
     */
    private void initmenuOption(View view) {
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_option);
        View view1 = View.inflate(this, R.layout.pupop_wondows_option, null);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Switches the window to immersive mode with the navigation bar hidden while the popup is
        // open.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        this.getWindow().setAttributes(lp);

        menuOption.setContentView(view1);
        menuOption.setFocusable(false);
        TextView tv_goods = (TextView) view1.findViewById(R.id.pupop_wondows_goods_tv);
        TextView mTvMaterial = (TextView) view1.findViewById(R.id.pupop_wondows_material_tv);

        tv_goods.setText("服务");
        mTvMaterial.setText("订单号");

        tv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three fields are blanked first, so text left from the other search type is
                // not sent along.
                type="1";
                allianceBusinessName="";
                productName="";
                orderNumber="";
                service_order_search_type_tv.setText("服务");
                service_order_search_input_edt.setHint("搜索服务");

                // Text already in the box is searched at once under the new type. If the box is
                // empty, nothing is requested.
                productName = service_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")){

                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);

                }

                menuOption.dismiss();

            }
        });
        mTvMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same steps as the service option, but the typed text fills orderNumber under
                // type "3".
                type="3";
                allianceBusinessName="";
                productName="";
                orderNumber="";
                service_order_search_type_tv.setText("订单号");
                service_order_search_input_edt.setHint("搜索订单号");

                orderNumber = service_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")){

                    page = 1;
                    mPresenter.getSearchOrder(Message.obtain(FranchiseeServiceOrderSearchActivity.this, "msg"),allianceBusinessId,"1",page+"",productName,orderNumber,allianceBusinessName);

                }

                menuOption.dismiss();

            }
        });

        // Lets a touch outside the popup dismiss it, because the popup is not focusable.
        menuOption.setOutsideTouchable(true);

        //设置在控件下方（偏移）
        menuOption.showDown(view);

    }


    @Override
    public void onClick(View v) {

        // Only the cancel and type labels are registered with this listener in initListener.
        switch (v.getId()){

            case R.id.service_order_search_cancel_tv:
                finish();
                break;
            case R.id.service_order_search_type_tv:

                initmenuOption(v);

                break;

        }

    }

}
