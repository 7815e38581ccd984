/*
 * Launch screen that waits for privacy consent, gathers device identifiers, fetches remote ad
 * settings, and then either shows a splash ad or moves on to MainActivity. onCreate reads package
 * info, stores static references to itself and, if consent was given earlier, starts a background
 * config request. checkShowAgreementDialog then calls initDatas. On the first-consent path,
 * initDatas starts identifier lookups whose callbacks converge in oaidIfGetConfigAd and
 * getConfigAd. A CountDownTimer polls the stored ad flags every 200 ms, drives the progress bar,
 * starts the splash ad once the ad SDK reports ready, and opens MainActivity when its percentage
 * thresholds pass. Context, activity, identifiers and the intiAd guard are static and are read
 * from network callback threads.
 */
package com.belvinix.players;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.publics.ad.TTAdManagerHolder;
import com.belvinix.publics.ad.ads.MediationSplashService;
import com.belvinix.publics.base.BaseActivity;
import com.belvinix.publics.callback.DialogCallBack;
import com.belvinix.publics.callback.OnResponseListener;
import com.belvinix.publics.config.Const;
import com.belvinix.publics.ui.AgreementDialog;
import com.belvinix.publics.util.DeviceUtils;
import com.belvinix.publics.util.HttpUtilSS;
import com.belvinix.publics.util.LogUtil;
import com.belvinix.publics.util.MyStringUtil;
import com.belvinix.publics.util.SharedPreferencesUtil;
import com.belvinix.publics.util.UmengUtil;
import com.belvinix.publics.util.oaid.DemoHelper;
import com.belvinix.publics.util.oaid.DemoHelperHuawei;
import com.belvinix.publics.util.oaid.StringId;
import com.umeng.umcrash.UMCrash;
import com.yl.adsdk.YlLib;

import java.util.HashMap;
import java.util.Map;

/**
 * The three updater interfaces deliver identifier lookup results to the onIdsValid and
 * onIdsValidUm callbacks, and each of those feeds oaidIfGetConfigAd.
 */
