/*
 * Shows the logged-in user's cart lines in a pull-to-refresh list and lets the user tick single
 * lines or all lines. It keeps a running total of the ticked lines, and either sends them to the
 * order confirmation screen or asks the presenter to delete them. Cart loads go through
 * mPresenter.shoppingCart with this fragment as the message target, and results arrive in
 * handleMessage. handleMessage refills mData in place, so the adapter built in initData keeps
 * seeing the same list. Event bus tags reload the cart, change one line's quantity, or switch the
 * bottom bar between buy and delete modes, while selection state lives on each ShoppingCartBean
 * and selectAll keeps the check box and item clicks in step.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartNumBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart.ShoppingCartChildPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.adapter.ShoppingCartChildAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.Subscriber;

public class ShoppingCartChildFragment extends BaseFragment<ShoppingCartChildPresenter> implements IView, View.OnClickListener {
    @BindView(R.id.shopping_cart_child_rv)
    RecyclerView shopping_cart_child_rv;
    @BindView(R.id.shopping_cart_child_buy_now_ll)
    LinearLayout shopping_cart_child_buy_now_ll;
    @BindView(R.id.shopping_cart_child_select_all_check)
    CheckBox shopping_cart_child_select_all_check;
    @BindView(R.id.shopping_cart_child_buy_rl)
    RelativeLayout shopping_cart_child_buy_rl;
    @BindView(R.id.shopping_cart_child_del_ll)
    LinearLayout shopping_cart_child_del_ll;
    @BindView(R.id.shopping_cart_child_bottom_ll)
    LinearLayout shopping_cart_child_bottom_ll;
    @BindView(R.id.shopping_cart_child_del_rl)
    RelativeLayout shopping_cart_child_del_rl;
    @BindView(R.id.shopping_cart_child_total_price_tv)
    TextView shopping_cart_child_total_price_tv;
    @BindView(R.id.shopping_cart_child_srl)
    SmartRefreshLayout shopping_cart_child_srl;
    /**
     * Cart variant given to newInstance; "0" makes the buy button send from=cart to the order
     * screen, any other value sends from=main.
     */
    private String type;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter's reference stays valid.
     */
    private List<ShoppingCartBean> mData = new ArrayList();
    private ShoppingCartChildAdapter shoppingCartChildAdapter;
    private boolean isDel = false;
    private boolean delSelectAll = false;
    /**
     * True while select-all was turned on, either by the user or by every line becoming selected;
     * the check listener clears all lines on uncheck only when this is still true.
     */
    private boolean selectAll = false;
    /**
     * Comma-joined ids of the selected lines, rebuilt on each delete click, e.g. selected ids 5
     * and 9 give "5,9".
     */
    private String ids = "";

    /**
     * Stores the type in the arguments bundle so initData can read it back with getString.
     */
    public static ShoppingCartChildFragment newInstance(String type) {
        ShoppingCartChildFragment fragment = new ShoppingCartChildFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart_child, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the value stored by newInstance, so the fragment must be created through
        // newInstance for getArguments to hold it.
        type = getArguments().getString("type");
        // Only pull-down refresh is used; the whole cart comes in one request with no paging.
        shopping_cart_child_srl.setEnableLoadMore(false);
        ArtUtils.configRecyclerView(shopping_cart_child_rv, new LinearLayoutManager(getContext()));
        // The adapter receives the same mData list and the presenter.
        shoppingCartChildAdapter = new ShoppingCartChildAdapter(mData, getContext(), mPresenter);
        shopping_cart_child_rv.setAdapter(shoppingCartChildAdapter);
        if (LoginUserInfoUtil.isLogin()) {
            // Loads only when logged in; otherwise the list stays empty until an InitShoppingCart
            // event or a refresh.
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
        }
        initListener();
    }

    /**
     * Reloads the cart when logged in; otherwise hides both the list and the bottom bar so no
     * earlier lines stay visible.
     */
    @Subscriber(tag = "InitShoppingCart")
    public void initShoppingCart(String msg) {
        if (LoginUserInfoUtil.isLogin()) {
            shopping_cart_child_srl.setVisibility(View.VISIBLE);
            mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
        } else {
            shopping_cart_child_srl.setVisibility(View.GONE);
            shopping_cart_child_bottom_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a quantity change to the row at the event's position in mData, then redraws and
     * recomputes the total; a null event is ignored, and when logged out the list and bottom bar
     * are hidden instead.
     */
    @Subscriber(tag = "EditProductCart")
    public void editProductCart(ShoppingCartNumBean shoppingCartNumBean) {
        if (LoginUserInfoUtil.isLogin()) {
            if (shoppingCartNumBean != null) {
                // Quantity is kept as a string, so the int is turned back into text here and
                // totalPrice parses it again.
                mData.get(shoppingCartNumBean.getPosition()).setNumber(shoppingCartNumBean.getNumber() + "");
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        } else {
            shopping_cart_child_srl.setVisibility(View.GONE);
            shopping_cart_child_bottom_ll.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        shopping_cart_child_del_rl.setOnClickListener(this);
        shopping_cart_child_buy_rl.setOnClickListener(this);
        shopping_cart_child_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (LoginUserInfoUtil.isLogin()) {
                    mPresenter.shoppingCart(Message.obtain(ShoppingCartChildFragment.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                }
            }
        });
        shopping_cart_child_select_all_check.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isCheck) {
                if (isCheck) {
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                } else {
                    // Item clicks set selectAll to false before unchecking the box, so this branch
                    // is skipped for them and the other lines keep their selection; only a user
                    // uncheck clears every line.
                    if (selectAll) {
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                }
                // Runs for both branches, so a setChecked call made from code also redraws rows
                // and the total.
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
        shoppingCartChildAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Deselecting a line drops select-all first, and selectAll is cleared before
                // setChecked(false) so the check listener leaves the other lines selected.
                if (mData.get(position).isSelect()) {
                    selectAll = false;
                    shopping_cart_child_select_all_check.setChecked(false);
                }

                //当前状态的反义
                mData.get(position).setSelect(!mData.get(position).isSelect());
                // Counts unselected lines after the toggle, e.g. with 3 lines and 2 selected,
                // clicking the third gives 0, so the box is checked and the listener marks every
                // line selected again.
                int notSelectNum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isSelect()) {
                        notSelectNum++;
                    }
                }
                if (notSelectNum == 0) {
                    selectAll = true;
                    shopping_cart_child_select_all_check.setChecked(true);
                }
                shoppingCartChildAdapter.notifyDataSetChanged();
                totalPrice();
            }
        });
    }

    /**
     * 合计金额
     */
    private void totalPrice() {
        // Sums price times quantity over the selected lines, both parsed from strings, e.g. "12.5"
        // × "2" plus "3" × "1" gives 28.0; a non-numeric string makes the parse throw.
        double price = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                price = price + (Double.parseDouble(mData.get(i).getPrice()) * (Integer.parseInt(mData.get(i).getNumber())));
            }

        }
        shopping_cart_child_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
    }

    /**
     * Switches the bottom bar to delete mode on "编辑" and back to buy mode on "完成"; with no lines
     * loaded nothing changes, and any other text is ignored.
     */
    @Subscriber(tag = "ShoppingCartEdit")
    private void shoppingCartEdit(String msg) {
        if (mData != null) {
            if (mData.size() == 0) {
                return;
            }
        } else {
            return;
        }

        if (msg.equals("编辑")) {
            isDel = true;
            shopping_cart_child_buy_now_ll.setVisibility(View.GONE);
            shopping_cart_child_del_ll.setVisibility(View.VISIBLE);
        } else if (msg.equals("完成")) {
            isDel = false;
            shopping_cart_child_buy_now_ll.setVisibility(View.VISIBLE);
            shopping_cart_child_del_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public ShoppingCartChildPresenter obtainPresenter() {
        return new ShoppingCartChildPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(String message) {
        // Also ends the refresh spinner, so a result reported here does not leave the pull-down
        // indicator running.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        shopping_cart_child_srl.finishRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0 carries data, the cart list in obj; 2 starts a fresh load and 1 does
        // nothing.
        switch (message.what) {
            case 0:
                // Unchecking before mData is cleared lets the check listener clear selections on
                // the old lines when select-all was on; the total text is then reset directly
                // rather than through totalPrice.
                shopping_cart_child_select_all_check.setChecked(false);
                shopping_cart_child_total_price_tv.setText("0.0");
                shopping_cart_child_srl.finishRefresh();
                mData.clear();
                List<ShoppingCartBean> list = (List<ShoppingCartBean>) message.obj;
                mData.addAll(list);
                shoppingCartChildAdapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    LoginUserInfoUtil.setProductCartNum(0);
                    shopping_cart_child_bottom_ll.setVisibility(View.GONE);
                } else {
                    // Sums the quantities of all lines, selected or not, and stores the result as
                    // the cart count, e.g. numbers "2" and "3" give 5.
                    int num = 0;
                    for (int i = 0; i < list.size(); i++) {
                        num = num + Integer.parseInt(list.get(i).getNumber());
                    }
                    LoginUserInfoUtil.setProductCartNum(num);
                    shopping_cart_child_bottom_ll.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                break;
            case 2:
                if (LoginUserInfoUtil.isLogin()) {
                    // Rebuilds the list, the total and the cart count through a fresh load.
                    mPresenter.shoppingCart(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), "0");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_child_buy_rl:
                // Collects the selected lines; with none selected a toast is shown and nothing is
                // started.
                List<ShoppingCartBean> list = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        list.add(mData.get(i));
                    }
                }
                if (list.size() == 0) {
                    ArtUtils.makeText(getContext(), "请选择商品");
                    return;
                }
                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                // productType is "0" in both branches; only the from extra depends on type.
                if (type.equals("0")) {
                    intent.putExtra("shoppingCarts", (Serializable) list)
                            .putExtra("from", "cart")
                            .putExtra("productType", "0");
                } else {
                    intent.putExtra("shoppingCarts", (Serializable) list)
                            .putExtra("from", "main")
                            .putExtra("productType", "0");
                }
                startActivity(intent);
                break;
            case R.id.shopping_cart_child_del_rl:
                // Reset on every click so ids from an earlier attempt are not reused; a comma goes
                // before every id after the first.
                ids = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        if (ids != null && !ids.equals("")) {
                            ids = ids + "," + mData.get(i).getId();
                        } else {
                            ids = ids + mData.get(i).getId();
                        }


                    }
                }
                if (ids == null || ids.equals("")) {
                    ArtUtils.makeText(getContext(), "请选择商品");
                    return;
                }
                // Sends all selected ids in one call as a single comma-joined string.
                mPresenter.delete(Message.obtain(this, "msg"), ids);
                break;
        }
    }

}
