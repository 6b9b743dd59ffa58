/*
 * Debug-panel entry whose text joins a decoded prefix with the app's version name and version
 * code. getDebugModel only delegates to createDebugModel.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.StringDecoder;

/**
 * 调试面板: 应用信息展示
 */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        return createDebugModel(activity);
    }

    public static DebugModel createDebugModel(Activity activity) {
        // The parts are joined with no separator, so the version name and the version code run
        // directly together.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})
                + AppUtils.getAppVersionName() + AppUtils.getAppVersionCode());
    }
}