public class SplashActivity extends BaseActivity implements DemoHelper.AppIdsUpdater, DemoHelperHuawei.AppIdsUpdater,
        UmengUtil.AppIdsUpdater {
    /**
     * Total countdown in milliseconds. The "1" path in initDatas adds 2000, giving 12000, and
     * every timer threshold is a percentage of this value, so 70% becomes 8400 ms instead of 7000
     * ms.
     */
    private int duration = 10000;
    // 非首次启动时为-1，首次启动时记录初始化次数
    public static int initDataCount;
    final Handler mHandler = new Handler();
    /**
     * Static guard so intiAd() initializes the ad SDK at most once per process, even when both the
     * config response and the install response succeed.
     */
    public static Boolean intiAd = false;
    /**
     * Cleared in onDestroy; the timer checks it before navigating so a destroyed splash does not
     * open MainActivity.
     */
    public static boolean ifSplashActivity = true;
    public static Context context = null;
    public static Activity activity = null;
    String downloadChannel;
    public static String imei = "", mac = "", mymanufacturer = "";

    public static String odid, oaidHw, oaidYm, androidId;
    public static String userNo = null;

    public static String packageName;
    public static String versionName;
    public static int versionCode;
    /**
     * Starts the intent from the static context stored in onCreate, so it needs a SplashActivity
     * to have been created first.
     */
    public static void gotoActivity(Intent intent) {
        PlayersApplication.ifMainActivity = true;
        ifSplashActivity = true;
        context.startActivity(intent);
    }

    public String ecpm = "";

    /**
     * One-shot flag: the first tick with ads enabled and the SDK ready clears it and loads the ad,
     * and later ticks fall through to the fallback exit checks.
     */
    public boolean ifloadAndShowSplashAd = true;//是否加载开屏广告视屏
    public boolean onSplashLoadSuccess = false;//是否加载成功
    public boolean onSplashAdShow = false;
    public String slotId = "";
    public String adStyle = "4";

    /****
     * 跳转至主界面
     */
    private void jumpToMain() {
        jumpToMain(0L);
    }

    /**
     * Calls finish() right after starting MainActivity so the splash is not left on the back
     * stack.
     */
    private void jumpToMain(long delay) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * Entry point for other activities to reopen the splash screen.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayersApplication.ifMainActivity = true;
        SplashActivity.ifSplashActivity = true;
        setContentView(R.layout.public_activity_splash);
        // The "sttttt" status is stored on the first launch only. Every later launch sets
        // initDataCount to -1, which makes initDatas take the "2" path.
        if(!SharedPreferencesUtil.getStatus("sttttt")){
            SharedPreferencesUtil.saveStatus("sttttt",true);
        }else{
            SplashActivity.initDataCount = -1;
        }
        // One package name gets a different welcome background; every other package keeps the
        // layout default.
        if("com.belvinix.playerss".equals(getPackageName())){
               ConstraintLayout constraintLayout=findViewById(R.id.public_splash_id);
               constraintLayout.setBackgroundResource(R.mipmap.public_welcome_s);
        }

        // This must run before updateConfigAd, because getConfigParams reads packageName and
        // versionName when the map is built on this thread.
        initPackageInfo();
        // The config request is sent here only when consent was already stored by an earlier
        // launch.
        if (SharedPreferencesUtil.getAgreementStatus()) {
            updateConfigAd(SplashActivity.this);
        }
        // Reset per instance so a recreated activity does not inherit ad state from an earlier
        // one.
        onSplashAdShow = false;
        onSplashLoadSuccess = false;
        SplashActivity.ifSplashActivity = true;


        // Set before UmengUtil.initConfig and before the timer. initConfig, getInstallParams,
        // gotoActivity and intiAd all read these static references.
        SplashActivity.context = this;
        SplashActivity.activity = this;

        // The longer first-load message is shown until consent has been stored.
        if (!SharedPreferencesUtil.getAgreementStatus()) {
            ((TextView) findViewById(R.id.tvTips)).setText("首次视频加载中,请稍后...");
        } else {
            ((TextView) findViewById(R.id.tvTips)).setText("加载中,请稍后...");
        }



        // This field instance is configured before the dialog appears because the first-consent
        // path in initDatas uses it for an identifier lookup.
        umengUtil = new UmengUtil();
        umengUtil.initConfig(context);
        checkShowAgreementDialog();
    }

    /**
     * On any failure, a custom crash log is written and the static fields keep their earlier
     * values, which are null on a fresh process, so later request maps can carry null entries.
     */
    public void initPackageInfo() {
        try {
            mymanufacturer = MyStringUtil.getmanufacturer(Build.MANUFACTURER);
            packageName = getPackageName(); //获取包名
            PackageManager pm = this.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;//版本名称
            versionCode = packageInfo.versionCode;//版本号
            // Builds the user-agent as package name, a slash and the version name, for example
            // "com.belvinix.players/2.3".
            HttpUtilSS.XUpUA = packageName + "/" + versionName;
        } catch (Exception e) {
            UMCrash.generateCustomLog(e,"packageName");
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the splash is gone, neither the countdown nor a late ad callback may open the main
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        ifSplashActivity = false;
    }

    /**
     * 隐私权政策
     */
    private void checkShowAgreementDialog() {
        // Without stored consent nothing else starts until the user answers. Agreeing runs the
        // full first-consent path, while disagreeing finishes the activity before any timer
        // exists.
        if (!SharedPreferencesUtil.getAgreementStatus()) {
            DialogCallBack callBack = new DialogCallBack() {
                @Override
                public void buAgree() {
                    SharedPreferencesUtil.saveAgreementStatus(true);
                    // Consent given now, even on a later launch: take the first-consent path.
                    initDataCount = 0;
                    initDatas("1");
                }

                @Override
                public void disagree() {
                    finish();
                }
            };
            AgreementDialog.showDialog(this, callBack);
        } else {
            initDatas("2");
        }
    }
    /**
     * The parameters are built on the caller's thread and the request runs on a new thread. On
     * success, the response is stored and intiAd is called. On error, IF_AD falls back to the
     * built-in Const.ifAd and IF_AD_2 is cleared, so the timer's ad check depends only on that
     * default.
     */
    public static void updateConfigAd(Activity activity) {
        try {
            Map<String, String> ps = getConfigParams();
            new Thread(new Runnable(){
                @Override
                public void run(){
                    String url="https://api.toolsconfig.example/dj-tools-api/app/v2/config";
                    HttpUtilSS.getRequestConfig(url, ps, new OnResponseListener() {
                        @Override
                        public void onSuccess(String successResponse) {
                            HttpUtilSS.updateConfigAdSet(url,successResponse,mymanufacturer,ps);
                            intiAd();
                        }

                        @Override
                        public void onError(String errorCode, String errMsg) {
                            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, Const.ifAd);
                            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD_2, false);
                            LogUtil.d("players",url+"---err-------:" + ps.toString() + "----------:" + errorCode + "----------:" + errMsg);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The map carries the OS release under "version" and the app's versionName under "appVersion",
     * plus the stored "djId"; it depends on initPackageInfo having run.
     */
    public static Map<String, String> getConfigParams() {
        Map<String, String> ps = new HashMap();
        ps.put("pkgName", packageName);
        ps.put("version", android.os.Build.VERSION.RELEASE);
        ps.put("appVersion", versionName);
        ps.put("djId", SharedPreferencesUtil.getString("djId"));
        return ps;
    }
    /**
     * Identifiers are read from shared preferences, where the lookups in initDatas and elsewhere
     * may have stored them, and are copied both into the static fields and into the map. The
     * device tag and download channel each sit in their own try, so a failure only drops that key.
     */
    public Map<String, String> getInstallParams() {
        Map<String, String> ps = new HashMap();
        ps.put("key", packageName);
        ps.put("pkgName", packageName);
        odid = SharedPreferencesUtil.getString("oaid");
        oaidHw = SharedPreferencesUtil.getString("oaidHw");
        oaidYm = SharedPreferencesUtil.getString("oaidYm");
        androidId = SharedPreferencesUtil.getString("androidId");
        mac = SharedPreferencesUtil.getString("mac");
        imei = SharedPreferencesUtil.getString("imei");
        ps.put("oaId", odid);
        ps.put("oaIdU", oaidYm);
        ps.put("oaIdH", oaidHw);
        ps.put("imei", imei);
        ps.put("mac", mac);
        ps.put("androidId",  androidId);

        ps.put("appVersion", versionName);//手机应用版本号
        ps.put("osVersion", android.os.Build.VERSION.RELEASE);//系统版本号
        ps.put("deviceBrand", android.os.Build.MANUFACTURER);//设备品牌
        ps.put("deviceModel", android.os.Build.MODEL);//设备型号
        try {
            String riskInfo = YlLib.getRiskInfo(SplashActivity.this);
            ps.put("deviceTag", riskInfo);//设备Tag
        } catch (Exception e) {
            e.printStackTrace();
        }
        ps.put("charge", DeviceUtils.isBatteryCharging(SplashActivity.this));//充电状态
        // Millisecond timestamp taken when the map is built, not when the request is sent.
        ps.put("zz", String.valueOf(System.currentTimeMillis()));//当前时间毫秒时间戳
        try {
            downloadChannel = context.getString(R.string.downloadChannel);
            if (downloadChannel != null && !downloadChannel.isEmpty()) {
                ps.put("downloadChannel", downloadChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ps;
    }
    /**
     * Guard that makes getConfigAd act at most once per activity instance, although it is reached
     * from several identifier callbacks and from the delayed configAdJob.
     */
    boolean ifgetConfigAd = false;

    public void getConfigAd() {
        try {
            if (ifgetConfigAd) {
                return;
            }
            ifgetConfigAd = true;
            Map<String, String> ps = getInstallParams();
            // When the built-in Const.ifAd is on, no install request is made and intiAd is not
            // called here; only the flag is stored.
            if (Const.ifAd) {
                SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, Const.ifAd);
            }else{
                new Thread(new Runnable(){
                    @Override
                    public void run(){
                        String url="https://api.toolsconfig.example/dj-tools-api/app/v2/install";
                        HttpUtilSS.getRequest(url, ps, new OnResponseListener() {
                            @Override
                            public void onSuccess(String successResponse) {
                                HttpUtilSS.updateConfigAdSet(url,successResponse,mymanufacturer,ps);
                                intiAd();
                            }

                            @Override
                            public void onError(String errorCode, String errMsg) {
                                LogUtil.d("players",url+"---err-------:" + ps.toString() + "----------:" + errorCode + "----------:" + errMsg);
                                SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, Const.ifAd);
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            // If building the parameters throws, the built-in ad flag is still stored so the timer
            // has a value to read.
            UMCrash.generateCustomLog(e,"installHttp");
            e.printStackTrace();
            SharedPreferencesUtil.saveStatus(SharedPreferencesUtil.IF_AD, Const.ifAd);
        }
    }

    /****
     * 初始化数据
     *
     * @param type
     */
    private void initDatas(String type) {
        // initDataCount is static, so on a first launch this body runs once per process: 0 becomes
        // 1, and later calls return here. At -1 it never increments, so it can run again, always
        // as type "2".
        if (initDataCount>0 ) {
                return;
        }
        // This forces the short path whenever "sttttt" was already stored; agreeing in the dialog
        // resets initDataCount to 0 first.
        if (initDataCount == -1) {
            type = "2";
        }else{
                ++initDataCount;
        }
        // The first-consent path adds two seconds to the countdown and starts each identifier
        // lookup in its own try, so one failing lookup does not stop the others.
        if ("1".equals(type)) {
            duration = duration + 2000;

            try {
                StringId.idCache(SplashActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (umengUtil != null) {
                    umengUtil.getOaid(SplashActivity.this,SplashActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Kept in a static field; its results arrive through the three-argument
                // onIdsValid.
                demoHelper = new DemoHelper(this, "msaoaidsec");
                demoHelper.getDeviceIds(this, true, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                // 匹配下厂商信息
                if("huawei".equals(mymanufacturer)){
                    DemoHelperHuawei demoHelper = new DemoHelperHuawei();
                    demoHelper.getOaid(this, this);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // A separate UmengUtil instance whose init runs on both paths, after any first-consent
        // lookups have been started.
        UmengUtil umengInitUtil = new UmengUtil();

        umengInitUtil.init(SplashActivity.context);

        ProgressBar pbProgress = findViewById(R.id.pbProgress);
        // Ticks every 200 ms, so a 10000 ms run gives about 50 progress updates.
        timer = new CountDownTimer(duration, 200) {

            private int progress = 0;

            @Override
            public void onTick(long millisUntilFinished) {

                // 获取广告开关状态
                boolean ifAdIf = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD);
                // Ads count as enabled when either the install flag or the config flag is true.
                if (!ifAdIf) {
                    ifAdIf = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2);
                }

                // Elapsed fraction as a percentage. For example, 2000 ms left of 10000 gives
                // percent = 80.
                float elapsedFraction = (float) (duration - millisUntilFinished) / (float) duration;
                float percent = elapsedFraction * 100;
                LogUtil.i("players", "initData------------" + duration + ":" + percent + "--------sInitOk:" + TTAdManagerHolder.sInitOk + "-------------------------sInitSplashOk:" + TTAdManagerHolder.sInitSplashOk + "----------------ifAd:" + ifAdIf);
                // The cast truncates, so 79.9 shows as 79.
                progress = (int) (percent);
                pbProgress.setProgress(progress);
                if (null != userNo) {
                    ((TextView) findViewById(R.id.userNo)).setText("NO:" + userNo);
                }
                // The splash ad is attempted only when ads are enabled and the ad SDK has reported
                // that splash initialization finished.
                if (ifAdIf && TTAdManagerHolder.sInitSplashOk) {
                    LogUtil.i("players", "aaaaaaaaaaaaaaa------------" + duration + ":" + percent + "----ifloadAndShowSplashAd：" + ifloadAndShowSplashAd + "-----ifSplashActivity:" + ifSplashActivity + "----onSplashAdShow1:" + MediationSplashService.onSplashAdShow1 + "----onSplashAdShow2:" + MediationSplashService.onSplashAdShow2);
                    LogUtil.i("players", "ccccccccccccccc------------" + duration + ":" + percent + "------------ifSplashActivity:" +
                            ifSplashActivity +
                            "(----onSplashAdShow2:" +
                            MediationSplashService.onSplashAdShow2 +
                            "---------------doubleShowOK1:" +
                            MediationSplashService.doubleShowOK1 +
                            ")----" +
                            "(onSplashAdShow1:" +
                            MediationSplashService.onSplashAdShow1 +
                            "---------------doubleShowOK2:" +
                            MediationSplashService.doubleShowOK2 +
                            ")----" +
                            "(onSplashRenderSuccess1:+" +
                            MediationSplashService.onSplashRenderSuccess1 +
                            "----------onSplashRenderSuccess2:" +
                            MediationSplashService.onSplashRenderSuccess2 +
                            ")");

                    if (ifloadAndShowSplashAd) {
                        ifloadAndShowSplashAd = false;
                        loadAndShowSplashAd();
                    } else {
                        // Exits without an ad when the run is past 90% and neither splash has been
                        // shown, or past 80% and neither has rendered. With 10000 ms, the render
                        // check fires after 8000 ms elapsed.
                        if (
                                ((percent > 90.0F && ifSplashActivity && !MediationSplashService.onSplashAdShow1 && !MediationSplashService.onSplashAdShow2))
                                        || (percent > 80.0F && ifSplashActivity && !MediationSplashService.onSplashRenderSuccess1 && !MediationSplashService.onSplashRenderSuccess2)) {
                            timer.cancel();
                            MainActivity.gotoActivity(SplashActivity.this);
                            LogUtil.i("players", "MainActivity--11111111111111111111111111");
                            finish();
                        }
                    }
                } else if (((percent > 70.0F && !ifAdIf)) || (percent > 80.0F && !TTAdManagerHolder.sInitSplashOk)) {
                    LogUtil.i("players", "bbbbbbbbbbbbb------------" + duration + ":" + percent + "--------sInitOk:" + TTAdManagerHolder.sInitOk + "-------------------------sInitSplashOk:" + TTAdManagerHolder.sInitSplashOk + "----------------ifAd:" + ifAdIf);
                    if (ifSplashActivity) {
                        timer.cancel();
                        MainActivity.gotoActivity(SplashActivity.this);
                        LogUtil.i("players", "GuideOptimizeActivity--222222222222222222222222");
                        finish();

                    }
                }
            }

            @Override
            public void onFinish() {
                // Only fills the bar, because navigation happens in onTick; if no exit condition
                // matched during the run, the timer itself does not leave the screen.
                pbProgress.setProgress(100);
            }
        };
        timer.start();
    }

    private CountDownTimer timer;

    private void loadAd() {
    }


    /**
     * Result of the DemoHelper lookup; only the arrival is recorded, and the ids themselves are
     * logged, not stored here.
     */
    @Override
    public void onIdsValid(String oaidm, String vaid, String aaid) {
        Log.d("players", "s---onIdsValid--------获取接口配置---oaid:" + oaidm+ "---vaid:"+vaid+"---aaid:"+aaid);
        ifOaid = true;
        oaidIfGetConfigAd();
        Log.d("players", "e----onIdsValid-------获取接口配置");
    }
    public boolean ifOaid =false,ifOaidHw=false,ifOaidYm=false;
    public int oaidIfGetConfigAdCount=0;
    /**
     * Result of the manufacturer-specific lookup; counted only when the manufacturer is huawei.
     */
    @Override
    public void onIdsValid(String oaidc) {
        Log.d("players", "s---onIdsValid--hw------获取接口配置---oaid:" + oaidc);
        ifOaidHw = true;
        oaidIfGetConfigAd();
        Log.d("players", "e----onIdsValid--hw-----获取接口配置");
    }
    @Override
    public void onIdsValidUm(String oaidUm) {
        Log.d("players", "s---onIdsValid--um------获取接口配置---oaid:" + oaidUm);
        ifOaidYm = true;
        oaidIfGetConfigAd();
        Log.d("players", "e----onIdsValid--um-----获取接口配置");
    }

    /**
     * Every callback bumps the count. Once all required flags are set, config is fetched at once;
     * otherwise the first callback schedules a fetch one second later so that a missing lookup
     * cannot block it. Example on a non-Huawei device: the um result arrives first (count 1), so a
     * fetch is scheduled; the oaid result arrives 300 ms later, both flags are set, and
     * getConfigAd runs, and the delayed call then returns through the ifgetConfigAd guard.
     */
    public void oaidIfGetConfigAd(){
        ++oaidIfGetConfigAdCount;
        if("huawei".equals(mymanufacturer)){
            if(ifOaid && ifOaidHw && ifOaidYm){
                getConfigAd();
            }else{
                if(oaidIfGetConfigAdCount==1){
                    configAdJob();
                }
            }
        }else{
            if(ifOaid && ifOaidYm){
                getConfigAd();
            }else{
                if(oaidIfGetConfigAdCount==1){
                    configAdJob();
                }
            }
        }
    }
    /**
     * Posts to the main looper with a 1000 ms delay; if posting throws, the fetch runs immediately
     * instead.
     */
    public void configAdJob(){
        try {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getConfigAd();
                }
            }, 1000);
        }catch (Exception e){
            e.printStackTrace();
            getConfigAd();
        }
    }
    public static MediationSplashManager manager;
    public static DemoHelper demoHelper;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private CSJSplashAd mCsjSplashAd;
    UmengUtil umengUtil = null;

    /**
     * 加载开屏广告
     */
    private void loadAndShowSplashAd() {
        MediationSplashService mediationSplashService = new MediationSplashService();
        mediationSplashService.intiDate(context,activity,findViewById(R.id.fl_content),getResources().getString(R.string.splash_media_id),getResources().getString(R.string.splash_media_id_s),findViewById(R.id.fl_content),getResources().getString(R.string.splash_media_2_id),getResources().getString(R.string.splash_media_2_id_s));

    }

    /**
     * Logs the type and opens MainActivity through the static context, then finishes this
     * activity.
     */
    private void startMusicActivity(String type) {
        LogUtil.i("players", "startMainActivity--" + type);

        MainActivity.gotoActivity(context);
        finish();
    }

    /**
     * Called from network callback threads after the ad settings are stored. It reads the same
     * pair of flags as the timer, and when ads are enabled, initializes and starts the ad manager
     * only on the first call in the process, using the static context.
     */
    public static void intiAd() {
        boolean ifAdIf = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD);
        if(!ifAdIf){
            ifAdIf = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2);
        }
        if (ifAdIf) {
            if(!intiAd) {
                intiAd = true;
                TTAdManagerHolder.init(context);
                TTAdManagerHolder.start(context);
                if (Const.IF_ADSPARK) {
                }
            }
        }
    }


}
