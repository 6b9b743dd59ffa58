/*
 * Creates the base banner loader for the given container and sets its video mode to 1 straight
 * away.
 */
package com.syvetor.syhsdk.router.render;

import android.view.ViewGroup;

import unnamed.BannerImageLoader;

/**
 * 自定义样式的横幅渲染：图片铺满容器，视频素材按播放视图的比例适配
 */
public class AdvancedBannerRender extends BannerImageLoader {
    public AdvancedBannerRender(ViewGroup container) {
        super(container);
        setVideoMode(1);
    }
}
