// Stands in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier.
// Plain stand-in (device-identifier SDK, not rebuilt): no identifier is supported here.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();

    boolean isSupportRequestOAIDPermission();
}
