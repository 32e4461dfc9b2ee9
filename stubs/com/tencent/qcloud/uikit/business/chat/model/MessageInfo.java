// Stand-in for the chat UI kit (no chat service can be had), written from the app's calls.
package com.tencent.qcloud.uikit.business.chat.model;

/** A chat message: its content (the text of a text message) and whether this user sent it. */
public class MessageInfo {
    private Object extra;
    private boolean self;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
