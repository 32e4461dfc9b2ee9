/*
 * Shows the VIP auto-renewal screen, where intent extras decide whether it offers to open renewal
 * (confirm button, agreement row, selectable payment row) or to cancel it (cancel button only).
 * initData asks the presenter for the user's bank cards and VIP price data, and the replies come
 * back through handleMessage. That method builds payTypes (the server's cards plus a trailing
 * add-new-card entry) and stores the VipMoney that the cancel dialog displays. The popup list
 * writes the chosen index into seleted, and the confirm button sends that entry's bound card id to
 * the presenter.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardUiBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.VipMoney;
import com.evvatec.mvpart.small_circle.mvp.presenter.vip.AutoRenewalPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.UserAgreementActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.activity.BankCardAddInputCardActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.widget.FixItemListView;
import com.evvatec.mvpart.small_circle.util.BankCardUiUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * VIP自动续费页
 */
public class AutoRenewalActivity extends BaseActivity<AutoRenewalPresenter> implements IView {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_shopping_cart_num_tv)
    TextView titleShoppingCartNumTv;
    @BindView(R.id.title_shopping_cart_point_rl)
    RelativeLayout titleShoppingCartPointRl;
    @BindView(R.id.title_right2_im)
    ImageView titleRight2Im;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;
    @BindView(R.id.auto_pay_shop)
    TextView autoPayShop;
    @BindView(R.id.auto_pay_scene)
    TextView autoPayScene;
    @BindView(R.id.auto_pay_type_name)
    TextView autoPayTypeName;
    @BindView(R.id.auto_pay_type)
    RelativeLayout autoPayType;
    @BindView(R.id.auto_pay_comfirm)
    TextView autoPayComfirm;
    @BindView(R.id.auto_pay_cancle)
    TextView autoPayCancle;
    @BindView(R.id.auto_pay_user_agreement_cb)
    CheckBox autoPayUserAgreementCb;
    @BindView(R.id.auto_pay_user_agreement)
    TextView autoPayUserAgreement;
    @BindView(R.id.auto_pay_user_agreement_ll)
    LinearLayout autoPayUserAgreementLl;
    /**
     * Payment choices shown in the popup: the cards from message 0 followed by one add-new-card
     * entry. It stays null until that message arrives, and listSize and the adapter treat null as
     * empty.
     */
    List<BankCardBean> payTypes;
    String vipId;
    String automaticRenewal;//是否已开通自动续费（1已开通）
    /**
     * Replaced by the object from message 3; until then the cancel dialog reads this default
     * object's benefitMoney and vipRegister.
     */
    VipMoney vipMoney = new VipMoney();
    /**
     * HTML font markup; initData renders this and scene through Html.fromHtml into the two text
     * views.
     */
    String shop ="<font color='#666666'>签约商户：</font><font color='#222222'>小圆圈会员</font>";//签约商户
    String scene ="<font color='#666666'>扣款场景：</font><font color='#222222'>在你会员到期当天凌晨0点时将会为你自动续费，代扣金额以实时价格为准，你可以随时在“我的VIP-VIP自动续费”处取消自动续费。</font>";//扣款场景

    /**
     * Index into payTypes of the chosen card. It starts at 0, the first server card, and changes
     * only when a popup row other than the last one is tapped.
     */
    int seleted = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds the generated AutoRenewalActivity_ViewBinding and fills the @BindView
        // fields and click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip_autopay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBackImg.setVisibility(View.VISIBLE);
        // Only the exact string "1" selects the already-renewing layout; any other value shows the
        // open-renewal layout.
        automaticRenewal = getIntent().getStringExtra("automaticRenewal");
        vipId = getIntent().getStringExtra("vipid");
        if (automaticRenewal.equals("1")){
            // A disabled view does not perform clicks, so the card popup can't be opened while
            // renewal is active.
            autoPayType.setEnabled(false);
            autoPayCancle.setVisibility(View.VISIBLE);
            autoPayComfirm.setVisibility(View.GONE);
            autoPayUserAgreementLl.setVisibility(View.GONE);
        }else {
            autoPayType.setEnabled(true);
            autoPayCancle.setVisibility(View.GONE);
            autoPayComfirm.setVisibility(View.VISIBLE);
            autoPayUserAgreementLl.setVisibility(View.VISIBLE);
        }
        titleCenterText.setVisibility(View.VISIBLE);
        titleCenterText.setText("VIP自动续费");
        autoPayShop.setText(Html.fromHtml(shop));
        autoPayScene.setText(Html.fromHtml(scene));

        // Both requests reply through handleMessage, whose what code picks the branch; the user id
        // comes from the stored login info.
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId()
        );

        mPresenter.getVipTypeBenefit(Message.obtain(this, "msg"),vipId,LoginUserInfoUtil.getLoginUserInfoBean().getId());

    }

    @Override
    public AutoRenewalPresenter obtainPresenter() {
        return new AutoRenewalPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                // A new list is built on each reply, so a repeated reply replaces the old choices
                // instead of adding to them.
                payTypes = new ArrayList<>();

                BankCardBean bean4 = new BankCardBean();
                bean4.setOrganName("账户余额");
                BankCardBean bean3 = new BankCardBean();
                bean3.setOrganName("添加新的银行卡");

                List<BankCardBean> bankCardBeans = (List<BankCardBean>) message.obj;
                payTypes.addAll(bankCardBeans);
                // The add-new-card entry is appended last, and both the popup click handler and
                // the adapter recognise it as index size - 1.
                payTypes.add(bean3);

                // True only when the server returned at least one card, since the add-new-card
                // entry alone makes size 1; with no cards the label is left unchanged.
                if (payTypes.size() > 1) {
                    String account = payTypes.get(0).getAccount();
                    if (TextUtils.isEmpty(account)) {
                        autoPayTypeName.setText("未绑定银行卡");
                    } else {
                        // Example: account "6217000010008812" gives number4 "8812", so the label
                        // reads organName + "(8812)".
                        String number4 = account.substring(account.length() - 4);
                        autoPayTypeName.setText(payTypes.get(0).getOrganName() + "(" + number4 + ")");
                    }
                }
                break;
            // Cases 1 and 2 behave the same: show the returned text, then close the screen.
            case 1:
                showMessage((String) message.obj);
                finish();
                break;
            case 2:
                showMessage((String) message.obj);
                finish();
                break;

            case 3:
                // Kept for showCloseAutoPayDialog, which reads it when the cancel button is
                // tapped.
                vipMoney = (VipMoney) message.obj;
                break;

        }
    }


    @OnClick({R.id.auto_pay_cancle, R.id.auto_pay_comfirm, R.id.auto_pay_type, R.id.auto_pay_user_agreement, R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auto_pay_cancle:
                showCloseAutoPayDialog();
                break;
            case R.id.auto_pay_comfirm:
                // The null check comes first, so payTypes.get below is only reached after the card
                // list has arrived.
                if (autoPayUserAgreementCb.isChecked() && payTypes == null){
                    showMessage("请先选择银行卡");
                } else if (autoPayUserAgreementCb.isChecked()){
                    // Sends the bound card id of payTypes at index seleted; with the default 0,
                    // that is the first server card.
                    mPresenter.openAutomaticRenewal(Message.obtain(this, "msg"), vipId, LoginUserInfoUtil.getLoginUserInfoBean().getId(),payTypes.get(seleted).getBindBankCardId());
                }else{
                    showMessage("请先阅读并同意用户协议之后再进行开通");
                }
                break;
            case R.id.auto_pay_type:
                showTypeSeletePop();
                break;
            case R.id.auto_pay_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class).putExtra("type","UserAgreement"));
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }


    /**
     * Opens a bottom popup listing payTypes. Tapping the last row opens the add-card screen, any
     * other row becomes the selection and updates the label, and every tap dismisses the popup.
     */
    private void showTypeSeletePop() {
        View auto_pop = LayoutInflater.from(this).inflate(R.layout.pop_auto_selete_pay_type, null);
        final PopupWindow pop = new PopupWindow(auto_pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setClippingEnabled(true);
        pop.setFocusable(true);
        FixItemListView lst = (FixItemListView) auto_pop.findViewById(R.id.pay_type_lst);
        // The fixed item count follows payTypes and is 0 if the list hasn't arrived.
        lst.setFixItemCount(listSize());
        lst.setDividerHeight(0);
        PayTypeSeletAdapter adapter = new PayTypeSeletAdapter();
        lst.setAdapter(adapter);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: two cards plus the add-new-card entry give size 3, so position 2 opens
                // the add-card screen while positions 0 and 1 set seleted.
                if (position == payTypes.size() - 1) {
                    Intent intent = new Intent(AutoRenewalActivity.this, BankCardAddInputCardActivity.class);
                    intent.putExtra("from", "AutoRenewalActivity");
                    startActivity(intent);
                } else {
                    seleted = position;
                    BankCardBean bean = payTypes.get(position);
                    String account = bean.getAccount();
                    if (TextUtils.isEmpty(account)) {
                        // An entry with no account shows only its organ name here, whereas
                        // handleMessage shows a fixed unbound text in that case.
                        autoPayTypeName.setText( bean.getOrganName());
                    } else {
                        String number4 = account.substring(account.length() - 4);
                        autoPayTypeName.setText(bean.getOrganName() + "(" + number4 + ")");
                    }
                }
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that was lowered when the popup opened.
                Myy(1.0f);
            }
        });
        // The popup is anchored at the bottom of the decor view, and the window behind it is then
        // dimmed to half opacity.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        Myy(0.5f);

    }

    /**
     * 设置屏幕的背景透明度  0~1
     *
     * @param bgAlpha
     */
    public void Myy(float bgAlpha) {
        // The alpha applies to the whole activity window, so it has to be set back to 1.0 or the
        // screen stays dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public int listSize() {
        // Uses the same null rule as the adapter's getCount, so the popup height and the row count
        // agree.
        return payTypes == null ? 0 : payTypes.size();
    }


    /**
     * Asks the user to confirm cancelling renewal and shows the two amounts from vipMoney with a 元
     * suffix. Only cancel_tv triggers the presenter call; comfirm_tv just closes the dialog.
     */
    private void showCloseAutoPayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_close_autopay, null);
        TextView money1 = dialogView.findViewById(R.id.money_tv1);
        TextView money2 = dialogView.findViewById(R.id.money_tv2);
        money1.setText(vipMoney.getBenefitMoney()+"元");
        money2.setText(vipMoney.getVipRegister()+"元");
        TextView comfirmTv = dialogView.findViewById(R.id.comfirm_tv);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog finalDialog = builder.create();

        comfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
                mPresenter.cancelAutomaticRenewal(Message.obtain(AutoRenewalActivity.this, "msg"), vipId, LoginUserInfoUtil.getLoginUserInfoBean().getId());
            }
        });
        finalDialog.show();

    }

    /**
     * Inflates a fresh row for every position without reusing convertView. Each row shows the
     * organ name, followed by the last four account digits when there is an account.
     */
    public class PayTypeSeletAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return payTypes == null ? 0 : payTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return payTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final BankCardBean item = (BankCardBean) getItem(position);
            View view = LayoutInflater.from(AutoRenewalActivity.this).inflate(R.layout.item_pay_type_selete, parent, false);
            ImageView mPayTypeIcon = (ImageView) view.findViewById(R.id.pay_type_icon);
            TextView mPayTypeName = (TextView) view.findViewById(R.id.pay_type_name);
            ImageView mPayTypeSelected = (ImageView) view.findViewById(R.id.pay_type_selected);
            String account = item.getAccount();
            if (TextUtils.isEmpty(account)) {
                mPayTypeName.setText(item.getOrganName());
            } else {
                String number4 = account.substring(account.length() - 4);
                mPayTypeName.setText(item.getOrganName() + "(" + number4 + ")");
            }
            // The icon is looked up by organ name, so the add-new-card entry gets its icon the
            // same way as a card.
            BankCardUiBean bankUiBean = BankCardUiUtil.getBeanByName(item.getOrganName());

            // Only the last row, the add-new-card entry, has its icon shrunk to 15 by 15 dp.
            if (position == payTypes.size() - 1) {
                mPayTypeIcon.setImageDrawable(getResources().getDrawable(bankUiBean.getIcon()));
                ViewGroup.LayoutParams lp = mPayTypeIcon.getLayoutParams();
                lp.height = UIUtils.getPxByDp(15);
                lp.width = UIUtils.getPxByDp(15);
                mPayTypeIcon.setLayoutParams(lp);

            } else {
                mPayTypeIcon.setImageDrawable(getResources().getDrawable(bankUiBean.getIcon()));
            }


            return view;
        }
    }

}
