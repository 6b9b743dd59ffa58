// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (MSA OAID SDK): result of MdidSdkHelper.InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
