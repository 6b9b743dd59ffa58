package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterface;

/**
 * Web 业务服务: 提供网页的 JS 接口对象
 */
public interface IWebBusinessService extends IProvider {
    /**
     * Returns the object whose methods a page's script can call.
     */
    WebInterface createWebInterface();
}
