// Stand-in for the chat service SDK (no chat server can be had), written from the app's calls.
package com.tencent.imsdk;

/** Answer of a chat call that returns a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
