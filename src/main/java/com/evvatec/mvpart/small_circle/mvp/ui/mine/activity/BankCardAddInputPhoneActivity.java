/*
 * Second step of adding a bank card: takes the name, card number and identity number from the
 * previous screen, fills in the bank name and card type from a lookup, asks for a phone number and
 * an SMS code, and submits the card. initData sends two presenter requests whose replies come back
 * through handleMessage, told apart by message.what, and fill this screen's fields. The get-code
 * button works out orgCode and cardTypeCode from the on-screen text before calling identifyauth,
 * and the confirm button calls sign.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardMessageBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankMessageBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.BankCardAddInputPhonePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class BankCardAddInputPhoneActivity extends BaseActivity<BankCardAddInputPhonePresenter> implements IView {
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.bank_card_add_bankname)
    EditText bankCardAddBankname;
    @BindView(R.id.bank_card_add_banktype)
    EditText bankCardAddBanktype;
    @BindView(R.id.bank_card_add_phonenum)
    EditText bankCardAddPhonenum;
    @BindView(R.id.bank_card_add_checkCode)
    EditText bankCardAddCheckCode;
    @BindView(R.id.bank_card_add_getCheckCode)
    TextView bankCardAddGetCheckCode;
    @BindView(R.id.bank_card_add_comfirm)
    TextView bankCardAddComfirm;
    @BindView(R.id.bank_card_add_checkCode_rl)
    RelativeLayout bankCardAddCheckCodeRl;

    String name;
    String cardId;
    String idCard;
    /**
     * Recomputed from the screen text on every get-code tap by setOrgMessage and setCardType, not
     * kept from earlier taps.
     */
    String orgCode;
    String cardTypeCode;
    /**
     * Set only by a what-2 reply and null until then, which the confirm check treats as not ready.
     */
    String smsCheckCode;
    /**
     * Starts empty, so until the what-1 reply replaces it, setOrgMessage finds no match and leaves
     * orgCode empty.
     */
    List<BankMessageBean> bankMessageBeans = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bank_card_add_input_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        cardId = getIntent().getStringExtra("cardId");
        idCard = getIntent().getStringExtra("idCard");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setText("添加银行卡");
        titleCenterText.setVisibility(View.VISIBLE);
        // Both requests use this activity as the message target, so handleMessage tells their
        // replies apart only by the what value.
        mPresenter.getCardDetail(Message.obtain(this, "msg"), cardId);
        mPresenter.payorglist(Message.obtain(this, "msg"));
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
                BankCardMessageBean bankCardMessageBean = (BankCardMessageBean) message.obj;
                String cardType = bankCardMessageBean.getCardType();
                // Only the codes CC and DC change the type field; any other value leaves the
                // existing text in place.
                switch (cardType) {
                    case "CC":
                        bankCardAddBanktype.setText("信用卡");
                        break;
                    case "DC":
                        bankCardAddBanktype.setText("储蓄卡");
                        break;
                }
                bankCardAddBankname.setText(bankCardMessageBean.getBankName());
                break;
            case 1:
                bankMessageBeans = (List<BankMessageBean>) message.obj;
                break;
            case 2:
                smsCheckCode = message.obj.toString();
                break;
            case 3:
                // A what-3 reply ends the flow: its text is shown and the screen closes, whatever
                // the text says.
                showMessage(message.obj.toString());
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BankCardAddInputPhonePresenter obtainPresenter() {
        return new BankCardAddInputPhonePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.bank_card_add_comfirm, R.id.bank_card_add_getCheckCode, R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card_add_comfirm:
                String bank_card_add_checkCode = bankCardAddCheckCode.getText().toString().trim();
                // Only emptiness is checked here; the typed code is not compared with smsCheckCode
                // on this screen, and both values go to the presenter.
                if (TextUtils.isEmpty(bank_card_add_checkCode) || TextUtils.isEmpty(smsCheckCode)) {
                    showMessage("验证码错误");
                    return;
                }
                mPresenter.sign(Message.obtain(this, "msg"), cardId, bank_card_add_checkCode, smsCheckCode, LoginUserInfoUtil.getLoginUserInfoBean().getId());
                break;
            case R.id.bank_card_add_getCheckCode:
                String phone = bankCardAddPhonenum.getText().toString().trim();
                String bankName = bankCardAddBankname.getText().toString().trim();
                // Runs before the phone check, so orgCode reflects the current bank name even when
                // this tap is rejected.
                setOrgMessage(bankName);
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    showMessage("请输入正确电话号码后再试！");
                    return;
                }
                // Empty when the typed bank name matches no orgName in the list, including when
                // the list reply has not arrived yet.
                if (TextUtils.isEmpty(orgCode)) {
                    showMessage("请输入正确发卡银行后再试！");
                    return;
                }
                String bank_card_add_banktype = bankCardAddBanktype.getText().toString().trim();
                setCardType(bank_card_add_banktype);
                mPresenter.identifyauth(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), orgCode, bankName, name, cardId, cardTypeCode, idCard, phone);
                // The cooldown starts as soon as the request is sent, without waiting for its
                // reply.
                timer.start();
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Counts 60000 ms in 1000 ms steps; each tick disables the button and shows the seconds left,
     * and onFinish enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            bankCardAddGetCheckCode.setEnabled(false);
            // Integer division rounds down, so 59400 ms left shows 59.
            bankCardAddGetCheckCode.setText("(" + l / 1000 + "s)后可重新获取");
        }

        @Override
        public void onFinish() {
            bankCardAddGetCheckCode.setEnabled(true);
            bankCardAddGetCheckCode.setText("重新获取验证码");
        }
    };

    /**
     * Uses an exact, case-sensitive match on orgName and does not stop early, so when names are
     * duplicated the last match's code wins.
     */
    public void setOrgMessage(String bankName) {
        orgCode = "";
        for (BankMessageBean bean : bankMessageBeans) {
            if (bean.getOrgName().equals(bankName)) {
                orgCode = bean.getOrgCode();
            }
        }
    }

    /**
     * Only the exact credit-card label maps to 91; the debit label, empty text or anything typed
     * by hand maps to 90.
     */
    public void setCardType(String cardType) {
        cardTypeCode = "90";
        if (cardType.equals("信用卡")) {
            cardTypeCode = "91";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps pending ticks from touching this screen's views after it is destroyed.
        timer.cancel();
    }
}
