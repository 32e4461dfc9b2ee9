/*
 * Takes WeChat's answers through the SDK's IWXAPI: both a fresh start and a reuse of this screen
 * hand their intent to handleIntent, which calls onResp on this object, and onResp reports a pay
 * result and then always closes the screen.
 */
package com.evvatec.mvpart.small_circle.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.art.utils.ArtUtils;

import org.simple.eventbus.EventBus;

/**
 * The screen WeChat opens with the result of a pay request (OrderPaymentActivity's PayReq): a paid
 * result goes to the payment screen as "OrderPaySuccess", any other is shown as a failure.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer, so later reads of the intent
        // do not see the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay answers are reported; an answer of any other type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The payload is empty: subscribers react to the "OrderPaySuccess" tag alone.
                EventBus.getDefault().post("", "OrderPaySuccess");
            } else {
                ArtUtils.makeText(this, "支付失败");
            }
        }
        // Runs for every answer, whatever its type or code, so this screen never stays over the
        // app.
        finish();
    }
}
