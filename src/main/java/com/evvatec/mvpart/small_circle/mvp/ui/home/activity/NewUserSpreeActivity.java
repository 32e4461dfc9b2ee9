/*
 * Shows the registration gift packs as a list the user can tick one by one or all at once, keeps a
 * running total of the ticked prices, and passes the ticked packs on to order confirmation.
 * initData builds the adapter over mData, asks the presenter for the packs and wires the
 * listeners; the presenter replies through handleMessage, which refills mData. The select-all
 * checkbox and the item clicks both change the select state stored on each RegisterGiftBean and
 * share the selectAll flag. Each change is followed by a list refresh and totalPrice. Buying needs
 * a logged-in user and at least one ticked pack.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.app.utils.StringUtils;
import com.evvatec.mvpart.small_circle.mvp.model.entity.RegisterGiftBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ShoppingCartBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.home.NewUserSpreePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.adapter.RegisterGiftAdapter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class NewUserSpreeActivity extends BaseActivity<NewUserSpreePresenter> implements IView, View.OnClickListener {
    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.new_user_spree_rule_tv)
    TextView new_user_spree_rule_tv;
    @BindView(R.id.new_user_spree_rv)
    RecyclerView new_user_spree_rv;
    @BindView(R.id.new_user_spree_selector_check)
    CheckBox new_user_spree_selector_check;
    @BindView(R.id.new_user_spree_price_tv)
    TextView new_user_spree_price_tv;
    @BindView(R.id.new_user_spree_buy_now_btn)
    Button new_user_spree_buy_now_btn;

    private RegisterGiftAdapter registerGiftAdapter;
    /**
     * Passed to the adapter in initData and refilled in place by handleMessage, so the list object
     * itself is never replaced.
     */
    private List<RegisterGiftBean> mData = new ArrayList<>();
    /**
     * True while every pack is ticked. The checkbox listener reads it to tell a user unticking the
     * box from the item listener unticking it after one pack was deselected.
     */
    private boolean selectAll;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_user_spree;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("新用户注册大礼包");
        title_back_img.setVisibility(View.VISIBLE);
        ArtUtils.configRecyclerView(new_user_spree_rv,new LinearLayoutManager(this));
        registerGiftAdapter = new RegisterGiftAdapter(mData,this);
        new_user_spree_rv.setAdapter(registerGiftAdapter);

        // The result arrives later in handleMessage, so mData is still empty when the listeners
        // are wired below.
        mPresenter.loadByRegisterGift(Message.obtain(this,"msg"));

        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        new_user_spree_buy_now_btn.setOnClickListener(this);

        new_user_spree_selector_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking ticks every pack. Unchecking clears them all only if selectAll was
                // still true, so when an item click sets selectAll to false before unchecking the
                // box, the other packs stay ticked.
                if(isChecked){
                    selectAll = true;
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setSelect(true);
                    }
                }else {
                    if(selectAll){
                        selectAll = false;
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).setSelect(false);
                        }
                    }
                 }
                //刷新列表
                registerGiftAdapter.notifyDataSetChanged();
                //计算总价格
                totalPrice();
            }
        });
        registerGiftAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // A ticked item is about to be unticked, so the list can no longer be
                // all-selected.
                if(mData.get(position).isSelect()){
                    // This must come before setChecked(false), because that call runs the checkbox
                    // listener straight away, and with selectAll still true the listener would
                    // untick every pack.
                    selectAll = false;
                    new_user_spree_selector_check.setChecked(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());
                // Counts unticked packs after the toggle. For example, with three packs where two
                // are already ticked, ticking the third gives noSelect 0, and the box is then
                // checked.
                int noSelect = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if(!mData.get(i).isSelect()){
                        noSelect++;
                    }
                }
                if(noSelect == 0){
                    selectAll = true;
                    new_user_spree_selector_check.setChecked(true);
                }
                //刷新列表
                registerGiftAdapter.notifyDataSetChanged();
                //计算总价格
                totalPrice();
            }
        });

    }

    /**
     * Adds up the vipPrice strings of the ticked packs as doubles and shows the sum through
     * StringUtils.floadFormatStrTwoPoint. For example, ticked prices "10.5" and "20" give 30.5,
     * and nothing ticked gives 0.0.
     */
    private void totalPrice() {
        double price = 0.0;
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).isSelect()){
                price +=Double.parseDouble(mData.get(i).getVipPrice())*1;
            }
        }
        new_user_spree_price_tv.setText(StringUtils.floadFormatStrTwoPoint(price));
    }

    @Override
    public NewUserSpreePresenter obtainPresenter() {
        return new NewUserSpreePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what 0, the pack list from loadByRegisterGift, is handled; any other code is
        // ignored.
        switch (message.what) {
            case 0:
                // The list is replaced rather than appended, so loading again does not duplicate
                // packs. The total and the checkbox are not recomputed here.
                mData.clear();
                List<RegisterGiftBean> list = (List<RegisterGiftBean>) message.obj;
                 mData.addAll(list);
                registerGiftAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                this.finish();
                break;
            case R.id.new_user_spree_buy_now_btn:
                // When no user is logged in, a prompt is shown and LoginActivity opens on top of
                // this screen, which stays open.
                if(LoginUserInfoUtil.isLogin()){
                    //编辑购物车列表
                    List<ShoppingCartBean> shoppingCarts = new ArrayList<>();
                    // Each ticked pack becomes one cart entry with quantity "1", and its collectId
                    // is used as the entry id.
                    for (int i = 0; i < mData.size(); i++) {
                        if(mData.get(i).isSelect()){
                            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                            shoppingCartBean.setImage(mData.get(i).getCoverImg());
                            shoppingCartBean.setName(mData.get(i).getName());
                            shoppingCartBean.setPrice(mData.get(i).getVipPrice());
                            shoppingCartBean.setNumber("1");
                            shoppingCartBean.setValue(mData.get(i).getValue());
                            shoppingCartBean.setId(mData.get(i).getCollectId());
                            shoppingCarts.add(shoppingCartBean);
                        }
                    }
                    // With nothing ticked, a toast is shown and no screen is opened.
                    if(shoppingCarts.size()<1){
                        ToastUtil.TextToast(this,"请选择大礼包");
                        return;
                    }
                    // The entries go to ConfirmOrderActivity as a Serializable extra, together
                    // with the fixed markers type "3", productType "0" and from "register_gift".
                    Intent intent = new Intent(this, ConfirmOrderActivity.class)
                            .putExtra("type","3")
                            .putExtra("productType","0")
                            .putExtra("from","register_gift")
                            .putExtra("shoppingCarts", (Serializable)shoppingCarts);
                    startActivity(intent);
                }else {
                    ArtUtils.makeText(this,"未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
}
