/*
 * Base observer that removes itself from the Lifecycle handed to setLifecycle once that Lifecycle
 * reports destroy.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * 页面销毁时自动从其生命周期上注销的观察者
 */
public abstract class AutoUnregisterLifeObserver implements DefaultLifecycleObserver {
    private Lifecycle lifecycle;

    /**
     * Pass the same Lifecycle this observer is added to; while this stays null, onDestroy removes
     * nothing.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }
}
