/*
 * Static access point that returns the debug model built by JYDebug.createDebugModel; it keeps no
 * state of its own.
 */
package com.syvetor.main.debug;

import com.syvetor.jieya.debug.JYDebug;
import com.talratra.guang.debugtools.model.DebugModel;

/**
 * 调试面板: 功能开关
 */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return JYDebug.createDebugModel();
    }
}
