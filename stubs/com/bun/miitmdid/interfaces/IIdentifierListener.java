// Stands in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener.
// Plain stand-in (device-identifier SDK, not rebuilt): no identifier is supported here.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
