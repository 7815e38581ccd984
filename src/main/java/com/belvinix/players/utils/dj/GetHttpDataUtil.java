/*
 * Sends the whitelist request on a new thread and reports the result as a toast. The request
 * parameters are read on the caller's thread before that thread starts.
 */
package com.belvinix.players.utils.dj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belvinix.publics.callback.OnResponseListener;
import com.belvinix.publics.util.HttpUtilSS;
import com.belvinix.publics.util.LogUtil;
import com.belvinix.publics.util.SharedPreferencesUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Requests to the tools API made from the app's pages. */
public class GetHttpDataUtil {

    /** Puts this device on the server's test whitelist (the signed GET of HttpApi.setWhiteList). */
    public static void setWhiteListHttp(Context context) {
        // The callbacks keep only the application context, so a pending request doesn't hold on to
        // a closed page.
        Context appContext = context.getApplicationContext();
        Map<String, String> ps = new HashMap<>();
        ps.put("pkgName", appContext.getPackageName());
        ps.put("djId", SharedPreferencesUtil.getString("djId"));
        new Thread(() -> {
            String url = "https://api.toolsconfig.example/dj-tools-api/app/whiteList";
            HttpUtilSS.getRequestConfig(url, ps, new OnResponseListener() {
                @Override
                public void onSuccess(String result) {
                    boolean ok = false;
                    try {
                        // Success needs a JSON body whose code is 200. A parse error is logged and
                        // counts as failure.
                        ok = new JSONObject(result).getInt("code") == 200;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    toast(appContext, ok ? "设置成功" : "设置失败");
                }

                @Override
                public void onError(String errorCode, String msg) {
                    LogUtil.d("players", url + "---err-------:" + errorCode + "----------:" + msg);
                    toast(appContext, "设置失败");
                }
            });
        }).start();
    }

    private static void toast(Context context, String text) {
        // Posting to the main looper lets the callbacks show a toast from whatever thread they run
        // on.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
