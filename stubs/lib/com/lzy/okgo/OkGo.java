// OkGo stand-in (served by no registry).
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

public class OkGo {
    public static <T> Request<T, Request> get(String url) {
        return new Request<>(url);
    }
}
