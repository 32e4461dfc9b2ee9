/*
 * Hosts the app's main screen: five tab fragments in one container, switched by hiding and showing
 * them, with the bottom tab views marking which one is selected. On creation it adds or restores
 * the fragments, starts push and IM login for a logged-in user, starts the update check and asks
 * the presenter for the app configuration, which comes back through handleMessage. EventBus
 * subscribers handle login, logout, jumps to the VIP tab and spoken alerts. Speech uses a
 * synthesizer created on the first alert; the alert is kept in a field so the init callback can
 * speak it.
 */
package com.evvatec.mvpart.small_circle.mvp.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.evvatec.mvpart.small_circle.R;
import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.evvatec.mvpart.small_circle.app.utils.LoginUserInfoUtil;
import com.evvatec.mvpart.small_circle.mvp.model.entity.AppConfig;
import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.evvatec.mvpart.small_circle.mvp.model.entity.UserBean;
import com.evvatec.mvpart.small_circle.mvp.presenter.main.MainPresenter;
import com.evvatec.mvpart.small_circle.mvp.ui.login.activity.LoginActivity;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.FindFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.HomeFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.NearbyStoreFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.main.fragment.VIPFragment;
import com.evvatec.mvpart.small_circle.mvp.ui.mine.fragment.MineFragment2;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;

