/*
 * Plain data holder; both fields are boxed Integers, so either can be null when absent.
 */
package com.syvetor.basis.bean;

/**
 * 首次开屏超时配置: 用户分组对应的超时秒数
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
