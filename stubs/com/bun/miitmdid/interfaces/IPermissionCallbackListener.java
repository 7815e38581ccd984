// Stands in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IPermissionCallbackListener.
// Plain stand-in (device-identifier SDK, not rebuilt): no identifier is supported here.
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onGranted(String[] granted);

    void onDenied(List<String> denied);

    void onAskAgain(List<String> askAgain);
}
