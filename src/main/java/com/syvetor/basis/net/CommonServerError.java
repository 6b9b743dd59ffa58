/*
 * Server error that records the HTTP status, the server's error code and the raw response text
 * through setters, next to the message inherited from StarbabaServerError. This class itself reads
 * none of them back.
 */
package com.syvetor.basis.net;

/**
 * 通用服务端错误：HTTP 状态、服务端错误码、提示语和原始响应。
 */
public class CommonServerError extends StarbabaServerError {
    private int status;
    private int errorCode;
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
