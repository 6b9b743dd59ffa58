/*
 * Base dialog that applies the platform's standard dialog window animation in onCreate and then
 * calls init(), so a subclass sets up its content after the window animation is in place.
 */
package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

/**
 * 带进出场动画的弹窗基类：创建时调用 init() 让子类设置窗口
 */
public abstract class AnimationDialog extends AppCompatDialog {
    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
        // init() runs after super.onCreate and the animation step; when there is no window, the
        // animation is skipped but init() still runs.
        init();
    }

    public abstract void init();
}
