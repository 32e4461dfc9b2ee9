/*
 * Lists the user's bank cards and lets them add a card or unbind one. The list in mData ends with
 * a blank BankCardBean entry, both at start and after each reply. The item click listener treats
 * viewType 99 as the add entry and opens BankCardAddInputCardActivity. Any other item is
 * remembered by position and opens a bottom popup, then a confirm dialog that calls signCancel
 * with that card's account. The presenter answers through handleMessage: what 0 delivers the card
 * list and what 1 triggers a reload. The list is also reloaded on pull-to-refresh and in
 * onNewIntent.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.BankCardPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyBankCardAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 我的银行卡
 */
public class BankCardActivity extends BaseActivity<BankCardPresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_center_img)
    ImageView titleCenterImg;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_im)
    ImageView titleRightIm;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;

    @BindView(R.id.my_bankcard_rv)
    RecyclerView myBankcardRv;
    @BindView(R.id.my_bankcard_srl)
    SmartRefreshLayout myBankcardSrl;

    private MyBankCardAdapter myBankCardAdapter;
    private List<BankCardBean> mData = new ArrayList<>();
    /**
     * Position of the chosen card; it is set just before the unbind popup opens and is read when
     * the dialog's confirm button is pressed, to look up that card's account in mData.
     */
    int seletedcardPostion = 0;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("我的银行卡");
        titleBackImg.setVisibility(View.VISIBLE);
        titleBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Replaces the field's initial list; the adapter built below holds this instance, so later
        // updates must change it in place rather than reassign it.
        mData = new ArrayList<>();

        myBankcardRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Before any data arrives, the list holds only this blank entry.
        BankCardBean bankCardBean = new BankCardBean();
        mData.add(bankCardBean);

        myBankCardAdapter = new MyBankCardAdapter(mData, this);
        myBankcardRv.setAdapter(myBankCardAdapter);
        myBankCardAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // 99 is the view type the click listener treats as the add-card entry; it passes
                // "from" = "BankCardActivity" to the next screen.
                if (viewType == 99) {
                    startActivity(new Intent(BankCardActivity.this, BankCardAddInputCardActivity.class)
                            .putExtra("from", "BankCardActivity"));
                } else {
                    seletedcardPostion = position;
                    showUnBindPop();
                }
            }
        });

        // 设置SmartRefreshLayout的刷新和加载
        myBankcardSrl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getBankCardList(Message.obtain(BankCardActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }

            // Load-more does nothing, so only a refresh requests data.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }


    @Override
    public BankCardPresenter obtainPresenter() {
        return new BankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        switch (message.what) {
            case 0:
                // The cast relies on the presenter sending a List<BankCardBean> with what 0; the
                // received list itself gets the blank trailing entry before it is copied into
                // mData.
                List<BankCardBean> bankCardBeans = (List<BankCardBean>) message.obj;

                BankCardBean carbean = new BankCardBean();
                bankCardBeans.add(carbean);
                // Clearing and refilling mData in place keeps the adapter's reference valid; e.g.
                // if two cards arrive, mData ends up with three entries.
                mData.clear();
                mData.addAll(bankCardBeans);
                myBankCardAdapter.notifyDataSetChanged();
                // Stops the pull-to-refresh animation; this also runs for loads that were not
                // started by a pull.
                myBankcardSrl.finishRefresh();

                break;
            case 1:
                // what 1 causes a fresh list request, so the display follows the change the
                // presenter reported.
                mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void showUnBindPop() {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_unbind_bankcard, null);
        TextView unbind_tv =  view.findViewById(R.id.pop_unbind_confirm);
        TextView unbind_cancle_tv =  view.findViewById(R.id.pop_unbind_cancle);
        final PopupWindow popupWindow = new PopupWindow(view
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(true);
        // The popup is shown at full width at the bottom of the decor view, and it is focusable so
        // it takes key input such as back.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //消除popwindow后变暗
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal restores full opacity, including dismissals not made through the
                // two buttons.
                Myy(1.0f);
            }
        });

        unbind_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The popup only leads to the confirm dialog; the unbind request itself starts
                // from the dialog's confirm button.
                showUnbindDialog();
                Myy(1.0f);
            }
        });
        unbind_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Myy(1.0f);
            }
        });
        // Dims the window to half opacity while the popup is open.
        Myy(0.5f);
    }

    /**
     * 设置窗口透明度
     */
    public void Myy(float f) {
        // Changes the alpha of the whole activity window; 1.0f is fully opaque and 0.5f is half
        // transparent.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.alpha = f;
        this.getWindow().setAttributes(layoutParams);
    }

    private void showUnbindDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        // 获取布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_unbind_bankcard, null);
        TextView confirm_tv = inflate.findViewById(R.id.comfirm_tv);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        builder.setView(inflate);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then asks to unbind the card at seletedcardPostion,
                // identified by its account.
                dialog.cancel();
                mPresenter.signCancel(Message.obtain(BankCardActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(),
                        mData.get(seletedcardPostion).getAccount());
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list here, so returning to this activity through a new intent shows any card
        // just added.
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }
}
