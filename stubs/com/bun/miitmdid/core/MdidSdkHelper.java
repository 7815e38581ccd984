// Stands in for the MSA OAID SDK's com.bun.miitmdid.core.MdidSdkHelper.
// Plain stand-in (device-identifier SDK, not rebuilt): no identifier is supported here.
// InitSdk answers 1008612 (device not supported) and calls no listener; the caller handles the code.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230919;
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    public static int InitSdk(Context context, boolean logOn, boolean enableCache, boolean enableNetwork,
                              boolean enableLocal, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    /** Nothing to ask for: the listener hears that nothing was granted. */
    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        listener.onDenied(Collections.emptyList());
    }
}
