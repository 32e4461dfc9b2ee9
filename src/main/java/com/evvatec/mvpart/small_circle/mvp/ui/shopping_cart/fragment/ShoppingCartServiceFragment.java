/*
 * Shows the logged-in user's service shopping cart as a selectable list, and keeps a select-all
 * box and a running total in step with the selection of each item. Loads go through the presenter
 * with Message.obtain(this, "msg"), the user id and "1", and the reply comes back in
 * handleMessage, which refills mData and stores the cart count. Event bus subscribers reload the
 * cart, apply quantity edits and switch the bottom bar between buying and deleting. mData is
 * shared by the adapter, the listeners and totalPrice, so each change to it is followed by
 * notifyDataSetChanged.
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
import com.evvatec.mvpart.small_circle.mvp.presenter.shopping_cart.ShoppingCartServicePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.ConfirmOrderActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.shopping_cart.adapter.ShoppingCartServiceAdapter;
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

/**
 *
 * 服务购物车
 */
public class ShoppingCartServiceFragment extends BaseFragment<ShoppingCartServicePresenter> implements IView, View.OnClickListener{
    /**
     * The views below are filled by ShoppingCartServiceFragment_ViewBinding from the layout id in
     * each annotation.
     */
    @BindView(R.id.shopping_cart_service_rv)
    RecyclerView shopping_cart_service_rv;//列表
    @BindView(R.id.shopping_cart_service_buy_now_ll)
    LinearLayout shopping_cart_service_buy_now_ll;//立即购买
    @BindView(R.id.shopping_cart_service_select_all_check)
    CheckBox shopping_cart_service_select_all_check;//全选按钮
    @BindView(R.id.shopping_cart_service_buy_rl)
    RelativeLayout shopping_cart_service_buy_rl;//购买
    @BindView(R.id.shopping_cart_service_del_ll)
    LinearLayout shopping_cart_service_del_ll;//删除布局
    @BindView(R.id.shopping_cart_service_bottom_ll)
    LinearLayout shopping_cart_service_bottom_ll;//底部布局
    @BindView(R.id.shopping_cart_service_del_rl)
    RelativeLayout shopping_cart_service_del_rl;//删除
    @BindView(R.id.shopping_cart_service_total_price_tv)
    TextView shopping_cart_service_total_price_tv;//总计
    @BindView(R.id.shopping_cart_service_srl)
    SmartRefreshLayout shopping_cart_service_srl;//刷新布局

    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<ShoppingCartBean> mData = new ArrayList<>();
    private ShoppingCartServiceAdapter shoppingCartServiceAdapter;
    private boolean isDel = false;
    private boolean delSelectAll = false;
    /**
     * True after the box is checked; it is cleared before the box is unchecked from code, and the
     * box only deselects every item when it is still true.
     */
    private boolean selectAll = false;
    private String ids = "";
    private String type;//"0"：从购物车进入，其他：从主页进入

