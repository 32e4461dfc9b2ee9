// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.business.chat.model;

public class MessageInfoUtil {

    /** A text message sent by this user. */
    public static MessageInfo buildTextMessage(String message) {
        MessageInfo info = new MessageInfo();
        info.setExtra(message);
        info.setSelf(true);
        return info;
    }
}
