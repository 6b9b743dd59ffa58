/*
 * Holds the server status code and success flag; Gson fills the private fields directly.
 */
package com.talratra.guang.base.net;

/**
 * 接口数据模型的基类（由 Gson 从响应 JSON 填充）：服务端错误码与是否成功。
 */
public class BaseModel {
    private int code;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
