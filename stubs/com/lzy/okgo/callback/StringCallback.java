// This project's replacement for OkGo's StringCallback, written from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Gets a request's body as text on success; on failure onError, which by default logs it. */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }
}
