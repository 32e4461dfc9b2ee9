/*
 * Shows the logged-in user's membership entries and total savings, and also loads the user's bank
 * card list. initData sets up the title bar and the list adapter, then asks the presenter for both
 * data sets, and onResume asks again. The presenter's answers come back through handleMessage:
 * what 0 carries the membership data and what 1 carries the card list. Clicks either close the
 * screen, post an EventBus event or open other screens. showInvitationUserDialog collects a phone
 * number and passes it to the presenter's add call.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.BankCardBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVipBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MyVips;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.MyVIPPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.MyVIPAdapter;
import com.evvatec.mvpart.small_circle.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import org.simple.eventbus.EventBus;

public class MyVIPActivity extends BaseActivity<MyVIPPresenter> implements IView, View.OnClickListener {

    @BindView(R.id.title_back_img)
    ImageView title_back_img;

    @BindView(R.id.title_center_text)
    TextView title_center_text;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.title_bg_ll)
    LinearLayout titleBgLl;

    @BindView(R.id.my_vip_rv)
    RecyclerView my_vip_rv;

    @BindView(R.id.my_vip_no_vip_ll)
    LinearLayout my_vip_no_vip_ll;

    @BindView(R.id.my_vip_to_pay_tv)
    TextView my_vip_to_pay_tv;

    @BindView(R.id.my_vip_to_uploud)
    TextView myVipToUploud;
    @BindView(R.id.my_vip_all_save)
    TextView my_vip_all_save;

    /**
     * Backing list for the RecyclerView. handleMessage refills it in place rather than reassigning
     * it, so it stays the same object that was passed to the adapter at construction.
     */
    private List<MyVipBean> mData = new ArrayList<>();

    private MyVIPAdapter myVIPAdapter;

    /**
     * Static, so its contents outlive this activity instance. Other classes can read it without a
     * reference to the activity. Each what-1 result replaces the whole list.
     */
    public static List<BankCardBean> bankCardBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("我的优享");
        title_right_text.setText("优享记录");
        title_right_text.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        // A colour value of 0 is fully transparent ARGB, so the title bar shows whatever lies
        // behind it.
        titleBgLl.setBackgroundColor(0);
        // The single-argument setTextSize takes scaled pixels (sp).
        title_right_text.setTextSize(14);
        title_right_text.setVisibility(View.VISIBLE);
        title_back_img.setVisibility(View.VISIBLE);
        title_center_text.setTextColor(Color.WHITE);
        title_right_text.setTextColor(Color.WHITE);
        title_back_img.setImageResource(R.mipmap.icon_arrow_white);
        ArtUtils.configRecyclerView(my_vip_rv, new LinearLayoutManager(this));
        myVIPAdapter = new MyVIPAdapter(mData, this);
        my_vip_rv.setAdapter(myVIPAdapter);
        // handleMessage expects the membership result under what 0 and the card list under what 1.
        // Both requests use the id of the currently logged-in user.
        mPresenter.getMyVip(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        title_right_text.setOnClickListener(this);
        my_vip_to_pay_tv.setOnClickListener(this);
        myVipToUploud.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both data sets each time the screen returns to the foreground, for example after
        // coming back from the upload or purchase-record screens.
        mPresenter.getMyVip(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
        mPresenter.getBankCardList(Message.obtain(this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId());
    }

    @Override
    public MyVIPPresenter obtainPresenter() {
        return new MyVIPPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Left empty, so no loading indicator is shown for this screen's requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                MyVips mVips = (MyVips) message.obj;
                // The total is concatenated as-is after the currency label.
                my_vip_all_save.setText("共累计节省：￥" + mVips.getTotalSaveMoney());
                List<MyVipBean> myVips = mVips.getMyVips();
                // A non-empty list swaps the empty placeholder for the RecyclerView. The upload
                // entry is shown only when the app config exists and getApplyEnjoy() returns 1.
                // Nothing here hides it again, so in every other case its visibility stays as it
                // was.
                if (myVips != null && myVips.size() != 0) {
                    my_vip_no_vip_ll.setVisibility(View.GONE);
                    my_vip_rv.setVisibility(View.VISIBLE);
                    if (MyApplication.appConfig != null) {
                        if (MyApplication.appConfig.getApplyEnjoy() == 1) {
                            myVipToUploud.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    my_vip_no_vip_ll.setVisibility(View.VISIBLE);
                    my_vip_rv.setVisibility(View.GONE);
                }
                // The list is cleared on every result. A null list from the server therefore
                // leaves the adapter empty instead of showing stale rows.
                mData.clear();
                if (myVips != null) {
                    mData.addAll(myVips);
                }
                myVIPAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Unchecked cast; the presenter must put a List of BankCardBean in obj for what 1.
                bankCardBeans = (List<BankCardBean>) message.obj;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.my_vip_to_pay_tv:
                // finish() does not stop this method, so the post still runs. org.simple.eventbus
                // delivers the "toVip" payload to subscribers registered under the tag "toVip".
                finish();
                EventBus.getDefault().post("toVip", "toVip");
                break;
            case R.id.my_vip_to_uploud:
                startActivity(new Intent(this, MyVipUploudActivity.class));
                break;
            case R.id.title_right_text:
                startActivity(new Intent(this, MemberPurchaseRecordActivity.class));
                break;

        }
    }

    /**
     * Opens a phone-entry dialog for the given membership id. Confirm accepts only trimmed input
     * of exactly 11 characters. For example, " 12345678901 " passes, while "1234567890" shows a
     * toast and leaves the dialog open. On success it calls presenter.add with the user id, vipid
     * and the phone, then closes the dialog.
     */
    public void showInvitationUserDialog(String vipid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invitation_user, null, false);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        ImageView cancel_iv = view.findViewById(R.id.cancel_iv);
        EditText phone_edt = view.findViewById(R.id.phone_edt);
        builder.setView(view);
        builder.setCancelable(true);
        // Held in an effectively final local so that all three click listeners can close the same
        // dialog instance.
        AlertDialog finalDialog = builder.create();
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneStr = phone_edt.getText().toString().trim();
                // Only the length is checked, not whether the characters are digits.
                if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                    mPresenter.add(Message.obtain(MyVIPActivity.this, "msg"), LoginUserInfoUtil.getLoginUserInfoBean().getId(), vipid, phoneStr);
                    finalDialog.cancel();
                } else {
                    ToastUtil.TextToast(MyVIPActivity.this, "请输入正确电话号码后再试");
                }

            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        cancel_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.cancel();
            }
        });
        finalDialog.show();
    }
}
