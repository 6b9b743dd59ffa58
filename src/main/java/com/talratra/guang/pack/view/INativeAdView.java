/*
 * Contract for a view that is given a native ad to display through setNativeDate.
 */
package com.talratra.guang.pack.view;

import unnamed.BaseNativeAd;

/**
 * 原生广告的渲染视图：接收广告数据并展示
 */
public interface INativeAdView {
    void setNativeDate(BaseNativeAd<?> ad);
}
