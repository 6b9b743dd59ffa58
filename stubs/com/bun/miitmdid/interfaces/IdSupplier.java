// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (MSA OAID SDK): the ids a device offers.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
