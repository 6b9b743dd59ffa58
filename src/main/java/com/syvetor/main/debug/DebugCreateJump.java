/*
 * Builds the debug-panel model for the given activity, passing a string decoded at call time as
 * its second argument.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.StringDecoder;

/**
 * 调试面板页
 */
public class DebugCreateJump {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
