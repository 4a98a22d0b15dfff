// OkGo stand-in (served by no registry): a real HTTP GET with the params as
// query string, sent off the main thread; the body, or the failure, comes back on the main thread.
package com.lzy.okgo.request.base;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class Request<T, R extends Request> {
    private final StringBuilder url;

    public Request(String url) {
        this.url = new StringBuilder(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        url.append(url.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(Uri.encode(value));
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public void execute(StringCallback callback) {
        callback.onStart((Request) this);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = new URL(url.toString()).openStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                String text = body.toString("UTF-8");
                main.post(() -> callback.onSuccess(new Response<>(text)));
            } catch (Exception e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }
        }).start();
    }
}
