/*
 * Binds one feed ad layout to the base native ad view. Each getter looks up its view by id in
 * rootView, and the root itself is the action container. The shake listener loads into the banner
 * container. The four app-info setters fill the version, developer, privacy and permission text
 * views, and hide any view whose value is null or empty.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import unnamed.BannerImageLoader;
import unnamed.BaseNativeAdView;

/**
 * 信息流样式：下载类广告，附应用版本、开发者、隐私协议与权限链接
 */
public class NativeAdStyle29 extends BaseNativeAdView {
    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.yg_sdk_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        return rootView.findViewById(R.id.yg_sdk_ad_des);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_btn);
    }

    @Override
    @NonNull
    public View getActionContainer() {
        // The root is returned rather than a child, so it is never null, as the annotation
        // requires.
        return rootView;
    }

    @Override
    public ImageView getIcon() {
        return rootView.findViewById(R.id.yg_sdk_ad_icon);
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.yg_sdk_ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.yg_sdk_ad_banner_container);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_close);
    }

    @Override
    public void initShakeListener() {
        // The loader is built from getBannerContainer, so rootView must already hold the inflated
        // layout.
        setListener(new BannerImageLoader(getBannerContainer()));
    }

    public void setVersionName(String versionName) {
        setAppInfo(R.id.yg_sdk_app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        setAppInfo(R.id.yg_sdk_app_author, authorName);
    }

    public void setPrivacyAgreement(String privacyUrl) {
        setAppInfo(R.id.yg_sdk_app_privacy, privacyUrl);
    }

    public void setPermissionsUrl(String permissionsUrl) {
        setAppInfo(R.id.yg_sdk_app_permissions, permissionsUrl);
    }

    private void setAppInfo(int id, String value) {
        TextView view = rootView.findViewById(id);
        // A layout without this id is skipped silently.
        if (view != null) {
            view.setText(value);
            // A null or empty value hides the row; for example, a version name of "" sets the view
            // to GONE.
            view.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
