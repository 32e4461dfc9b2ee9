/*
 * Shows a searchable, paged list of service orders. The user picks which field to search from a
 * popup under the type label, types text and presses the keyboard's search key. Each search calls
 * the presenter's orderSearch with the user id, the page number and all three filter strings.
 * Results arrive through handleMessage, which replaces the list for page 1 and appends for later
 * pages. Pull-to-refresh, load-more and two event-bus subscribers re-run the same query. The
 * shared page counter is raised before a load-more and lowered again when that load returns
 * nothing or ends in showMessage.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ServiceOrderAdapter;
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
 * 服务订单-搜索入口
 */
public class ServiceOrderSearchActivity extends BaseActivity<ServiceOrderPresenter> implements IView , View.OnClickListener {
    /**
     * Backing list handed to the adapter and indexed by the item click handler, so it is cleared
     * and appended in place rather than replaced.
     */
    private List<OrderBean> mData= new ArrayList<>();
    private ServiceOrderAdapter serviceOrderAdapter;
    /**
     * Chooses which filter the typed text fills: "1" sets productName, "2" sets
     * allianceBusinessName, and any other value sets orderNumber. It starts at "1".
     */
    private String type = "1";
    /**
     * The three filters are passed together on every orderSearch call. The popup handlers reset
     * all of them to empty before filling the one for the chosen type.
     */
    private String allianceBusinessName = "";
    private String productName = "";
    private String orderNumber = "";
    /**
     * One-based page number. It is reset to 1 by new searches, refreshes and the UpDataOrder
     * event, and is incremented by load-more.
     */
    private int page = 1;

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
     * Rebuilt every time the type label is tapped.
     */
    private UpPopupWindowView menuOption;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_order_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before initListener runs, because initListener attaches the item
        // click listener to it.
        ArtUtils.configRecyclerView(fragment_service_order_rv, new LinearLayoutManager(this));
        serviceOrderAdapter = new ServiceOrderAdapter(mData,this,mPresenter);
        fragment_service_order_rv.setAdapter(serviceOrderAdapter);
        initListener();

    }

    private void initListener(){
        service_order_search_type_tv.setOnClickListener(this);
        service_order_search_cancel_tv.setOnClickListener(this);
        serviceOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // position indexes mData directly, which works because the adapter was built over
                // this same list.
                startActivity(new Intent(ServiceOrderSearchActivity.this, ServiceOrderDetailsActivity.class)
                        .putExtra("orderId",mData.get(position).getId())
                        .putExtra("modeDistribution","0"));
            }
        });

        fragment_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the next page is fetched. If page 3 comes back
                // empty, handleMessage lowers the counter back to 2.
                page++;
                mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleMessage clear mData before adding the fresh results.
                page = 1;
                mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);

            }
        });
        //软键盘搜索
        service_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    // toString never returns null, so in effect only empty input is skipped. The
                    // action is still consumed, but no request is sent.
                    if (service_order_search_input_edt.getText().toString() != null && !service_order_search_input_edt.getText().toString().equals("")){
                        if (type.equals("1")){
                            productName = service_order_search_input_edt.getText().toString();
                        }else if (type.equals("2")){
                            allianceBusinessName = service_order_search_input_edt.getText().toString();
                        }else {
                            orderNumber = service_order_search_input_edt.getText().toString();
                        }
                        // A new term restarts at page 1, so the results replace the list instead
                        // of being appended.
                        page = 1;
                        mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * On an event tagged UpDataOrder, reloads from page 1 with the current filters.
     */
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String sta) {
        page = 1;
        mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);
    }

    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String sta) {
        // Runs on an event tagged AddShoppingCart and only shows a toast.
        ArtUtils.makeText(this, "加入购物车成功");
    }


    @Override
    public ServiceOrderPresenter obtainPresenter() {
        return new ServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any message is treated as the end of the pending request: the spinners are stopped and the
     * snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_service_order_srl.finishRefresh();
        }
        if (fragment_service_order_srl.getState() == RefreshState.Loading) {
            fragment_service_order_srl.finishLoadMore();
            // Undoes load-more's increment. For example, a failed fetch of page 3 sets page back
            // to 2, so the next pull asks for 3 again.
            if (page != 1){
                page = page -1;
            }
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Only messages whose what equals 3 are handled; all others are ignored.
        if (message.what == 3) {
            if (fragment_service_order_srl.getState() == RefreshState.Refreshing) {
                fragment_service_order_srl.finishRefresh();
            }
            if (fragment_service_order_srl.getState() == RefreshState.Loading) {
                fragment_service_order_srl.finishLoadMore();
            }
            // Page 1 means a new search or a refresh, so the old rows are dropped before the new
            // ones are added.
            if (page == 1){
                mData.clear();
            }
            List<OrderBean> list = (List<OrderBean>) message.obj;
            // An empty or null result past the first page rolls the counter back. For example, an
            // empty page 4 leaves page at 3 for the next load-more.
            if (list == null || list.size() == 0){
                if (page != 1){
                    page = page -1;
                }
            }
            if (list != null){
                mData.addAll(list);
            }
            // Runs even when list is null, so a cleared page-1 list is redrawn as empty.
            serviceOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds a new popup with three options. Every option sets type, the label text and
     * the input hint, and clears all three filters. It then copies the current input into the
     * chosen filter, searches from page 1 if that text is non-empty, and dismisses the popup.
     */
    private void initmenuOption(View clickView) {
        clickView.measure(0, 0);
        int[] location = new int[2];
        clickView.getLocationOnScreen(location);//获取在屏幕上的绝对坐标
        menuOption = new UpPopupWindowView(this,R.layout.pupop_wondows_order_search);
        // 一个自定义的布局，作为显示的内容
        View contentView = View.inflate(this, R.layout.pupop_wondows_order_search, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Immersive mode with the navigation bar hidden is applied to the window before the popup
        // appears.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        menuOption.setContentView(contentView);
        // The popup does not take focus. Outside touches are enabled further down so a tap
        // elsewhere can close it.
        menuOption.setFocusable(false);
        TextView pupop_wondows_order_goods_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_goods_tv);
        TextView pupop_wondows_order_store_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_store_tv);
        TextView pupop_wondows_order_number_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_number_tv);
        pupop_wondows_order_goods_tv.setText("服务");
        pupop_wondows_order_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all three filters before filling productName means the search filters
                // on product name only.
                type = "1";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                service_order_search_type_tv.setText("服务");
                service_order_search_input_edt.setHint("搜索服务");
                productName = service_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")){
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);
                }

                menuOption.dismiss();
            }
        });
        pupop_wondows_order_store_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the first option, but the input fills allianceBusinessName.
                type = "2";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                service_order_search_type_tv.setText("商铺");
                service_order_search_input_edt.setHint("搜索商铺");
                allianceBusinessName = service_order_search_input_edt.getText().toString();
                if (allianceBusinessName != null && !allianceBusinessName.equals("")){
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);
                }

                menuOption.dismiss();
            }
        });
        pupop_wondows_order_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, but the input fills orderNumber.
                type = "3";
                allianceBusinessName = "";
                productName = "";
                orderNumber = "";
                service_order_search_type_tv.setText("订单号");
                service_order_search_input_edt.setHint("搜索订单号");
                orderNumber = service_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")){
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ServiceOrderSearchActivity.this,"msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),page+"",allianceBusinessName,productName,orderNumber);
                }
                menuOption.dismiss();
            }
        });
        menuOption.setOutsideTouchable(true);
        menuOption.showDown(clickView);
    }


    @Override
    public void onClick(View v) {
        // Only the two header views registered in initListener reach this switch: the type label
        // opens the popup and cancel closes the screen.
        switch (v.getId()) {
            case R.id.service_order_search_type_tv:
                initmenuOption(v);
                break;
            case R.id.service_order_search_cancel_tv:
                finish();
                break;

        }
    }
}
