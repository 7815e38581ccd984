/*
 * Loads one full-screen video ad, shows it on request, and reports the request, the show and bar
 * clicks. intiDate resets the counters and flags and calls loadInterstitialFullAd, which builds
 * the listeners and starts a portrait load. The SDK then calls onFullScreenVideoAdLoad, which
 * stores the ad and its mediation manager, and onFullScreenVideoCached, which sets the cached
 * flag. AsService polls these public fields to decide when to call showInterstitialFullAd. The
 * static ifInterstitialFullAdShow is shared by every instance, so both of AsService's interstitial
 * slots write the same value.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.umeng.umcrash.UMCrash;

/**
 * 全屏广告管理服务端
 */
public class MediationInterstitialFullService {
    //广告控制
    public static String ifInterstitialFullAdShow = "1";//1缺省 0正常 2加载失败
    /**
     * Set true by showInterstitialFullAd and back to false by intiDate; AsService treats true as
     * already shown.
     */
    public boolean ifShowInterstitialFullAd = false;//广告变更状态下防止广告多次点击
    /**
     * Set true by the one-argument onFullScreenVideoCached; the no-argument overload only logs, so
     * if only that overload fires, this stays false and AsService relies on its last-700 ms
     * fallback.
     */
    public boolean ifOnFullScreenVideoCached = false;//视频文件是否已缓存
    /**
     * Set true when the ad data arrives; AsService checks the ad reference rather than this flag.
     */
    public boolean ifOnFullScreenVideoAdLoad = false;//广告素材是否已加载
    public TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Taken from the ad in onFullScreenVideoAdLoad and returned by getManager; the show and click
     * callbacks read ecpm and slot id from it.
     */
    public MediationFullScreenManager manager;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    public String mMediaId;
    //记录价格与id
    public String ecpm = "";//价格
    public String slotId = "";//单元Id
    public String adStyle = "2";//执行的广告广告
    //记录广告展示调用次数
    public int showInterstitialFullAdCount = 0;
    /**
     * Counts SDK show callbacks, whereas showInterstitialFullAdCount counts show requests;
     * intiDate resets both.
     */
    public int interstitialFullOnAdShow =0;

