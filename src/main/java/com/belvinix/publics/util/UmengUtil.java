/*
 * Wraps the Umeng SDK for analytics setup, OAID lookup and custom events. initConfig turns SDK
 * logging on in test builds and calls preInit; init starts the SDK and sets the native default
 * crash handler flag through CrashApi. postonEvent keeps its arguments in public instance fields
 * and starts a new thread running the shared runnable, which adds device identifiers from
 * SplashActivity to the map and sends the event.
 */
package com.belvinix.publics.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.publics.config.Const;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.Map;

public class UmengUtil {
    /**
     * 获取oaid后的回调
     */
    public interface AppIdsUpdater {
        /**
         * Receives the OAID exactly as the SDK reported it, which may be null or empty.
         */
        void onIdsValidUm(String oaid);
    }

    public void initConfig(Context context) {
        UMConfigure.setLogEnabled(Const.APP_TEST);
        // Build.MANUFACTURER is passed as the channel argument, here and in init.
        UMConfigure.preInit(context, context.getString(R.string.UM_KEY), Build.MANUFACTURER);
    }

    public void init(Context context) {
        UMConfigure.init(context, context.getString(R.string.UM_KEY), Build.MANUFACTURER, UMConfigure.DEVICE_TYPE_PHONE, "");
        Bundle bundle = new Bundle();
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        // 更新自定义信息
        CrashApi.getInstance().updateCustomInfo(bundle);
    }

    public void getOaid(AppIdsUpdater appIdsUpdater, Context context) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // Only a non-empty OAID is saved, under "oaidYm" in the id file; the callback gets
                // the value either way, so appIdsUpdater must be non-null.
                if (oaid != null && !"".equals(oaid)) {
                    SharedPreferencesUtil.saveString("oaidYm", oaid);
                }
                appIdsUpdater.onIdsValidUm(oaid);
            }
        });
    }

    // --------事件-------
    public void postonEvent(Context context, String eventID, Map<String, Object> map) {
        // Does nothing when Const.IF_UM_ONEVENT is false.
        if (Const.IF_UM_ONEVENT) {
            // The runnable reads these fields when it runs, not copies taken here.
            this.contexts = context;
            this.eventID = eventID;
            this.pmap = map;
            new Thread(runnable).start();
        }
    }

    // 声明为全局变量，给异步调用
    public Context contexts;
    public String eventID;
    public Map<String, Object> pmap;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 添加上传自定义参数
                pmap.put("odid", SplashActivity.odid);
                pmap.put("androidId", SplashActivity.androidId);
                pmap.put("imei", SplashActivity.imei);
                pmap.put("mac", SplashActivity.mac);
                MobclickAgent.onEventObject(contexts, eventID, pmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
