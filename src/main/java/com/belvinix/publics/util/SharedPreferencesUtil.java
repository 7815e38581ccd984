/*
 * Reads and writes app state in four private SharedPreferences files named by the SHARED_KEY*
 * fields: general data (times, agreement, personalization, serialized pending events), ad flags,
 * id strings and per-code counters. Most methods open their file through
 * PlayersApplication.getInstance(), while saveObject and loadObject take a Context. Every write
 * goes through apply(), which updates the in-memory copy at once and writes to disk
 * asynchronously, so a read right after a save sees the new value.
 */
package com.belvinix.publics.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.belvinix.players.PlayersApplication;
import com.belvinix.publics.bean.PendingEventBean;
import com.belvinix.publics.config.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtil {
    // 使用 Android 的键值对存储 SharedPreferences 存储
    public static String SHARED_KEY = "players_KEY";
    /**
     * Key in the general file for the millisecond time that setTimeMillis stores.
     */
    public static String CATCH_TIME = "CATCH_TIME";
    public static String FIRST_RUN_TIME = "FIRST_RUN_TIME";
    // 是否同意隐私声明
    public static String AGREEMENT_STATUS = "AGREEMENT_STATUS";
    //保存 广告状态
    public static String SHARED_KEY_AD = "players_KEY_AD";
    //广告状态的值 是否开启全部广告
    public static String IF_AD = "IF_AD";
    //广告状态的值 是否开启广告中台
    public static String IF_AD_2 = "IF_AD_2";
    //保存 djId appId 等字符串
    public static String SHARED_KEY_ID = "players_KEY_ID";
    // 保存运营状态的key-value key是运营code的值(接口返回code) value是 当天的次数或当次的记录
    public static String SHARED_KEY_STATUS = "players_KEY_STATUS";
    // EventCode的分类
    public static String FUNCTION = "FUNCTION";
    public static String EVENT = "EVENT";
    public static String OTHER = "OTHER";

    /**
     * Key in the general file for the personalization consent flag.
     */
    public static String SettingPersonalization = "SettingPersonalization";// 存储 隐私数据同不同意 的状态

    /**
     * Stores the current wall-clock time in milliseconds; getTimeMillis reads it back.
     */
    public static void setTimeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // 将当前时间存储到SharedPreferences中
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(CATCH_TIME, currentTimeMillis);
        editor.apply();
    }

    public static long getTimeMillis() {

        // 从SharedPreferences中获取存储的时间戳
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        // Returns 0 when nothing was saved, so 0 means the time was never set.
        return preferences.getLong(CATCH_TIME, 0);
    }

    /**
     * 保存应用初次运行的时间
     */
    public static void saveFirstRunTime(long currentTime) {
        // 将当前时间存储到SharedPreferences中
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(FIRST_RUN_TIME, currentTime);
        editor.apply();
    }

    public static long getFirstRunTime() {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        // Also 0 until saveFirstRunTime has been called once.
        return preferences.getLong(FIRST_RUN_TIME, 0);
    }

    /**
     * 存储是否同意隐私声明
     */
    public static void saveAgreementStatus(boolean agreementStatus) {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AGREEMENT_STATUS, agreementStatus);
        editor.apply();
    }

    public static boolean getAgreementStatus() {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        // False until consent is saved; clear_agreement_status writes false back.
        return preferences.getBoolean(AGREEMENT_STATUS, false);
    }

    // ===========布尔值===========
    /**
     * 存储 布尔值 填写键 和值
     *
     * @param key
     * @param value
     */
    public static void saveStatus(String key, boolean value) {
        // Every ad-flag write is logged with its key and value.
        Logger.i("players","saveStatus----------------"+key+"-----------"+value);
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_AD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 取 布尔值 返回布尔值 填写键 取出值 注意现在默认设置false
     *
     * @param key
     * @return
     */
    public static boolean getStatus(String key) {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_AD, Context.MODE_PRIVATE);
        boolean value = false;
        // A missing key reads as false, the same default getBoolean would give; updateConfigAdSet
        // writes IF_AD and IF_AD_2 here.
        if (preferences.contains(key)) {
            value = preferences.getBoolean(key, false);
        }
        Logger.i("players","getStatus----------------"+key+"-----------"+value);
        return value;
    }

    // ===========字符串===========
    /**
     * 存储 字符串 填写键 和值
     *
     * @param key
     * @param value
     */
    public static void saveString(String key, String value) {
        Logger.i("players","saveString----------------"+key+"-----------"+value);

        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 取 字符串 填写键 取出值 不存在时返回null
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_ID, Context.MODE_PRIVATE);
        // Null when the key is absent; adRequest sends these values as appId and djId.
        String value = null;
        if (preferences.contains(key)) {
            value = preferences.getString(key, null);
        }
        Logger.i("players","getString----------------"+key+"-----------"+value);
        return value;
    }

    // ===========运营相关===========
    /**
     * 存储 每个场景类单位描述 /周期函数对应的次数或记录
     *
     * @param key
     * @param Statuscount
     */
    public static void saveStatusCount(String key, float Statuscount) {
        // Counters are floats in their own file, so clearStatus can reset them all without
        // touching other data.
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, Statuscount);
        editor.apply();
    }

    public static float getStatusCount(String key) {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_STATUS, Context.MODE_PRIVATE);
        // An absent counter reads as 0.
        return preferences.getFloat(key, 0);
    }

    /**
     * 存储是否同意隐私数据授权状态
     */
    public static void saveSettingPersonalization(boolean ifSettingPersonalization) {
        // 将当前状态存储到SharedPreferences中
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SettingPersonalization, ifSettingPersonalization);
        editor.apply();
    }
    public static boolean getSettingPersonalization() {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        // False until saveSettingPersonalization has stored a value.
        return preferences.getBoolean(SettingPersonalization, false);
    }


    /**
     * 保存待提交的数据
     *
     * @param context
     * @param key
     * @param obj
     */
    public static void saveObject(Context context, String key, PendingEventBean obj) {
        // Stores the bean with Java serialization, Base64-encoded, in the general file under the
        // caller's key.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.close();
        } catch (IOException e) {
            // On a write failure the code still stores the Base64 of the bytes written so far,
            // which loadObject then answers with null.
            e.printStackTrace();
        }
        // DEFAULT flags add line breaks; loadObject decodes with the same flags, so the round trip
        // matches.
        String objString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        editor.putString(key, objString);
        editor.apply();
    }

    /**
     * 获取待提交的数据
     *
     * @param context
     * @param key
     * @return
     */
    public static PendingEventBean loadObject(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        String objString = sharedPreferences.getString(key, null);
        // Returns null when the key is absent or reading and deserializing fail.
        if (objString != null) {
            byte[] objBytes = Base64.decode(objString, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(objBytes);
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                PendingEventBean obj = (PendingEventBean) objectInputStream.readObject();
                objectInputStream.close();
                return obj;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Empties only the counters file; ad flags, ids and general data stay.
     */
    public static void clearStatus() {
        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Writes false instead of removing the key; getAgreementStatus reads false either way.
     */
    public static void clear_agreement_status() {

        SharedPreferences preferences = PlayersApplication.getInstance().getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AGREEMENT_STATUS, false);
        editor.apply();
    }
}
