// This project's replacement for OkGo (com.lzy.okgo), written from the app's calls, on OkHttp.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.evvatec.mvpart.small_circle.app.MyApplication;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * GET and POST requests whose callbacks run on the main thread. The app's fixed hosts give way to
 * MyApplication.apiDomain(): a request keeps its path and query on that base.
 */
public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> Request get(String url) {
        return new Request(url, "GET");
    }

    public static <T> Request post(String url) {
        return new Request(url, "POST");
    }

    public static class Request {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        Request(String url, String method) {
            int slash = url.indexOf('/', url.indexOf("://") + 3);
            String rest = slash < 0 ? "" : url.substring(slash).replaceFirst("^/+", "");
            String base = MyApplication.apiDomain();
            builder.url(base.endsWith("/") ? base + rest : base + "/" + rest)
                    .method(method, "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null);
        }

        public Request headers(String key, String value) {
            builder.header(key, value);
            return this;
        }

        /** Success is a 2xx answer; anything else, or no answer, goes to onError. */
        public void execute(StringCallback callback) {
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(new Response<>(null, e)));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    boolean ok = response.isSuccessful();
                    int code = response.code();
                    String body = response.body().string();
                    MAIN.post(() -> {
                        if (ok) {
                            callback.onSuccess(new Response<>(body, null));
                        } else {
                            callback.onError(new Response<>(body, new IOException("HTTP " + code)));
                        }
                    });
                }
            });
        }
    }
}
