/*
 * Wraps UMConfigure setup in two static calls: preInit registers only the app key and channel,
 * while init performs full configuration as a phone device with the message secret. It then
 * requests the device OAID asynchronously and logs the value once the listener is called back.
 */
package com.belvinix.players.helper;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class PushHelper {

    private static final String TAG = "PushHelper";

    /** preInit 只预加载 appKey/channel */
    public static void preInit(Context ctx) {
        UMConfigure.preInit(ctx, PushConstants.APP_KEY, PushConstants.CHANNEL);
    }

    /** 正式初始化，并输出 oaid。 */
    public static void init(Context ctx) {
        UMConfigure.init(ctx, PushConstants.APP_KEY, PushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        UMConfigure.getOaid(ctx, new OnGetOaidListener() {
            @Override public void onGetOaid(String oaid) {
                Log.i(TAG, "oaid = " + oaid);
            }
        });
    }
}
