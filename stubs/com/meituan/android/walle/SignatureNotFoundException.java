// Stand-in for com.meituan.android.walle.SignatureNotFoundException (Walle channel reader; no registry serves it):
// thrown when an APK has no APK Signing Block.
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