    /**
     * @param context     上下文
     * @param mMediaId    广告id
     */
    public void intiDate(Context context, String mMediaId) {
        // mTTFullScreenVideoAd and manager are not cleared here, so a reused instance keeps the
        // previous ad until a new load callback replaces it; AsService builds a new instance for
        // each initAd, and that instance starts with both null.
        showInterstitialFullAdCount = 0;
        interstitialFullOnAdShow = 0;
        ifInterstitialFullAdShow = "1";
        String simpleName = "";
        if(context!=null && context.getClass()!=null){
            simpleName = context.getClass().getSimpleName();
        }
        Log.d("players","MediationInterstitialFullService-----InterstitialFull-------intiDate:"+simpleName+"------------"+showInterstitialFullAdCount);
        this.mMediaId = mMediaId;
        ifShowInterstitialFullAd = false;//防止广告多次点击
        ifOnFullScreenVideoAdLoad = false;
        ifOnFullScreenVideoCached = false;

        loadInterstitialFullAd(context);
    }
    public MediationFullScreenManager getManager(){
        return manager;
    }
    public void loadInterstitialFullAd(Context context) {
        // Whether or not anything in the try throws, the finally block reports one request,
        // carrying ecpm and slotId from the last show, which are empty on a fresh instance.
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mMediaId)
                    .setOrientation(1)//竖屏
                    .build();
            //创建广告加载对象
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // The listeners are rebuilt before each load so the SDK gets the current ones.
            initListeners();
            mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
        }catch (Exception e){
            //上传日志数据
            UMCrash.generateCustomLog(e, "MediationFullScreenManager");
            e.printStackTrace();
        }finally {
            //上报日志数据
            AdRequestService adRequestService = new AdRequestService();
            // type 0:展示、1：点击、2：请求
            adRequestService.initAdRequest("2",adStyle,ecpm,mMediaId,slotId,null);
            //请求接口
            adRequestService.reportRequest();
        }
    }

    /**
     * @param activity    页面展示
     */
    public void showInterstitialFullAd(Activity activity){
        // The counter and shown flag change before the null check, so even an early return marks
        // the ad as shown for AsService; the log line calls activity.getClass(), so activity must
        // not be null.
        showInterstitialFullAdCount++;
        Log.d("players","MediationFeedService-----showInterstitialFullAd-------intiDate:"+activity.getClass().getSimpleName()+"----------------"+showInterstitialFullAdCount);
        ifShowInterstitialFullAd = true;
        if (mTTFullScreenVideoAd == null){
            Log.d("players","请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        //在获取到广告后展示,强烈建议在onFullScreenVideoCached()成功回调后展示广告，提升视频素材加载成功率和避免视频播放卡顿
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    private void initListeners(){
        //创建全屏广告监听器
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error sets the shared flag to "2" but leaves mTTFullScreenVideoAd
                // untouched, so AsService shows nothing for an instance that never loaded.
                ifInterstitialFullAdShow = "2";
                Log.d("players","InterstitialFull onError code = " + code + " msg = " + message);
            }

            //视频广告素材加载到，如title,视频url等，不包括视频文件
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ifOnFullScreenVideoAdLoad = true;
                Log.d("players","InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ad;
                // The manager is assigned at load time, not at cache time; AsService reads it
                // through getManager only after the cached flag is set.
                manager = mTTFullScreenVideoAd.getMediationManager();
            }

            //视频广告视频文件加载完成的回调
            @Override
            public void onFullScreenVideoCached() {
                Log.d("players","InterstitialFull onFullScreenVideoCached1");
            }

            //视频广告视频文件加载完成的回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                Log.d("players","InterstitialFull onFullScreenVideoCached2");
                // The stored ad is replaced with the one passed here before the flag is raised, so
                // AsService shows the ad the SDK reported as cached.
                mTTFullScreenVideoAd = fullScreenVideoAd;
                ifOnFullScreenVideoCached = true;
            }

        };
        //创建全屏广告交互监听器
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Counts actual displays and sets the shared flag to "0", then refreshes price and
                // slot id from the shown ad before reporting.
                interstitialFullOnAdShow++;
                ifInterstitialFullAdShow = "0";
                Log.d("players","InterstitialFull onAdShow");
                //获取当前加载并显示的广告的信息.
                if (manager != null) {
                    ecpm = manager.getShowEcpm().getEcpm();
                    slotId = manager.getShowEcpm().getSlotId();
                }
                //上报日志数据
                AdRequestService adRequestService = new AdRequestService();
                // type 0:展示、1：点击、2：请求
                adRequestService.initAdRequest("0",adStyle,ecpm,mMediaId,slotId,null);
                //请求接口
                adRequestService.reportRequest();
            }

            @Override
            public void onAdVideoBarClick() {
                // Bar clicks are the only interaction reported as a click; close, completion and
                // skip only log.
                Log.d("players","InterstitialFull onAdVideoBarClick");
                if (manager != null) {
                    ecpm = manager.getShowEcpm().getEcpm();
                    slotId = manager.getShowEcpm().getSlotId();
                }
                //上报日志数据
                AdRequestService adRequestService = new AdRequestService();
                // type 0:展示、1：点击、2：请求
                adRequestService.initAdRequest("1",adStyle,ecpm,mMediaId,slotId,null);
                //请求接口
                adRequestService.reportRequest();
            }

            @Override
            public void onAdClose() {
                Log.d("players","InterstitialFull onAdClose");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.d("players","InterstitialFull onVideoComplete");

            }

            @Override
            public void onSkippedVideo() {
                Log.d("players","InterstitialFull onSkippedVideo");
            }
        };


    }
}
