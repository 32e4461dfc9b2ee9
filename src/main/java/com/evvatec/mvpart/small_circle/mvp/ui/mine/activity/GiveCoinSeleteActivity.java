/*
 * Shows a grid of coin amounts for giving coins to the user passed in the "user" intent extra.
 * initData fills the recipient header, builds the grid and asks the presenter for the amount
 * options. The presenter answers through handleMessage: what 0 carries a GiveCoinBean that fills
 * the grid and the remaining-coins text, and what 1 carries a message sent back after a give
 * request. Tapping a cell records its amount in number, and the confirm button needs number to be
 * set before it opens a dialog whose confirm button calls presenter.give. After what 1, the stored
 * login user's givingCoin is lowered by the amount and MyCoinActivity is started 1.5 s later.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.GiveCoinBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.GiveCoinSeletePresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.GiveCoinAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class GiveCoinSeleteActivity extends BaseActivity<GiveCoinSeletePresenter> implements IView {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.give_coin_userhead)
    CircleImageView giveCoinUserhead;
    @BindView(R.id.give_coin_username)
    TextView giveCoinUsername;
    @BindView(R.id.give_coin_userid)
    TextView giveCoinUserid;
    @BindView(R.id.give_coin_number_btn)
    RecyclerView giveCoinNumberBtn;
    @BindView(R.id.give_coin_rest_btn)
    TextView giveCoinRestBtn;
    @BindView(R.id.give_coin_complete_btn)
    Button giveCoinCompleteBtn;

    /**
     * Grid adapter built over mData; the grid is refreshed by appending to mData and calling
     * notifyDataSetChanged.
     */
    GiveCoinAdapter adapter;


    UserBean userBean;

    /**
     * Chosen amount as a string, or null until a cell is tapped; the confirm button and the
     * balance update in handleMessage both read it.
     */
    String number;//数费

    GiveCoinBean giveCoinBean;//初始数据

    List<GiveCoinBean.SetListBean> mData;

    /**
     * Id of the chosen entry, set together with number on each tap.
     */
    String id;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleCenterText.setText("赠送小圆圈币");
        titleBackImg.setVisibility(View.VISIBLE);
        titleCenterText.setVisibility(View.VISIBLE);

        // May be null when the extra is absent; the header fill below checks for that.
        userBean = (UserBean) getIntent().getSerializableExtra("user");

        giveCoinNumberBtn.setLayoutManager(new GridLayoutManager(this, 3));
        mData = new ArrayList<>();
        // The cast holds because mData was just created as an ArrayList.
        adapter = new GiveCoinAdapter((ArrayList<GiveCoinBean.SetListBean>) mData, this);
        giveCoinNumberBtn.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Keeps a single choice: the box checked on the previous tap is unchecked before
                // the new one is recorded.
                if (oloCkb != null) {
                    oloCkb.setChecked(false);
                }
                // The tapped item's view is cast to CheckBox, so the item layout must have a
                // CheckBox as its root.
                oloCkb = (CheckBox) view;
                // The amount becomes a string, e.g. getNumber() 10 gives "10" and the button text
                // "确认赠送（10）".
                number = mData.get(position).getNumber() + "";
                id = mData.get(position).getId();
                giveCoinCompleteBtn.setText("确认赠送（" + number + "）");
            }
        });
        if (userBean != null) {
            Glide.with(this).load(userBean.getAvatar()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_head).error(R.mipmap.img_head)).into(giveCoinUserhead);
            giveCoinUsername.setText(userBean.getName());
            giveCoinUserid.setText(userBean.getPhone());
        }
        // The options come back through handleMessage with what 0.
        mPresenter.coinGiveSet(Message.obtain(this, "msg"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_give_coin_selete;
    }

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
        // what 0 is the option list from coinGiveSet; what 1 is the reply to give.
        switch (message.what) {
            case 0:
                Log.e(TAG, "handleMessage: " + String.valueOf(message.obj));
                giveCoinBean = (GiveCoinBean) message.obj;
                // Entries are appended, not replaced, so a second what 0 reply would show them
                // twice.
                if (giveCoinBean != null && giveCoinBean.getSetList() != null) {
                    if (giveCoinBean.getSetList().size() > 0) {
                        mData.addAll(giveCoinBean.getSetList());
                        adapter.notifyDataSetChanged();
                    }
                }
                if (giveCoinBean != null) {
                    // The remaining count is shown even when the option list is empty.
                    giveCoinRestBtn.setText("当前剩余" + giveCoinBean.getGiveCoin() + "悠币可赠送");
                }
                break;
            case 1:
                Log.e(TAG, "handleMessage: " + message.obj.toString());
                try {
                    // Local balance update, e.g. givingCoin "100" and number "10" store "90". Any
                    // exception, such as a parse failure or a null user, is caught and ignored, so
                    // the stored value stays as it was while the message below is still shown.
                    int givingCoin = Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getGivingCoin());
                    int giveNumber = Integer.parseInt(number);
                    int restCoin = givingCoin - giveNumber;
                    UserBean userBean = LoginUserInfoUtil.getLoginUserInfoBean();
                    userBean.setGivingCoin(restCoin + "");
                    LoginUserInfoUtil.setLoginUserInfoBean(userBean);
                } catch (Exception e) {

                }
                showMessage(message.obj.toString());

                // MyCoinActivity starts 1500 ms after the message is shown; this activity is not
                // finished here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(GiveCoinSeleteActivity.this, MyCoinActivity.class));
                            }
                        });
                    }
                }, 1500);
                break;
        }
    }

    @Override
    public GiveCoinSeletePresenter obtainPresenter() {
        return new GiveCoinSeletePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks to onViewClicked through
        // GiveCoinSeleteActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back_img, R.id.give_coin_complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.give_coin_complete_btn://确认赠送
                // With no amount chosen, only a hint is shown and no dialog opens.
                if (number == null) {
                    showMessage("请先选择赠送数量");
                    break;
                }
                completeGiveCoin();
                break;
        }
    }

    /**
     * CheckBox checked on the last tap; null until the first tap.
     */
    CheckBox oloCkb;//记录上次选择的

    private void completeGiveCoin() {
        // Custom confirm dialog; it can also be dismissed with back or an outside tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(GiveCoinSeleteActivity.this, R.style.dialog);
        View view = LayoutInflater.from(GiveCoinSeleteActivity.this).inflate(R.layout.dialog_give_coin, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView give_coin_comfile = (TextView) view.findViewById(R.id.give_coin_comfile);
        TextView give_coin_cancle = (TextView) view.findViewById(R.id.give_coin_cancle);
        ImageView give_coin_close = (ImageView) view.findViewById(R.id.give_coin_close);
        final AlertDialog dialog = builder.create();

        give_coin_comfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first; give sends the recipient id and chosen amount, and
                // its reply comes back as what 1.
                dialog.dismiss();
                mPresenter.give(Message.obtain(GiveCoinSeleteActivity.this, "msg"), userBean.getId(), number);
            }
        });

        give_coin_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The close icon, like the cancel text, only dismisses the dialog.
        give_coin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
