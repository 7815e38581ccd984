/*
 * Wraps MdidSdkHelper initialization. It keeps an AppIdsUpdater callback and registers itself as
 * the IIdentifierListener when CallFromReflect calls InitSdk.
 */
package com.belvinix.players.utils.dj;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    private int CallFromReflect(Context context) {
        // If InitSdk throws, this preset value is returned unchanged instead of a code from the
        // SDK.
        int errCode = 1008612;
        try {
           errCode = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Exception e) {

        }
        return errCode;
    }

    public void getDeviceIds(Context cxt) {
    }

    @Override
    public void onSupport(IdSupplier ids) {

    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
