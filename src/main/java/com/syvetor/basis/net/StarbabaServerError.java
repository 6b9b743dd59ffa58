/*
 * Volley error whose message can be replaced after construction: setMessage stores a text that
 * getMessage prefers over the constructor's detail.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务端错误的基类：getMessage 给出服务端的提示语（错误提示 Toast 直接显示它）。
 */
public class StarbabaServerError extends VolleyError {
    private String message;

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(String detail) {
        super(detail);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // A message set through setMessage wins. With none set, or null, new
        // StarbabaServerError("timeout") still reports "timeout".
        return message != null ? message : super.getMessage();
    }
}
