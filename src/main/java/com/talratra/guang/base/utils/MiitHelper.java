/*
 * Fetches the device OAID through the MSA SDK and reports at most one result to the callback.
 * start() calls InitSdk, and the result either comes later through onSupport or, for an immediate
 * error code, straight from start(). deliver() clears the callback before using it, so whichever
 * path arrives first wins and any later one is ignored.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 移动安全联盟(MSA)OAID 获取: start 后经 ResultCallback 回调一次, 支持且取到 OAID 时 onSuccess, 否则 onFailure(错误码)
 */
public class MiitHelper {
    /**
     * Failure code sent when the SDK callback reports no support or yields no OAID.
     */
    public static final int CODE_NOT_SUPPORT = -1;

    private ResultCallback callback;

    public MiitHelper(ResultCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this::onSupport);
        if (callback != null && code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            // 已在 OnSupport 中回调时 callback 为 null; 结果延迟时等待 OnSupport 回调; 否则按 SDK 的返回码失败
            deliver(null, code);
        }
    }

    private void onSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier or an empty OAID counts as failure, the same as no support.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        deliver(oaid, CODE_NOT_SUPPORT);
    }

    private void deliver(String oaid, int failCode) {
        ResultCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (TextUtils.isEmpty(oaid)) {
            cb.onFailure(failCode);
        } else {
            cb.onSuccess(oaid);
        }
    }

    public interface ResultCallback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int reasonCode);
    }
}
