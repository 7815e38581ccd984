/*
 * Fetches an advertising id with AdvertisingIdClient, saves a non-empty result under the oaidHw
 * preference key and passes it to the callback, or null if the lookup fails.
 */
package com.belvinix.publics.util.oaid;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.belvinix.publics.util.LogUtil;
import com.belvinix.publics.util.SharedPreferencesUtil;

public class DemoHelperHuawei {

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }

    public void getOaid(AppIdsUpdater cb, Context context) {

        String oaid = null;
        try {
            // Runs synchronously on the calling thread and returns the Info directly.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null) {
                oaid = info.getId();
                LogUtil.i("players", "info id=" + info.getId() + ", isLimitAdTrackingEnabled=" + info.isLimitAdTrackingEnabled());
            }
        } catch (Exception e) {
            LogUtil.i("players", "getAdvertisingIdInfo Exception: " + e.toString());
        } finally {
            if (oaid != null && !oaid.isEmpty())
                SharedPreferencesUtil.saveString("oaidHw", oaid);

            // In finally, so cb runs exactly once even when the lookup throws; cb must not be
            // null.
            cb.onIdsValid(oaid);
        }
    }
}
