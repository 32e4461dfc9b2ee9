/*
 * Turns each JPush custom message into two app signals. The parsed message is posted on the
 * default EventBus under the tag "StartSpeaking", and then a bare "pushMessage" broadcast follows
 * for listeners that only need to know that something arrived. The receiver ignores every other
 * JPush action.
 */
package com.evvatec.mvpart.small_circle.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvatec.mvpart.small_circle.mvp.model.entity.MessagesBean;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

import org.simple.eventbus.EventBus;

/**
 * JPush custom messages: the extras carry the message (msgType, type ...). MainActivity speaks it
 * ("StartSpeaking"), and the Home, Nearby and Mine bells show their red dot ("pushMessage").
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // A new Gson parses the extras JSON on each message; when the extra is missing,
            // fromJson gets null and returns null, so a null message is posted.
            MessagesBean message = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), MessagesBean.class);
            EventBus.getDefault().post(message, "StartSpeaking");
            context.sendBroadcast(new Intent("pushMessage"));
        }
    }
}
