/*
 * Help center screen that lists FAQ entries and offers a hotline call and a customer-service chat.
 * initData sets up the list and asks the presenter for the FAQ and for the service phone, and both
 * replies come back through handleMessage: what 0 appends FAQ entries and what 1 stores the
 * hotline data. Tapping an entry opens GraphicDetailsActivity for type "0" or VideoDetailsActivity
 * for type "1". The hotline row opens a dialog only after the phone has arrived. The chat row
 * opens a chat with "admin" when logged in, and opens login otherwise.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.chat_tx.ChatActivity;
import com.evvatec.mvpart.small_circle.mvp.model.entity.FaqBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.ServiceMessageBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.mine.HelpCenterPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.GraphicDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.home.activity.VideoDetailsActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.adapter.FaqAdapter;
import com.evvatec.mvpart.small_circle.tools.SystemManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.base.DefaultAdapter;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter> implements IView , View.OnClickListener {


    private FaqAdapter faqAdapter;
    /**
     * Created at declaration and handed to the FAQ adapter; replies are appended to it.
     */
    private List<FaqBean> mData=new ArrayList<>();

    @BindView(R.id.title_back_img)
    ImageView title_back_img;
    @BindView(R.id.title_center_text)
    TextView title_center_text;

    //数据列表
    @BindView(R.id.help_center_question_rv)
    RecyclerView help_center_question_rv;

    //常见问题下面重点
    @BindView(R.id.help_center_dial_number_rl)
    RelativeLayout help_center_dial_number_rl;
    @BindView(R.id.help_center_service_center_rl)
    RelativeLayout help_center_service_center_rl;
    //服务热线
    private ServiceMessageBean serviceMessageBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_center_text.setText("帮助中心");
        title_back_img.setVisibility(View.VISIBLE);

        ArtUtils.configRecyclerView(help_center_question_rv, new LinearLayoutManager(this));
        faqAdapter = new FaqAdapter(mData);
        help_center_question_rv.setAdapter(faqAdapter);
        //获取常见问题
        mPresenter.getFaq(Message.obtain(this, "msg"));
        //获取服务热线
        mPresenter.getServicePhone(Message.obtain(this, "msg"));
        // Must run after faqAdapter is created, because it sets the adapter's item listener.
        initListener();
    }

    private void initListener() {
        title_back_img.setOnClickListener(this);
        help_center_dial_number_rl.setOnClickListener(this);
        help_center_service_center_rl.setOnClickListener(this);
        faqAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Only types "0" and "1" open a page; any other type is ignored.
                switch (mData.get(position).getType()){
                    case "0"://0文章
                        // Both detail screens get "type" "1" and the entry's id.
                        startActivity(new Intent(HelpCenterActivity.this, GraphicDetailsActivity.class).putExtra("type","1").putExtra("id",mData.get(position).getId()));
                        break;
                    case "1"://1视频
                        startActivity(new Intent(HelpCenterActivity.this, VideoDetailsActivity.class).putExtra("type","1").putExtra("id",mData.get(position).getId()));
                        break;
                }
            }
        });
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_center;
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
        switch (message.what) {
            case 0:
                //获取常见问题
                List<FaqBean>lit= (List<FaqBean>) message.obj;
                // Appended to the existing list, so a repeated reply would add the entries again.
                mData.addAll(lit);
                faqAdapter.notifyDataSetChanged();
                break;
            case 1:
                //获取服务热线
                serviceMessageBean= (ServiceMessageBean) message.obj;
                break;
        }
    }

    @Override
    public HelpCenterPresenter obtainPresenter() {
        return new HelpCenterPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    private void showConsumerHotlineDialog() {
        // No dialog opens until the service phone has been loaded.
        if (serviceMessageBean == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(HelpCenterActivity.this, R.style.dialog);
        View view = LayoutInflater.from(HelpCenterActivity.this).inflate(R.layout.dialog_consumer_hotline, null);
        builder.setView(view);
        builder.setCancelable(true);
        TextView consumer_hotline_tv = (TextView) view.findViewById(R.id.consumer_hotline_tv);
        TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        TextView determine_tv = (TextView) view.findViewById(R.id.determine_tv);
        // The dialog shows the same number that the confirm button dials.
        consumer_hotline_tv.setText(serviceMessageBean.getServicePhone());
        final AlertDialog dialog = builder.create();

        //确定
        determine_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places the call through SystemManager, then closes the dialog.
                SystemManager.callPhone(HelpCenterActivity.this,serviceMessageBean.getServicePhone());
                dialog.cancel();
            }
        });
        //取消
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // This single listener handles the back image and both rows, as registered in
        // initListener.
        switch (view.getId()){
            case R.id.title_back_img:
                finish();
                break;
            case R.id.help_center_dial_number_rl://拨打服务热线
                showConsumerHotlineDialog();
                break;
            case R.id.help_center_service_center_rl://联系客服
                // Chat needs a logged-in user; otherwise a toast is shown and LoginActivity opens,
                // and this screen stays open behind it.
                if (LoginUserInfoUtil.isLogin()) {
                    ChatActivity.startC2CChat(this, "admin");
                } else {
                    ArtUtils.makeText(this, "用户未登录，请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
}
