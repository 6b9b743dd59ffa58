/*
 * Carries a server-side business failure through Volley's error path, with a numeric error code
 * and an optional message.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误：响应码不是成功码时由请求类创建，带服务端的错误码和提示。
 */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public YGServerError() {
        super();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        // Uses this class's own message field when it is set and otherwise falls back to
        // VolleyError's message, which the no-argument constructor leaves empty.
        return message != null ? message : super.getMessage();
    }
}
