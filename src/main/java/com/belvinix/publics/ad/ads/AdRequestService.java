/*
 * Collects one ad event's fields into a map and sends them as a GET request to a fixed reporting
 * endpoint on a new thread, then logs the response or the error under the "players" tag.
 * initAdRequest builds reportMap from its arguments and from the app and dj ids read through
 * SharedPreferencesUtil. reportRequest must come after it, because the worker reads reportMap only
 * when it runs.
 */
package com.belvinix.publics.ad.ads;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.belvinix.publics.callback.OnResponseListener;
import com.belvinix.publics.util.HttpUtilSS;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AdRequestService {
    /**
     * Static, so every instance shares the ids read by the most recent initAdRequest call.
     */
    private static String appId;
    private static String djId;
    private Map<String, String> reportMap;

    //adPlatForm为空时默认给csj
    public  void initAdRequest(String actionType,String adStyle,String ecpm,String placementId,String adId,String adPlatForm) {
        // The ids are read again on every call, so a changed preference value goes into the next
        // report.
        appId=SharedPreferencesUtil.getString("appId");
        djId=SharedPreferencesUtil.getString("djId");
        if(adPlatForm== null || adPlatForm.isEmpty()){
            adPlatForm="csj";
        }
        // Each call makes a new map, so a second call replaces the fields instead of merging them.
        // A thread already started sends whichever map the field holds when it reaches the
        // request.
        reportMap= new HashMap<String,String>();
        reportMap.put("actionType",actionType);
        reportMap.put("adStyle",adStyle);
        reportMap.put("djId",djId);
        reportMap.put("appId",appId);
        reportMap.put("adPlatForm", adPlatForm);
        reportMap.put("ecpm", ecpm);
        reportMap.put("adId", adId);
        reportMap.put("placementId", placementId);
        reportMap.put("scene", "iapp");
    }

    public  void reportRequest(){
        // Each call starts a new thread with the same runnable, so two calls send two reports of
        // the current map.
        new Thread(runnable).start();
    }

    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Message msg=new Message();
            Bundle data=new Bundle();
            data.putString("value", "请求结果");

            HttpUtilSS.getRequest("https://api.reporting.example/dj-tools-api/app/v2/report", reportMap,
                    new OnResponseListener() {
                        @Override
                        public void onSuccess(String res) {
                            Log.d("players", "https://api.reporting.example/dj-tools-api/app/v2/report" +"---ok-------:"+ reportMap.toString()+"----------:"+res );
                        }

                        @Override
                        public void onError(String response,String msg) {
                            Log.d("players", "https://api.reporting.example/dj-tools-api/app/v2/report"+"---err-------:"+ reportMap.toString() + "----------:" + response + "----------:" + msg );
                        }
                    });
            msg.setData(data);
        }
    };
}
