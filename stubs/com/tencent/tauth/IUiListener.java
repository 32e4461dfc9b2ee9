// Stand-in for the QQ sign-in service (com.tencent.tauth): receives the sign-in outcome.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
