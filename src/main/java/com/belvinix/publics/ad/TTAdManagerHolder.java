/*
 * init configures the SDK on the application context with the gm_ad_id string as app id, mediation
 * on, debug following Const.APP_TEST and multi-process support off. start then asks the SDK to
 * start and records the outcome in both static flags. Success sets both flags true; failure sets
 * both false and logs the code and message under the tag "players".
 */
package com.belvinix.publics.ad;

import android.content.Context;
import android.util.Log;

import com.belvinix.players.R;
import com.belvinix.publics.config.Const;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK (with mediation) once per process. The splash waits for sInitSplashOk.
 */
public class TTAdManagerHolder {
    public static boolean sInitOk = false;
    public static boolean sInitSplashOk = false;

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                .appId(context.getString(R.string.gm_ad_id))
                .useMediation(true)
                .debug(Const.APP_TEST)
                .supportMultiProcess(false)
                .build());
    }

    public static void start(Context context) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                sInitOk = true;
                sInitSplashOk = true;
            }

            @Override
            public void fail(int code, String msg) {
                sInitOk = false;
                sInitSplashOk = false;
                Log.d("players", "TTAdSdk start fail: " + code + ", " + msg);
            }
        });
    }
}
