/*
 * Shows a paged, pull-to-refresh list of a franchisee's orders filtered by type and business id,
 * and drives QR-code verification of service orders. Every request goes through the presenter,
 * which answers through handleMessage keyed on message.what: 0 carries a page of orders, 1 a
 * success that triggers a reload, 2 a verification result and 500 an error text, while showMessage
 * ends any running refresh or load. The fields page, mData and orderNumber are shared across these
 * callbacks: page is advanced before a load and rolled back when the load yields nothing, and
 * orderNumber, set by a scan, is reused later when the service count is submitted.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.franchisee.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.model.entity.OrderBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VerifyOrderBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.franchisee.FranchiseeServiceOrderPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.activity.FranchiseeOrderServiceDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.franchisee.adapter.FranchiseeServiceOrderAdapter;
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

public class FranchiseeServiceOrderFragment extends BaseFragment<FranchiseeServiceOrderPresenter> implements IView {


    @BindView(R.id.fragment_franchisee_service_order_srl)
    SmartRefreshLayout fragment_franchisee_service_order_srl;
    @BindView(R.id.fragment_franchisee_service_order_rv)
    RecyclerView fragment_franchisee_service_order_rv;

    /**
     * Backing list handed to the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    private List<OrderBean> mData = new ArrayList<>();
    private FranchiseeServiceOrderAdapter productOrderAdapter;

    /**
     * Code read from the last successful scan; setServiceScanDialog submits it later, so it must
     * stay unchanged between verifyOrder and the dialog's confirm.
     */
    private String orderNumber = "";
    private String type;
    private String allianceBusinessId;
    /**
     * One-based page number for the next or current request; refresh and reload reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;

    /**
     * The fragment must be created here, because initData reads both values from the arguments;
     * without them getArguments() returns null and initData throws.
     */
    public static FranchiseeServiceOrderFragment newInstance(String type, String allianceBusinessId) {
        FranchiseeServiceOrderFragment fragment = new FranchiseeServiceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("allianceBusinessId", allianceBusinessId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_franchisee_service_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Stored with putSerializable but read with getString, which works because both values are
        // Strings.
        type = getArguments().getString("type");
        allianceBusinessId = getArguments().getString("allianceBusinessId");

        ArtUtils.configRecyclerView(fragment_franchisee_service_order_rv, new LinearLayoutManager(getContext()));
        // The presenter is passed to the adapter as well, so rows can issue presenter calls
        // without going through this fragment.
        productOrderAdapter = new FranchiseeServiceOrderAdapter(mData, getContext(), mPresenter);
        fragment_franchisee_service_order_rv.setAdapter(productOrderAdapter);

        // The first load always asks for page 1; later loads come from the listeners and event
        // subscribers below.
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "1", type, page + "");

        initListener();
    }

    private void initListener() {
        productOrderAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                startActivity(new Intent(getContext(), FranchiseeOrderServiceDetailsActivity.class)
                        .putExtra("allianceBusinessId", allianceBusinessId)
                        .putExtra("orderId", mData.get(position).getId()));
            }
        });

        fragment_franchisee_service_order_srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failure or an empty result has to
                // decrement it again; showMessage and handleMessage case 0 do that.
                page++;
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), allianceBusinessId, "1", type, page + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), allianceBusinessId, "1", type, page + "");
            }
        });
    }

    /**
     * Event-bus hook that reloads from page 1 whenever another screen posts this tag; the String
     * payload is ignored.
     */
    @Subscriber(tag = "UpDataFranchiseeOrder")
    public void UpDataFranchiseeOrder(String value) {
        page = 1;
        mPresenter.getProductOrder(Message.obtain(this, "msg"), allianceBusinessId, "1", type, page + "");

    }

    @Subscriber(tag = "ScanCodeSer")
    public void scanCode(String vlaue) {
        // Scanning only starts when this instance lists type "4"; other instances ignore the
        // event, so only one fragment opens the scanner.
        if ("4".equals(type)) {
            startActivityForResult(new Intent(getContext(), CaptureActivity.class), 258);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 258 matches the request code used in scanCode, so results from other launched activities
        // are ignored.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The scanner returns its text under "codedContent"; an empty or missing code
                // sends nothing to the presenter.
                orderNumber = bundle.getString("codedContent");
                if (orderNumber != null && !orderNumber.equals("")) {
                    mPresenter.verifyOrder(Message.obtain(this, "msg"), orderNumber, allianceBusinessId);
                }

            } else {
                ArtUtils.makeText(getContext(), "解析二维码失败");
            }
        }
    }

    @Override
    public FranchiseeServiceOrderPresenter obtainPresenter() {
        return new FranchiseeServiceOrderPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        // Both states are checked separately because only one is active at a time, and each needs
        // its own finish call to stop the spinner.
        if (fragment_franchisee_service_order_srl.getState() == RefreshState.Refreshing) {
            fragment_franchisee_service_order_srl.finishRefresh();
        }
        if (fragment_franchisee_service_order_srl.getState() == RefreshState.Loading) {
            fragment_franchisee_service_order_srl.finishLoadMore();
            // A failed load-more undoes the increment from onLoadMore, so the next swipe retries
            // the same page; page 1 is never decremented.
            if (page != 1) {
                page--;
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                if (fragment_franchisee_service_order_srl.getState() == RefreshState.Refreshing) {
                    fragment_franchisee_service_order_srl.finishRefresh();
                }
                if (fragment_franchisee_service_order_srl.getState() == RefreshState.Loading) {
                    fragment_franchisee_service_order_srl.finishLoadMore();
                }
                // Page 1 replaces the list and later pages append, which is why the clear depends
                // on page rather than on which gesture started the load.
                if (page == 1) {
                    mData.clear();
                }
                List<OrderBean> list = (List<OrderBean>) message.obj;
                // An empty later page rolls page back, e.g. page 3 returns nothing, page becomes
                // 2, and the next load-more asks for 3 again; the empty list adds nothing.
                if (list == null || list.size() == 0) {
                    if (page != 1) {
                        page--;
                    }
                }
                if (list != null) {
                    mData.addAll(list);
                }
                productOrderAdapter.notifyDataSetChanged();
                break;
            case 1:
                ArtUtils.makeText(getContext(), "扫码验券成功");
                // After a successful verification the list is reloaded from page 1 so the updated
                // order state is shown.
                page = 1;
                mPresenter.getProductOrder(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), allianceBusinessId, "1", type, page + "");
                break;
            case 2:
                VerifyOrderBean orderBean = (VerifyOrderBean) message.obj;
                // Only type "1" results are handled further; any other type means the scanned code
                // was not a service package and only a hint is shown.
                if (orderBean.getType().equals("1")) {
                /*
                  验证结果：1通过，弹框填写服务次数；2验证失败；3服务次数已用完
                 */
                    switch (orderBean.getVerify()) {
                        case "1":
                            setServiceScanDialog(orderBean);
                            break;
                        case "2":
                            ArtUtils.makeText(getContext(), "验证失败");
                            break;
                        case "3":
                            ArtUtils.makeText(getContext(), "服务次数已用完");
                            break;
                        default:
                            break;
                    }
                } else {
                    ArtUtils.makeText(getContext(), "请扫描服务套餐二维码");
                }
                break;
            case 500:
                // This local shadows the type field, so the field is untouched; the object is
                // shown as error text.
                String type = (String) message.obj;
                ArtUtils.makeText(getContext(), type);
                break;
            default:
                break;
        }
    }

    /*
    扫码核销时填写服务次数的dialog
     */
    private void setServiceScanDialog(VerifyOrderBean verifyOrderBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_scan, null);
        builder.setView(view);
        builder.setCancelable(true);
        final TextView view1 = view.findViewById(R.id.dialog_service_scan_msg_tv);
        final EditText edt = view.findViewById(R.id.dialog_service_scan_times_edt);
        final Button button = view.findViewById(R.id.dialog_service_scan_cancel_btn);
        final Button button1 = view.findViewById(R.id.dialog_service_scan_ok_btn);
        view1.setText("总共" + verifyOrderBean.getTotalNumber() + "次" + "，已使用"
                + verifyOrderBean.getUseNumber() + "次" + "，剩余"
                + verifyOrderBean.getResidueNumber() + "次");
        final AlertDialog dialog = builder.create();
        dialog.show();
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the trimmed text goes to the presenter as
                // entered, and the dialog stays open until something is typed.
                String number = edt.getText().toString().trim();
                if (number != null && !number.equals("")) {
                    // Uses the orderNumber field from the scan that opened this dialog, not a
                    // value carried by verifyOrderBean.
                    mPresenter.ewmCoupons(Message.obtain(FranchiseeServiceOrderFragment.this, "msg"), orderNumber, number);
                    dialog.dismiss();
                } else {
                    ArtUtils.makeText(getContext(), "请填写服务次数");
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
