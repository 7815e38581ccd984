/*
 * Sends signed HTTP calls to a reporting server and turns its config reply into stored ad flags.
 * adRequest fills an event map from stored ids and hands it to getRequest, which adds an install
 * timestamp, posts the map as JSON with X-Up-* headers and a signature from the five-argument
 * genSignature, then gives the body to the listener. getRequestConfig does the same as a GET, with
 * the map in the query string and the four-argument signature. Both run the call with execute(),
 * so they block the calling thread. updateConfigAdSet parses a config reply and writes the IF_AD
 * and IF_AD_2 flags through SharedPreferencesUtil.
 */
package com.belvinix.publics.util;

import android.util.Log;

import cn.hutool.crypto.SecureUtil;

import com.belvinix.players.SplashActivity;
import com.belvinix.publics.callback.OnResponseListener;
import com.belvinix.publics.config.Const;
import com.umeng.umcrash.UMCrash;

import java.io.IOException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtilSS {
    /**
     * Used both as the POST body media type and as a line of the POST signature string, so
     * changing it changes every POST signature.
     */
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";// 记得加标准请求头
    /**
     * Sent as the X-Up-UA header and also appended to every signature string, so the header and
     * the signature agree only while this value stays the same during a call.
     */
    public static String XUpUA = "com.belvinix.wifikeys/1.0.25";// 全应用统一UA
    private static final String TAG = "MainActivity";
    /**
     * 上报广告事件，post请求，结果通过回调返回
     *
     * @param actionType
     * @param adStyle
     * @param ecpm
     * @param adId
     * @param adPlatForm
     */
    public static void adRequest(String actionType, String adStyle, String ecpm, String adId, String adPlatForm) {
        String url = "https://api.report.example/dj-tools-api/app/v2/report";
        // A null or empty platform falls back to a fixed default tag, so the server never gets an
        // empty adPlatForm.
        if(adPlatForm == null||adPlatForm.isEmpty()){
            adPlatForm = "csj";
        }
        // Both ids come from the id preferences file that updateConfigAdSet fills, and getString
        // returns null until that has happened.
        String appId = SharedPreferencesUtil.getString("appId");
        String djId =  SharedPreferencesUtil.getString("djId");
        Map<String, String> map = new HashMap();
        map.put("djId", djId);
        map.put("appId", appId);
        map.put("actionType", actionType);
        map.put("adStyle", adStyle);
        map.put("adPlatForm", adPlatForm);
        map.put("ecpm", ecpm);
        map.put("adId", adId);
        // getRequest runs synchronously, so adRequest blocks its caller too; the callbacks only
        // log, and the logged map already holds the installDatetime that getRequest adds.
        HttpUtilSS.getRequest(url, map, new OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.d("players",url+"---ok-------:" + map.toString() + "----------:" +response);
            }
            @Override
            public void onError(String response, String error) {
                Log.d("players",url+"---err-------:" + map.toString() + "----------:" + response + "----------:" + error);
            }
        });
    }
    /**
     * post请求，结果通过回调返回
     *
     * @param url      请求地址
     * @param map      请求参数
     * @param listener 结果回调
     */
    public static void getRequest(String url, Map<String, String> map, OnResponseListener listener) {
        // A fresh UUID for each call goes into the X-Up-Key header and into the signed header
        // lines, so no two requests share a signature input.
        String key = UUID.randomUUID().toString();// 自己产生的唯一标识
        long timestamp = System.currentTimeMillis();
        // Mutates the caller's map; the value is in seconds, e.g. 1700000000123 ms becomes
        // "1700000000".
        map.put("installDatetime", String.valueOf(timestamp / 1000));
        // Serialized once, so the body sent and the bytes hashed for the signature are the same
        // string.
        String json = new JSONObject(map).toString();// 请求体内容，post请求时需要
        String response = null;
        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), json); // 核心，请求时需要的标准文本参数，跟postman上一样
            URL parsedUrl = new URL(url);
            // Only the path enters the signature; host and any query string do not.
            String uri = parsedUrl.getPath();// 返回原有的path
            // Header lines are joined with \n in the order Key then Timestamp; the signature is
            // the MD5 of method, uppercased body MD5, content type, these lines, the UA line and
            // the path, and the same key and timestamp must then be sent as headers.
            String headers = "X-Up-Key:" + key + "\nX-Up-Timestamp:" + timestamp;// 自己定义的另外一个自定义请求头
            // 得到签名，在原有post请求上签名
            String signature = HttpUtilSS.genSignature("POST", HttpUtilSS.md5(json.getBytes()).toUpperCase(), CONTENT_TYPE, headers, uri);
            // 签名和以下的参数作为post的几个自定义请求头
            Request request = new Request.Builder().url(url).method("POST", requestBody)
                    .addHeader("X-Up-Timestamp", "" + timestamp).addHeader("X-Up-UA", XUpUA)
                    .addHeader("X-Up-Key", key).addHeader("X-Up-Signature", signature).build();

            // execute() blocks until the server answers or the call fails.
            Response rp = client.newCall(request).execute();
            if (rp.isSuccessful()) {
                response = rp.body().string();
                // A body without the text "code" is treated as DES ciphertext and decrypted with
                // KEY through hutool; a body containing it is passed on unchanged; a decrypt
                // failure throws into the catch below.
                String result =  response.indexOf("code")== -1 ? SecureUtil.des(KEY.getBytes()).decryptStr(response): response;
                onSuccess(listener, result);
            } else {
                // The body is not read on this path, so response is still null and onError
                // receives null plus "HTTP <status>", e.g. "java.io.IOException: HTTP 500".
                rp.close();
                onError(listener, response, new IOException("HTTP " + rp.code()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached for a bad URL, network failure, decrypt failure or an exception thrown by
            // the listener's own onSuccess, so onError can follow a delivered onSuccess; response
            // holds the raw body if it had already been read.
            onError(listener, response, e);
        }
    }

    /**
     * 计算签名
     *
     * @param httpMethod  请求方法：GET、POST
     * @param contentMd5  body原文的md5，大写
     * @param contentType 标准请求头
     * @param headers     自定义请求头，所有传参的自定义头，必须包含：X-Up-Key、X-Up-Timestamp，如果还有其它自定义头，字段按参数名字母顺序自然排序
     * @param path        请求路径，获得域名之后的请求路径
     * @return
     */
    public static String genSignature(String httpMethod, String contentMd5, String contentType, String headers, String path) {
        try {
            StringBuffer sb = new StringBuffer();
            // Builds lines like "POST", "<MD5 upper>", "application/json; charset=utf-8",
            // "X-Up-Key:k", "X-Up-Timestamp:t", "X-Up-UA:<ua>", "/path", joined by \n, and returns
            // the lowercase hex MD5 of that text.
            sb.append(httpMethod).append('\n').append(contentMd5).append('\n').append(contentType).append('\n')
                    .append(headers).append("\nX-Up-UA:").append(XUpUA).append('\n').append(path);
            return md5(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string is returned only if building the string throws.
        return "";
    }

    /**
     * 获取字符串的md5值
     *
     * @param bytes 字节数组
     * @return 返回md5
     */
    public static String md5(byte[] bytes) {
        try {
            // MD5 gives 16 bytes and %02x writes each as two lowercase hex digits, 32 characters
            // in all; a byte of -1 becomes "ff".
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder digestHex = new StringBuilder();
            for (byte b : digest) {
                digestHex.append(String.format("%02x", b));
            }
            return digestHex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null comes back only when MD5 is unavailable; the callers' toUpperCase() would then
        // throw inside their try and reach onError.
        return null;
    }

    /**
     * 回调处理，错误
     *
     * @param listener
     * @param response
     * @param e
     */
    private static void onError(OnResponseListener listener, String response, Exception e) {
        // A null listener is skipped silently; the error text is e.toString(), the class name plus
        // message.
        if (listener != null) {
            listener.onError(response, e.toString());
        }
    }

    /**
     * 回调处理，成功
     *
     * @param listener
     * @param response
     */
    private static void onSuccess(OnResponseListener listener, String response) throws IOException {
        // Exceptions thrown by the listener propagate to the caller's try block.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    /**
     * 对产生的广告设置 进行错误处理
     *
     * @param json
     * @return
     */
    public static boolean updateConfigAdSet(String funName,String json, String manufacturer, Map<String, String> map) {
        // map is logged before the try, so a null map throws out of this method instead of falling
        // back to defaults.
        LogUtil.d("players",funName+"---ok-------:" + map.toString() + "----------:" + json);
        // Ends up true only when the reply carries ban_status 1; every other path returns false.
        boolean isFirstLoaded = false;// 完全没有广告的安装
        boolean ifAd = false; // 是否开启全部广告
        boolean ifAd2 = false; // 广告中台
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing code field throws and leads to the default flags in the catch.
            int code = jsonObject.getInt("code");
            // A non-200 code or a reply without data leaves both flags false and stores them as
            // false.
            if (code == 200) {
                if(jsonObject.has("data")){
                    jsonObject = jsonObject.getJSONObject("data");
                    // These three fields are required; any one missing throws before a flag is
                    // stored, so the catch defaults apply.
                    int banStatus = jsonObject.getInt("ban_status");//禁用状态[1表示禁用]
                    int checkFlag = jsonObject.getInt("check_flag");//审核标记[0表示审核完成]
                    int adSwitch = jsonObject.getInt("ad_switch");//广告开关[1为开启]
                    int currChannel = 0;//当前广告方案
                    if (jsonObject.has("curr_channel")) currChannel = jsonObject.getInt("curr_channel");
                    // riseId is copied into a static field before the ad decision, and is kept
                    // even if a later read throws.
                    SplashActivity.userNo = jsonObject.getString("riseId");
                    isFirstLoaded = true;
                    if(banStatus == 1){//禁用=true
                        ifAd = false;
                        ifAd2 = false;
                    }else {
                        isFirstLoaded = false;// 未禁用时返回false
                        // Full ads when ad_switch is 1, or when manufacturer equals the compared
                        // bucket and check_flag is 0; else ad2 only when curr_channel and
                        // check_flag are both 0; e.g. ban 0, switch 0, check 0, no curr_channel on
                        // another manufacturer gives IF_AD false and IF_AD_2 true.
                        if(adSwitch == 1 || ("huawei".equals(manufacturer) && checkFlag == 0) ){//华为且完成审核
                            ifAd2 = false;
                            ifAd = true;//开通全部广告
                        }else if(currChannel == 0 && checkFlag == 0){
                            ifAd = false;
                            ifAd2 = true;
                        }else{
                            ifAd = false;
                            ifAd2 = false;
                        }
                    }
                    // Read even when banned; a missing app_id or djId throws, so a banned reply
                    // lacking them stores the defaults yet still returns true.
                    String appId = jsonObject.getString("app_id");
                    String djId = jsonObject.getString("djId");
                    // Empty ids are not saved, so an earlier stored id survives a reply with an
                    // empty one.
                    if (appId != null && !appId.isEmpty()) {
                        SharedPreferencesUtil.saveString("appId", appId);
                    }
                    if (djId != null && !djId.isEmpty()) {
                        SharedPreferencesUtil.saveString("djId", djId);
                    }
                }
            }
            // Flags are written only after every field read has succeeded.
            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, ifAd);
            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD_2, ifAd2);
        } catch (Exception e) {
            UMCrash.generateCustomLog(e,"installJson");
            // 服务器错误时使用默认配置
            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, Const.ifAd);
            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD_2, false);
        }finally {
            // Returning from finally also discards any exception thrown inside the catch block.
            return isFirstLoaded;
        }
    }

    /**
     * GET请求，参数拼接到url上，结果通过回调返回
     *
     * @param url
     * @param map
     * @param listener
     */
    public static void getRequestConfig(String url, Map<String, String> map, OnResponseListener listener) {
        String key = UUID.randomUUID().toString();// 自己产生的唯一标识
        long timestamp = System.currentTimeMillis();
        // The map is serialized before the try, so a null map throws to the caller instead of
        // reaching the listener.
        String json = new JSONObject(map).toString();
        String response = null;
        try {
            OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), json);
            URL parsedUrl = new URL(url);
            String uri = parsedUrl.getPath();// 返回原有的path
            String headers = "X-Up-Key:"+key+"\nX-Up-Timestamp:"+timestamp;// 自己定义的另外一个自定义请求头
            StringBuilder urlBuilder = new StringBuilder(url);
            // Keys and values are appended as given; e.g. a=1 and b=2 give url?a=1&b=2, in the
            // map's iteration order.
            if (map != null && !map.isEmpty()) {
                urlBuilder.append("?");
                for (Map.Entry<String, String> kv : map.entrySet()) {
                    urlBuilder.append(kv.getKey()).append("=").append(kv.getValue());
                    urlBuilder.append("&");
                }
                // Removes the trailing & left by the loop.
                urlBuilder.deleteCharAt(urlBuilder.length()-1);// 最后一个字符是多余字符
            }
            String fullUrl = urlBuilder.toString();// 完整请求地址
            String contentMd5 = HttpUtilSS.md5(json.getBytes()).toUpperCase();// 请求体签名
            // 对请求的path签名
            String signature = HttpUtilSS.genSignature("GET", CONTENT_TYPE, headers, uri);
            // The four-argument signature covers method, header lines, UA and path only, so the
            // query string carries no signature protection.
            Request request = new Request.Builder().url(fullUrl)
                    .get()
                    .addHeader("X-Up-Timestamp", "" + timestamp)
                    .addHeader("X-Up-UA", XUpUA)
                    .addHeader("X-Up-Key", key)
                    .addHeader("X-Up-Signature", signature).build();
            Response rp = client.newCall(request).execute();
            if (rp.isSuccessful()) {
                response = rp.body().string();
                // Same rule as the POST path: a body without "code" is DES-decrypted with KEY
                // before delivery.
                String result =  response.indexOf("code")== -1 ? SecureUtil.des(KEY.getBytes()).decryptStr(response): response;
                onSuccess(listener, result);
            } else {
                rp.close();
                onError(listener, response, new IOException("HTTP " + rp.code()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            onError(listener, response, e);
        }
    }

    // DES密钥
    private static final String KEY = "CHANGEME";
    public static String genSignature(String httpMethod, String contentType, String headers, String path) {
        try {
            StringBuffer sb = new StringBuffer();
            // Lines are method, the X-Up-Key and X-Up-Timestamp lines, the UA line and the path;
            // the contentType argument does not enter the string.
            sb.append(httpMethod).append('\n').append(headers).append("\nX-Up-UA:").append(XUpUA).append('\n').append(path);
            return HttpUtilSS.md5(sb.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