    /**
     * The type is stored as an argument so it survives re-creation of the fragment; initData reads
     * it back with getString, which works because the value is a String.
     */
    public static ShoppingCartServiceFragment newInstance(String type) {
        ShoppingCartServiceFragment fragment = new ShoppingCartServiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart_service, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getString("type");
        // Only pull-to-refresh is used; the list has no paging.
        shopping_cart_service_srl.setEnableLoadMore(false);
        ArtUtils.configRecyclerView(shopping_cart_service_rv,new LinearLayoutManager(getContext()));
        // The adapter gets the presenter as well as the shared list and the context.
        shoppingCartServiceAdapter = new ShoppingCartServiceAdapter(mData,getContext(),mPresenter);
        shopping_cart_service_rv.setAdapter(shoppingCartServiceAdapter);

        //初始化购物车
        if (LoginUserInfoUtil.isLogin()){
            // The reply arrives in handleMessage; with no user logged in nothing is loaded and the
            // list stays empty.
            mPresenter.shoppingCart(Message.obtain(this, "msg"),
                    LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
        }

        initListener();
    }

    //初始化购物车
    @Subscriber(tag = "InitShoppingCart")
    public void initShoppingCart(String msg){
        // When logged in this reloads the cart and shows the list; otherwise it hides both the
        // list and the bottom bar.
        if (LoginUserInfoUtil.isLogin()){
            shopping_cart_service_srl.setVisibility(View.VISIBLE);
            mPresenter.shoppingCart(Message.obtain(this, "msg"),LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
        }else {
            shopping_cart_service_srl.setVisibility(View.GONE);
            shopping_cart_service_bottom_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑购物车
     * @param shoppingCartNumBean
     */
    @Subscriber(tag = "EditServiceCart")
    public void editServiceCart(ShoppingCartNumBean shoppingCartNumBean){
        if (LoginUserInfoUtil.isLogin()){
            if (shoppingCartNumBean!=null){
                // The position indexes mData directly, so it must match the adapter's order; the
                // number is stored back as a String, e.g. 3 becomes "3", which totalPrice then
                // parses.
                mData.get(shoppingCartNumBean.getPosition()).setNumber(shoppingCartNumBean.getNumber()+"");
                shoppingCartServiceAdapter.notifyDataSetChanged();
                //计算价格
                totalPrice();
            }
        }else {
            shopping_cart_service_srl.setVisibility(View.GONE);
            shopping_cart_service_bottom_ll.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        shopping_cart_service_del_rl.setOnClickListener(this);
        shopping_cart_service_buy_rl.setOnClickListener(this);

        shopping_cart_service_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reply to a refresh also ends the refresh animation, in handleMessage or
                // showMessage.
                if (LoginUserInfoUtil.isLogin()){
                    mPresenter.shoppingCart(Message.obtain(ShoppingCartServiceFragment.this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                }
            }
        });

        //全选
        shopping_cart_service_select_all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                }else {
                    // An uncheck caused by an item click arrives with selectAll already false, so
                    // the other items keep their selection.
                    if (selectAll){
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                }
                shoppingCartServiceAdapter.notifyDataSetChanged();
                //计算价格
                totalPrice();
            }
        });

        //item单选
        shoppingCartServiceAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Deselecting an item clears selectAll before unchecking the box, so the box
                // listener does not clear the remaining selections.
                if (mData.get(position).isSelect()){
                    selectAll = false;
                    shopping_cart_service_select_all_check.setChecked(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());

                // Counts the items that are still unselected; e.g. with three items all selected
                // the count is 0, the box is checked, and its listener selects every item again.
                int selectNum = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (!mData.get(i).isSelect()){
                        selectNum++;
                    }
                }
                if (selectNum == 0){
                    selectAll = true;
                    shopping_cart_service_select_all_check.setChecked(true);
                }
                shoppingCartServiceAdapter.notifyDataSetChanged();
                //计算价格
                totalPrice();
            }
        });
    }

    //计算价格
    private void totalPrice() {
        // Sums price times quantity over the selected items, e.g. price "12.5" and number "2" add
        // 25.0; a price or number that does not parse throws NumberFormatException.
        double totalPrice = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()){
                totalPrice += (Double.parseDouble(mData.get(i).getPrice()) * Integer.parseInt(mData.get(i).getNumber()));
            }
        }
        shopping_cart_service_total_price_tv.setText(StringUtils.floadFormatStrTwoPoint(totalPrice));
    }

    @Subscriber(tag = "ShoppingCartEdit")
    private void shoppingCartEdit(String s) {
        // With an empty cart the edit toggle is ignored, so the buy bar stays shown.
        if (mData == null || mData.size() == 0){
            return;
        }

        // Only these two exact labels switch the bottom bar; any other string changes nothing.
        if (s.equals("编辑")){
            isDel = true;
            shopping_cart_service_buy_now_ll.setVisibility(View.GONE);
            shopping_cart_service_del_ll.setVisibility(View.VISIBLE);
        }else if (s.equals("完成")){
            isDel = false;
            shopping_cart_service_buy_now_ll.setVisibility(View.VISIBLE);
            shopping_cart_service_del_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public ShoppingCartServicePresenter obtainPresenter() {
        return new ShoppingCartServicePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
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
        // Any message also ends a pending pull-to-refresh.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
        shopping_cart_service_srl.finishRefresh();
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                // Unchecking the box fires its listener, which deselects the old items when
                // selectAll was set, before the list is replaced.
                shopping_cart_service_select_all_check.setChecked(false);
                shopping_cart_service_total_price_tv.setText("0.0");
                shopping_cart_service_srl.finishRefresh();
                //更新列表
                mData.clear();
                // message.obj is cast unchecked, so the presenter must send a list of
                // ShoppingCartBean for what = 0.
                List<ShoppingCartBean> temp = (List<ShoppingCartBean>) message.obj;
                mData.addAll(temp);
                shoppingCartServiceAdapter.notifyDataSetChanged();

                if (temp.size() == 0){
                    LoginUserInfoUtil.setServiceCartNum(0);
                    shopping_cart_service_bottom_ll.setVisibility(View.GONE);
                }else {
                    // The stored cart count is the sum of the quantities, not the number of rows,
                    // e.g. numbers "2" and "3" store 5; an empty list stores 0 and hides the
                    // bottom bar.
                    int num = 0;
                    for (int i = 0; i < temp.size(); i++) {
                        num += (Integer.parseInt(temp.get(i).getNumber()));
                    }
                    LoginUserInfoUtil.setServiceCartNum(num);
                    shopping_cart_service_bottom_ll.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // For what = 2 the cart is reloaded with the same arguments as in initData, when a
                // user is logged in.
                if (LoginUserInfoUtil.isLogin()){
                    mPresenter.shoppingCart(Message.obtain(this, "msg"),
                            LoginUserInfoUtil.getLoginUserInfoBean().getId(),"1");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shopping_cart_service_del_rl://删除
                // Builds a comma-separated id list from the selected items, e.g. selected ids 7
                // and 9 give "7,9"; with nothing selected a toast is shown and no request is sent.
                ids = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()){
                        if (ids == null || ids.equals("")){
                            ids += mData.get(i).getId();
                        }else {
                            ids += ","+mData.get(i).getId();
                        }
                    }
                }
                if (ids == null || ids.equals("")){
                    ArtUtils.makeText(getContext(),"请选择服务套餐");
                    return;
                }
                // The presenter's reply comes back through handleMessage.
                mPresenter.delete(Message.obtain(this, "msg"),ids);
                break;
            case R.id.shopping_cart_service_buy_rl://购买
                /*跳转到确认订单*/
                List<ShoppingCartBean> temoData = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()){
                        temoData.add(mData.get(i));
                    }

                }

                if (temoData.size() == 0){
                    ArtUtils.makeText(getContext(),"请选择服务套餐");
                    return;
                }
                Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                // A type of "0" sends from=cart and any other value sends from=main; productType
                // is "1" in both cases.
                if (type.equals("0")){
                    intent.putExtra("shoppingCarts", (Serializable)temoData).putExtra("from","cart").putExtra("productType","1");
                }else {
                    intent.putExtra("shoppingCarts", (Serializable)temoData).putExtra("from","main").putExtra("productType","1");
                }

                startActivity(intent);
                break;
        }
    }
}
