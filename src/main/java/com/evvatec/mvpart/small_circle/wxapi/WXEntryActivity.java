/*
 * Receives WeChat's callback through handleIntent, which routes it to onResp. A successful sign-in
 * answer carries a code that getAccount exchanges over HTTP, and the resulting bean is posted
 * under two EventBus tags. The activity finishes on every path: a failed answer, a failed parse or
 * a network error.
 */
package com.evvatec.mvpart.small_circle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvatec.mvpart.small_circle.mvp.model.entity.WXOpenBean;
import com.evvatec.mvpart.small_circle.util.JsonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * The screen WeChat opens with the answer to a sign-in request (the SendAuth.Req of the log-in,
 * settings and withdrawal screens). An agreed answer's code is exchanged with WeChat's sign-in
 * service for the account, which goes to those screens as "WXLogin" and "WechatLogin"; any other
 * answer is shown as a failure. The screen closes once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Used both to create the API object and in the token exchange, together with APP_SECRET.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createWXAPI builds the handler bound to APP_ID; handleIntent then reads the answer from
        // the launching intent and calls onReq or onResp.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when WeChat reopens this
        // activity while it is still alive.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both conditions are needed: the type check makes the cast to SendAuth.Resp valid, and
        // errCode is ERR_OK only when the user agreed. A cancel, a denial or any other answer type
        // falls through to the failure toast.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccount(((SendAuth.Resp) resp).code);
        } else {
            ArtUtils.makeText(this, "微信授权失败");
            finish();
        }
    }

    /** WeChat's access-token exchange: the code for the account (openid) it stands for. */
    private void getAccount(String code) {
        // The query carries appid, secret, the code and grant_type authorization_code, which is
        // the OAuth code-for-token exchange.
        OkGo.<String>get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A refused code answers errcode and errmsg, and no openid.
                        WXOpenBean openBean = JsonUtil.parseJsonToBean(response.body(), WXOpenBean.class);
                        // parseJsonToBean returns null for malformed text, so both a parse failure
                        // and a refusal without an openid end in the toast.
                        if (openBean != null && openBean.getOpenid() != null) {
                            // The bean is posted under both tags, so subscribers registered for
                            // either tag receive the same bean.
                            EventBus.getDefault().post(openBean, "WXLogin");
                            EventBus.getDefault().post(openBean, "WechatLogin");
                        } else {
                            ArtUtils.makeText(WXEntryActivity.this, "微信授权失败");
                        }
                        // finish comes after posting, so the activity stays open while the request
                        // is in flight and then closes on success and failure alike.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // onError also finishes, so a network failure does not leave this activity
                        // open.
                        super.onError(response);
                        ArtUtils.makeText(WXEntryActivity.this, "微信授权失败");
                        finish();
                    }
                });
    }
}
