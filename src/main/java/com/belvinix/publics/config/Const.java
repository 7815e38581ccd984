/*
 * Holds app-wide constants: a log tag, feature flags that are chained from one another, service
 * base URLs, preference key names and two mutable static values.
 */
package com.belvinix.publics.config;

/**
 * 常量定义
 */
public class Const {
    
    public final static String TAG = "players";

    public final static boolean IF_UM = true;
    public final static Boolean APP_TEST = false;
    public final static Boolean shuangInterstitialFull = true;

    /**
     * Alias of shuangInterstitialFull, so it is true as well.
     */
    public final static Boolean IF_ADSPARK = shuangInterstitialFull;

    public static final String MUSIC_CONFIG = "music_config";

    /**
     * IF_UM_ONEVENT and ifAd both follow APP_TEST, so flipping APP_TEST changes all three at once;
     * currently all are false.
     */
    public final static Boolean IF_UM_ONEVENT =  APP_TEST;
    public final static Boolean ifAd =  IF_UM_ONEVENT;

    public final static String URL = "http://apps.appsite.example";
    public final static String URL_Q = "https://api.service.example";
    public final static String lib = "msaoaidsec";

    public static String LOAD_FLAG = "load_flag";
    /**
     * Value is in milliseconds, so 5000 is five seconds.
     */
    public static int splashAdtime = 5000;


    /**
     * Not final, so any code may change it; it starts at 0.
     */
    public static int ifPackageNameCount;
}
