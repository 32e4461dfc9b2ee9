/*
 * Hosts a one-to-one chat panel for the conversation id found in the arguments under
 * "INTENT_DATA". Product details (name, price, id, image) from the second constructor are passed
 * into the panel. On view creation it inflates the layout, registers with EventBus, sets up the
 * panel and its title bar, then asks the IM SDK for the peer's profile to show the nickname as the
 * title. While registered, tag "send_goods_connect" sends its payload as a text message, and
 * "skip_goods_connect" opens SkipGoodsConnectActivity with the payload as "url". Registration
 * happens in onCreateView and removal in onDestroy.
 */
package com.evvatec.mvpart.small_circle.chat_tx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.mvp.ui.main.activity.SkipGoodsConnectActivity;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 单聊面板。
 *
 * 需要会话id
 * */
public class PersonalChatFragment extends BaseFragment {

    private View mBaseView;
    private C2CChatPanel chatPanel;
    private String chatId;
    private PageTitleBar chatTitleBar;
    private String Name;
    private String ProductPrice;
    private String Id;
    private String img;

    public PersonalChatFragment() {

    }
//所有参数都是商品的参数
    @SuppressLint("ValidFragment")
    public PersonalChatFragment(String Name,String ProductPrice,String Id,String img){
        this.Name=Name;
        this.ProductPrice=ProductPrice;
        this.Id=Id;
        this.img=img;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.chat_fragment_personal, container, false);
        EventBus.getDefault().register(this);
        // Arguments must be set before the view is created. The id is read first because initView
        // and the profile lookup both use it.
        chatId = getArguments().getString("INTENT_DATA");
        initView();
        getUsersProfile(chatId);
        return mBaseView;
    }


    @Subscriber(tag = "send_goods_connect")
    public void send_goods_connect(String send_goods_connect) {
       // chatPanel is assigned in initView, so these events only reach a working panel after
       // onCreateView has run.
       chatPanel.sendMessage( MessageInfoUtil.buildTextMessage(send_goods_connect));
    }


    @Subscriber(tag = "skip_goods_connect")
    public void skip_goods_connect(String send_goods_connect) {
        Intent intent=new Intent(getContext(),SkipGoodsConnectActivity.class);
        intent.putExtra("url",send_goods_connect);
        startActivity(intent);
    }


    private void initView() {
        //从布局文件中获取聊天面板组件
        chatPanel = (C2CChatPanel) mBaseView.findViewById(R.id.chat_panel);
        //初始化默认的聊天面板配置
        chatPanel.initDefault();
        chatPanel.setNewDta(Name,ProductPrice,Id,img);
        chatPanel.setBaseChatId(chatId);

        //设置聊天面板标题栏返回点击监听
        chatTitleBar = chatPanel.getTitleBar();
        chatTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back in the title bar finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getUsersProfile(String chatId){
        List<String> list = new ArrayList<>();
        list.add(chatId);
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                Log.e("test", "getUsersProfile failed: " + i + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Only the first profile is used, since the request lists just the one chat id. An
                // empty result leaves the title unchanged, and errors are only logged.
                if (timUserProfiles.size()!=0){
                    // Concatenating with "" turns a null nickname into the text "null".
                    chatTitleBar.getCenterTitle().setText(""+ timUserProfiles.get(0).getNickName());
                }
            }
        });
    }
}
