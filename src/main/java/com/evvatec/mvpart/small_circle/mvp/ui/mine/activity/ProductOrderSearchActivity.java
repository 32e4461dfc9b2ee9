/*
 * Searches the logged-in user's product orders by one criterion (product name, shop name or order
 * number) and lists the results page by page. Tapping the type label opens a popup that sets
 * `type` and clears all three criteria. The keyboard's search action, a popup pick made with text
 * already typed, pull-to-refresh, load-more and the UpDataOrder event all call the presenter's
 * orderSearch with the current page and criteria. The reply arrives in handleMessage, which
 * appends to mData (clearing it first on page 1) and refreshes the adapter; showMessage ends any
 * pending refresh or load. `page` is shared by all these paths and is stepped back when a later
 * page fails or comes back empty.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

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
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.ProductOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.ProductOrderAdapter;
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
 * 订单搜索
 */
public class ProductOrderSearchActivity extends BaseActivity<ProductOrderPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.product_order_search_type_tv)
    TextView product_order_search_type_tv;

    @BindView(R.id.product_order_search_input_edt)
    EditText product_order_search_input_edt;

    @BindView(R.id.product_order_search_cancel_tv)
    TextView product_order_search_cancel_tv;

    @BindView(R.id.fragment_product_order_srl)
    SmartRefreshLayout fragment_product_order_srl;
    @BindView(R.id.fragment_product_order_rv)
    RecyclerView fragment_product_order_rv;

    /**
     * Owned by the activity and handed to the adapter, so it is changed in place and never
     * replaced; item clicks index into it by adapter position.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private ProductOrderAdapter productOrderAdapter;


    private UpPopupWindowView menuOption;


    /**
     * Selected criterion: "1" product name, "2" shop name, anything else order number; it decides
     * which of the three fields below receives the search box text. At most the field matching
     * this type is non-empty, because a popup pick clears all three before filling one.
     */
    private String type = "1";
    /**
     * 商铺名
     */
    private String allianceBusinessName = "";

    /**
     * 商品名
     */
    private String productName = "";
    /**
     * 订单号
     */
    private String orderNumber = "";

    /**
     * 1-based page sent to the presenter as a string; every new search or refresh resets it to 1,
     * and load-more advances it.
     */
    private int page = 1;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_order_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArtUtils.configRecyclerView(fragment_product_order_rv, new LinearLayoutManager(this));
        // The adapter must exist before initListener runs, because that method registers the item
        // click listener on it.
        productOrderAdapter = new ProductOrderAdapter(mData, this, mPresenter);
        fragment_product_order_rv.setAdapter(productOrderAdapter);

        initListener();

    }

    private void initListener() {
        product_order_search_type_tv.setOnClickListener(this);
        product_order_search_cancel_tv.setOnClickListener(this);


        // Opens the details screen for the tapped order, passing its id and distribution mode
        // taken from mData at the same position.
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(ProductOrderSearchActivity.this, ProductOrderDetailsActivity.class)
                        .putExtra("orderId", mData.get(position).getId())
                        .putExtra("modeDistribution", mData.get(position).getModeDistribution()));
            }
        });

        // Both callbacks reuse the criteria last searched. For example, with pages 1 and 2 loaded,
        // a refresh requests page 1 and the reply replaces the whole list.
        fragment_product_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; if the reply is empty or fails,
                // handleMessage or showMessage decrements it again so the same page is asked for
                // next time.
                page += 1;
                mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
            }
        });


        product_order_search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                    // Empty input starts no search and leaves the criteria as they were, yet the
                    // action still counts as handled.
                    if (product_order_search_input_edt.getText().toString() != null && !product_order_search_input_edt.getText().toString().equals("")) {
                        if (type.equals("1")) {
                            //商品
                            productName = product_order_search_input_edt.getText().toString();
                        } else if (type.equals("2")) {
                            //商铺
                            allianceBusinessName = product_order_search_input_edt.getText().toString();
                        } else {
                            // Any type other than "1" or "2" searches by order number.
                            orderNumber = product_order_search_input_edt.getText().toString();
                        }
                        page = 1;
                        mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reruns the current search from page 1 whenever an UpDataOrder event is posted; the event
     * string itself is not read.
     */
    @Subscriber(tag = "UpDataOrder")
    public void upDataOrder(String event) {
        page = 1;
        mPresenter.orderSearch(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
    }

    /**
     * Shows a toast when an AddShoppingCart event is posted; the payload is not read.
     */
    @Subscriber(tag = "AddShoppingCart")
    public void addShoppingCart(String event) {
        ArtUtils.makeText(this, "加入购物车成功");
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles a text message from the presenter by stopping whichever refresh or load-more is
     * running, so the indicator does not stay on, and then shows the text in a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);

        if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
            fragment_product_order_srl.finishRefresh();
        }
        if (fragment_product_order_srl.getState() == RefreshState.Loading) {
            fragment_product_order_srl.finishLoadMore();
            // The page advanced in onLoadMore was not loaded, so step it back.
            if (page != 1)
                page -= 1;
        }
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);

        switch (message.what) {
            // Only what == 4 is handled; any other message is ignored.
            case 4:


                if (fragment_product_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_product_order_srl.finishRefresh();
                }
                // State is read again after finishing a refresh, so only the animation that is
                // actually running is finished.
                if (fragment_product_order_srl.getState() == RefreshState.Loading) {
                    fragment_product_order_srl.finishLoadMore();
                }


                // A page-1 reply replaces the list; later pages append to it.
                if (page == 1) {
                    mData.clear();
                }

                // message.obj is taken as this page's orders; null is allowed and treated like an
                // empty page.
                List<OrderBean> list = (List<OrderBean>) message.obj;

                // An empty later page steps `page` back. For example, if page 3 returns nothing,
                // `page` becomes 2 and the next load-more asks for 3 again. On page 1 the list
                // simply stays cleared.
                if (list == null || list.size() == 0) {
                    if (page != 1)
                        page -= 1;
                }

                if (list != null) {
                    mData.addAll(list);
                }

                //提示刷新
                productOrderAdapter.notifyDataSetChanged();

                break;

        }


    }

    @Override
    public ProductOrderPresenter obtainPresenter() {
        // The presenter gets its dependencies from the application component reached through this
        // context.
        return new ProductOrderPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Builds a new popup each time the type label is tapped and shows it below that label. Each of
     * its three entries switches `type`, clears all criteria, updates the label and hint, and
     * searches at once only if the box already holds text.
     */
    private void initmenuOption(View view) {
        view.measure(0, 0);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        menuOption = new UpPopupWindowView(this, R.layout.pupop_wondows_order_search);
        View contentView = View.inflate(this, R.layout.pupop_wondows_order_search, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = 2050;
        getWindow().setAttributes(params);

        // The freshly inflated contentView becomes the popup's content, so the text views found
        // below are the ones displayed and listened to.
        menuOption.setContentView(contentView);
        // Non-focusable, so the popup does not take input focus from the activity window.
        menuOption.setFocusable(false);


        TextView pupop_wondows_order_goods_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_goods_tv);
        TextView pupop_wondows_order_store_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_store_tv);
        TextView pupop_wondows_order_number_tv = (TextView) contentView.findViewById(R.id.pupop_wondows_order_number_tv);


        pupop_wondows_order_goods_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";

                allianceBusinessName = "";
                productName = "";
                orderNumber = "";


                product_order_search_type_tv.setText("商品");
                product_order_search_input_edt.setHint("搜索商品");
                // Re-reads the box after clearing, so text typed under the previous type is reused
                // as a product-name search.
                productName = product_order_search_input_edt.getText().toString();
                if (productName != null && !productName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }

                menuOption.dismiss();
            }
        });
        pupop_wondows_order_store_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                type = "2";

                allianceBusinessName = "";
                productName = "";
                orderNumber = "";

                product_order_search_type_tv.setText("商铺");
                product_order_search_input_edt.setHint("搜索商铺");
                // Same reuse as above: the text already in the box becomes the shop-name
                // criterion.
                allianceBusinessName = product_order_search_input_edt.getText().toString();

                if (allianceBusinessName != null && !allianceBusinessName.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });
        pupop_wondows_order_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";

                allianceBusinessName = "";
                productName = "";
                orderNumber = "";

                product_order_search_type_tv.setText("订单号");
                product_order_search_input_edt.setHint("搜索订单号");
                // Same reuse again: the text in the box becomes the order-number criterion.
                orderNumber = product_order_search_input_edt.getText().toString();
                if (orderNumber != null && !orderNumber.equals("")) {
                    page = 1;
                    mPresenter.orderSearch(Message.obtain(ProductOrderSearchActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), page + "", allianceBusinessName, productName, orderNumber);
                }
                menuOption.dismiss();
            }
        });


        menuOption.setOutsideTouchable(true);
        // 显示PopupWindow
        menuOption.showDown(view);
    }

    /**
     * The type label opens the criterion popup anchored to itself; cancel closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_order_search_type_tv:
                initmenuOption(v);
                break;

            case R.id.product_order_search_cancel_tv:
                finish();
                break;
        }

    }
}
