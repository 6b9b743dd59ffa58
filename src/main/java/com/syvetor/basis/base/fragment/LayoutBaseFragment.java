/*
 * Fragment base whose view is inflated from the layout resource the subclass returns from
 * getLayoutId(). The view is not attached to the container here because the fragment framework
 * attaches it.
 */
package com.syvetor.basis.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 以布局资源为内容的 Fragment 基类
 */
public abstract class LayoutBaseFragment extends Fragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
