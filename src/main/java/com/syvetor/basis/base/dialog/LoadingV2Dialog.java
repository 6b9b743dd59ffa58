/*
 * Loading dialog built in code: a centered vertical layout with an optional logo image above a
 * spinning ProgressBar. The logo URL can be set before or after the dialog is created. Both
 * setImageUrl and onCreate call showImage, so whichever runs once logoView exists applies the
 * current URL. An empty URL hides the logo; any other URL is shown through ImageLoader2.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import unnamed.ImageLoader2;

/**
 * 网页调用的加载弹窗：转圈进度，可带一张 logo 图
 */
public class LoadingV2Dialog extends Dialog {
    private String imageUrl;
    private ImageView logoView;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        showImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20dp to pixels by display density; for example, at density 3.0 the padding is
        // 60px on every side.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        logoView = new ImageView(getContext());
        layout.addView(logoView);
        layout.addView(new ProgressBar(getContext()));
        setContentView(layout);
        showImage();
    }

    private void showImage() {
        // Before onCreate there is no logo view yet, so the URL is only stored and is applied when
        // onCreate calls showImage.
        if (logoView == null) {
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            logoView.setVisibility(android.view.View.GONE);
        } else {
            logoView.setVisibility(android.view.View.VISIBLE);
            ImageLoader2.getInstance().displayImage(imageUrl, logoView);
        }
    }
}