import java.util.HashMap;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements IView {

    /**
     * Container that every tab fragment is added into, both in initData and in switchFragment.
     */
    @BindView(R.id.activity_main_rl)
    RelativeLayout activity_main_rl;
    // 底部导航栏5个Tab
    @BindView(R.id.home_page_fl)
    FrameLayout mTabs1;
    @BindView(R.id.nearby_store_fl)
    FrameLayout mTabs2;
    @BindView(R.id.vip_fl)
    FrameLayout mTabs3;
    @BindView(R.id.shopping_cart_fl)
    FrameLayout mTabs4;
    @BindView(R.id.mine_fl)
    FrameLayout mTabs5;

    /**
     * Ordered like fragments, so mTabs[i] is the tab view for fragments[i]; the fourth view
     * (shopping_cart_fl) pairs with findFragment at index 3.
     */
    private FrameLayout[] mTabs;

    private HomeFragment homeFragment;
    private NearbyStoreFragment nearbyStoreFragment;
    private VIPFragment vipFragment;
    private FindFragment findFragment;
    private MineFragment2 mineFragment;
    /**
     * Order home, nearby store, VIP, find, mine; index i here is tag "main_tab_" + i and mTabs[i].
     */
    private Fragment[] fragments;
    /**
     * Tab most recently requested; onTabClicked keeps it when a click changes nothing, such as the
     * cart tab while logged out.
     */
    private int index;
    /**
     * Tab whose fragment is shown; switchFragment hides this one before it shows the new one.
     */
    private int currentTabIndex;

    /**
     * IM account and signature read from the logged-in user; both start empty until login data
     * exists.
     */
    String userId_1 = "";
    String userSig_1 = "";

    // 语音合成对象
    private SpeechSynthesizer mTts;
    // 引擎类型
    private String mEngineType = "cloud";
    // 默认发音人
    private String voicer = "xiaoyan";
    // 待播报的消息
    private MessagesBean messagesBean;

    //登录聊天。
    @Subscriber(tag = "LOG_IN_OK")
    public void LOG_IN_OK(String login) {
        // Runs on the "LOG_IN_OK" event and repeats the login steps of initData. Integer.parseInt
        // throws NumberFormatException if the user id is not a decimal integer, so the id must be
        // numeric.
        if (LoginUserInfoUtil.isLogin()) {
            JPushInterface.setAlias(this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()),LoginUserInfoUtil.getLoginUserInfoBean().getId());
            userId_1 = LoginUserInfoUtil.getLoginUserInfoBean().getImId();
            userSig_1 = LoginUserInfoUtil.getLoginUserInfoBean().getUserSign();
            // IM login is skipped only when the IM id is null; the signature is passed without a
            // check.
            if (userId_1 != null)
                imLogin(userId_1, userSig_1);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 预先创建一次 WebView
        try {
            // The instance is not kept; any exception is only printed, so setup goes on.
            new WebView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTabs = new FrameLayout[]{mTabs1, mTabs2, mTabs3, mTabs4, mTabs5};
        homeFragment = HomeFragment.newInstance();
        nearbyStoreFragment = NearbyStoreFragment.newInstance();
        vipFragment = VIPFragment.newInstance();
        findFragment = FindFragment.newInstance();
        mineFragment = MineFragment2.newInstance();
        fragments = new Fragment[]{homeFragment, nearbyStoreFragment, vipFragment, findFragment, mineFragment};
        // All five fragments are added once with a tag, or taken over from the restored state,
        // and only home is shown. Later switches only hide and show them, and add one only if it
        // is not yet added.
        FragmentTransaction initTrx = getSupportFragmentManager().beginTransaction();
        // For example, at i = 2 the tag is "main_tab_2"; if the fragment manager still holds it
        // after recreation it replaces the new VIPFragment and is only hidden.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (restored != null) {
                // Keeping the restored instance in the array makes later hide and show calls act
                // on the fragments the manager actually holds.
                fragments[i] = restored;
            } else {
                initTrx.add(R.id.activity_main_rl, fragments[i], "main_tab_" + i);
            }
            if (i == 0) {
                initTrx.show(fragments[i]);
            } else {
                initTrx.hide(fragments[i]);
            }
        }
        // After this commit every fragment is added, so switchFragment normally only hides and
        // shows.
        initTrx.commit();
        currentTabIndex = 0;
        // Marks the home tab selected to match the shown fragment; switchFragment clears it on the
        // first switch.
        mTabs[0].setSelected(true);
        index = 0;
        // Registers the home tab for a context menu.
        registerForContextMenu(mTabs[0]); // 添加上下文菜单
        // Same steps as LOG_IN_OK, so a user already logged in at launch is set up without waiting
        // for the event.
        if (LoginUserInfoUtil.isLogin()) {//登录聊天
            JPushInterface.setAlias(this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()),LoginUserInfoUtil.getLoginUserInfoBean().getId());
            userId_1 = LoginUserInfoUtil.getLoginUserInfoBean().getImId();
            userSig_1 = LoginUserInfoUtil.getLoginUserInfoBean().getUserSign();
            if (userId_1 != null)
                imLogin(userId_1, userSig_1);
        }
        //--------------------------自动更新引擎---------------------------------
        UpdateHelper.getInstance().init(this, ContextCompat.getColor(this, R.color.color_786bb0));
        // Starts the update check for this package.
        UpdateHelper.getInstance().autoUpdate(getPackageName(),false, 100_000L);
        //----------------------------------------------------------------------
        //----------------------请求小程序配置
        mPresenter.getSmallAppSet(Message.obtain(this, "msg"));
        //----------------------------------------------------------------------
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://小程序配置
                // what 0 carries the app configuration; it is kept on MyApplication with its bank
                // quick-pay value, and other what values are ignored. A null obj would throw on
                // getBankQuickPay.
                MyApplication.appConfig = (AppConfig) message.obj;
                MyApplication.bankQuickPay = MyApplication.appConfig.getBankQuickPay();
                break;
        }
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    public void onTabClicked(View v) {
        // Maps a tab view id to a fragment index. Example: the cart tab while logged out opens
        // LoginActivity and leaves index as it was, so switchFragment re-selects the current tab
        // and changes nothing visible.
        switch (v.getId()) {
            case R.id.home_page_fl:
                index = 0;
                break;
            case R.id.nearby_store_fl:
                index = 1;
                break;
            case R.id.vip_fl:
                index = 2;
                break;
            case R.id.mine_fl:
                index = 4;
                // The mine tab also posts "UpDataUser" each time it is clicked.
                EventBus.getDefault().post("UpDataUser","UpDataUser");
                break;
            case R.id.shopping_cart_fl:
                if (LoginUserInfoUtil.isLogin()) {
                    index = 3;
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
        // Called for every click, including one on the tab already shown.
        switchFragment(index,10);
    }

    /**
     * When the tab changes, hides the current fragment, adds the target if needed, and shows it
     * with a fade. Example: from 0 to 2 it hides home, shows VIP, clears mTabs[0] and selects
     * mTabs[2]. When index already equals currentTabIndex no transaction runs and only the
     * selection is refreshed.
     */
    private void switchFragment(int index,int type) {
        this.index = index;

        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            // Adds the fragment only if the manager does not hold it yet.
            if (!fragments[index].isAdded()) {
                trx.add(R.id.activity_main_rl, fragments[index]);
            }
            //设置Fragment转场动画， 此处设置为渐变
            trx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            trx.show(fragments[index]).commit();
        }
        // Cleared before currentTabIndex moves on, so the old tab is deselected.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Subscriber(tag = "GotoVIP")
    public void gotoVIP(String goto_vip) {
        // Shows the VIP tab (index 2) on the "GotoVIP" event, whichever tab was shown.
        switchFragment(2,10);
    }
    //------------------------退出登录----------------------

    @Subscriber(tag = "LogoutMain")
    public void logoutMain(String vip) {
        // Only acts while logged in: clears stored login data and the token, removes the push
        // alias with the user id as its integer sequence, and posts "UpDataUser". The tab shown is
        // not changed.
        if (LoginUserInfoUtil.isLogin()) {
            LoginUserInfoUtil.delLoginInfo();
            LoginUserInfoUtil.setToken("");
            JPushInterface.deleteAlias(this, Integer.parseInt(LoginUserInfoUtil.getLoginUserInfoBean().getId()));
            EventBus.getDefault().post("UpDataUser","UpDataUser");
        }
    }

    @Override
    public MainPresenter obtainPresenter() {
        // Builds the presenter from the application component taken from this context.
        return new MainPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("MainActivity","MainActivity.onRestart()");
        // On each return to this activity, posts events to refresh the user info and the shopping
        // cart.
        EventBus.getDefault().post("UpDataUserBean", "UpDataUserBean");//去更新个人信息
        EventBus.getDefault().post("InitShoppingCart", "InitShoppingCart");//刷新购物车
    }

    /**
     * IMSDK登陆聊天
     *
     * @param account
     * @param signature
     */
    private void imLogin(String account, String signature) {
        // On success the user's avatar and name are copied to the IM profile; on failure the error
        // is only logged and no retry follows.
        TUIKit.login(account, signature, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                Log.e("登录聊天测试", errMsg+"  jinru denglu "+errCode);
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("登录聊天测试", "登录聊天成功");
                modifySelfProfile();
            }
        });
    }

    // 把头像和昵称同步到IM资料
    private void modifySelfProfile(){
        UserBean loginUserInfoBean = LoginUserInfoUtil.getLoginUserInfoBean();
        // Adding "" turns a null avatar or name into the text "null", so the isEmpty checks below
        // skip only an empty value.
        String userPhoto = loginUserInfoBean.getAvatar() + "";
        String userName = loginUserInfoBean.getName() + "";

        // Only fields that pass the checks are put in the map, so an empty name leaves the IM
        // nickname unchanged.
        HashMap<String, Object> profileMap = new HashMap<>();
        if (!TextUtils.isEmpty(userPhoto)) {
            profileMap.put("Tag_Profile_IM_Image", userPhoto);
        }
        if (!TextUtils.isEmpty(userName)) {
            profileMap.put("Tag_Profile_IM_Nick", userName);
        }

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "modifySelfProfile success");
            }
        });
    }
    // ---------------------------语音合成----------------------------------------------------------------------------------------------------------------------------------

    private TextToSpeech textToSpeech;
    /**
     * Stops and destroys the synthesizer only if an alert ever created it; textToSpeech is shut
     * down only when it is not null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != textToSpeech) {
            textToSpeech.shutdown();
        }
        if (null != mTts) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
        }
    }
    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        // Runs after createSynthesizer in startSpeaking. A non-zero code does nothing; code 0 sets
        // the parameters and speaks the alert stored in messagesBean, if any.
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
            } else {
                if (messagesBean != null) {
                    setParam();
                    // msgType "1" covers orders (type 5, 9, 6), "2" dealer changes (7, 8), "3"
                    // withdrawal results (1, 0); any other pair says nothing.
                    switch (messagesBean.getMsgType()) {
                        case "1"://订单类型
                            switch (messagesBean.getType()) {//新商品订单type=5 新服务订单type=9 客户催单type=6
                                case "5":
                                    mTts.startSpeaking("您有一个新商品订单，请及时处理", mTtsListener);
                                    break;
                                case "9":
                                    mTts.startSpeaking("您有一个新服务订单，请及时处理", mTtsListener);
                                    break;
                                case "6":
                                    mTts.startSpeaking("您的客户正在催单，请及时处理", mTtsListener);
                                    break;
                            }
                            break;
                        case "2"://账号变动
                            switch (messagesBean.getType()) {//新增加盟商type=7 加盟商续费type=8
                                case "7":
                                    mTts.startSpeaking("您的区域新增了加盟商", mTtsListener);
                                    break;
                                case "8":
                                    mTts.startSpeaking("您的区域有加盟商续费", mTtsListener);
                                    break;
                            }
                            break;
                        case "3"://提现请求
                            switch (messagesBean.getType()) {//0:审核通过 1:审核失败
                                case "1":
                                    mTts.startSpeaking("您的提现请求审核失败，请及时查收", mTtsListener);
                                    break;
                                case "0":
                                    mTts.startSpeaking("您的提现请求审核通过，请及时查收", mTtsListener);
                                    break;
                            }
                            break;
                    }
                }
            }
        }
    };
    /**
     * Every callback is empty, so the end of speech and speech errors are ignored.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    /**
     * The first "StartSpeaking" event creates the synthesizer and leaves speech to onInit; later
     * events speak at once. Example: the first msgType "1", type "5" alert is spoken from onInit,
     * the next from the switch below.
     */
    @Subscriber(tag = "StartSpeaking")
    public void startSpeaking(MessagesBean messagesBean) {
        // Kept in a field because onInit runs later and reads the alert from here.
        this.messagesBean = messagesBean;
        // A null alert still creates the synthesizer on the first event, and onInit then speaks
        // nothing.
        if (null == mTts) {
            mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        } else if (messagesBean != null) {
            // Same table as in onInit, but setParam is not called again on this path.
            switch (messagesBean.getMsgType()) {
                case "1"://订单类型
                    switch (messagesBean.getType()) {//新商品订单type=5 新服务订单type=9 客户催单type=6
                        case "5":
                            mTts.startSpeaking("您有一个新商品订单，请及时处理", mTtsListener);
                            break;
                        case "9":
                            mTts.startSpeaking("您有一个新服务订单，请及时处理", mTtsListener);
                            break;
                        case "6":
                            mTts.startSpeaking("您的客户正在催单，请及时处理", mTtsListener);
                            break;
                    }
                    break;
                case "2"://账号变动
                    switch (messagesBean.getType()) {//新增加盟商type=7 加盟商续费type=8
                        case "7":
                            mTts.startSpeaking("您的区域新增了加盟商", mTtsListener);
                            break;
                        case "8":
                            mTts.startSpeaking("您的区域有加盟商续费", mTtsListener);
                            break;
                    }
                    break;
                case "3"://提现请求
                    switch (messagesBean.getType()) {//0:审核通过 1:审核失败
                        case "1":
                            mTts.startSpeaking("您的提现请求审核失败，请及时查收", mTtsListener);
                            break;
                        case "0":
                            mTts.startSpeaking("您的提现请求审核通过，请及时查收", mTtsListener);
                            break;
                    }
                    break;
            }
        }
    }
    /**
     * 参数设置
     */
    private void setParam() {
        // 设置参数
        mTts.setParameter("params", null);
        // mEngineType is set to "cloud" in this class, so this branch sets the voice, speed, pitch
        // and volume.
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            // 设置合成发音人
            mTts.setParameter("voice_name", voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            // 本地合成发音人置空
            mTts.setParameter("voice_name", "");
        }
        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
        // 合成的音频格式及TTS语音保存路径
        mTts.setParameter("audio_format", "pcm");
        // Every alert uses this one PCM path under external storage.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }
}
