/*
 * Loads and shows a rewarded video ad through the ad SDK, and records its lifecycle in public
 * flags that callers poll. intiDate resets the flags and the counter, stores the code id, and
 * calls loadRewardVideoAd. That method builds a portrait request, creates fresh listeners and
 * starts an asynchronous load. The load callbacks store the ad and its mediation manager.
 * showRewardVideoAd then attaches the interaction listener and plays the ad. Each load request is
 * reported to AdRequestService as type "2", each show as "0" and each click as "1", with the ecpm
 * and slot id read from the manager.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.umeng.umcrash.UMCrash;

public class MediationRewardService {

    //广告是否正在展示
    public boolean ifRewardAdShow = false;
    //激励视频广告加载完毕
    public boolean onRewardVideoCached = false;
    //是否开始展示激励广广告
    public boolean ifShowRewardVideoAd = false;
    /**
     * Set by onAdClose and cleared only by intiDate.
     */
    public boolean ifRewardAdClose = false;
    public String mMediaId;
    /**
     * Stays empty until an ad is shown with a manager present, so earlier reports carry empty ecpm
     * and slot id.
     */
    public String ecpm = "";
    public String slotId = "";
    /**
     * Passed unchanged to every report.
     */
    public String adStyle = "3";

    //激励视频广告
    public TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Both listeners are rebuilt by initListeners on every load.
     */
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;

    /**
     * Counts show calls since the last intiDate, including calls that return early because no ad
     * has loaded.
     */
    public int showRewardVideoAdCount = 0;
    /**
     * Null until a load succeeds, which is why the show and click handlers check it.
     */
    public MediationRewardManager manager;

    /**
     * The flags are cleared before the load starts, so values left from a previous ad are gone
     * when the new ad's callbacks begin to fire.
     */
    public void intiDate(Context context, String id) {//初始化激励视频监听
        showRewardVideoAdCount = 0;
        Log.d("players", "MediationRewardService-----reward-------intiDate:" + (context != null && context.getClass() != null ? context.getClass().getSimpleName() : "") + "----------" + showRewardVideoAdCount);
        ifRewardAdShow = false;
        ifRewardAdClose = false;
        ifShowRewardVideoAd = false;
        onRewardVideoCached = false;
        this.mMediaId = id;
        loadRewardVideoAd(context);
    }

    public MediationRewardManager getManager() {
        return manager;
    }

    public void loadRewardVideoAd(Context context) {
        try {
            //创建激励视频广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder().setCodeId(mMediaId)
                    .setOrientation(1)//期望视频的播放方向：竖屏
                    .build();

            //创建TTAdNative对象,用于调用广告请求接口
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // Must run before the load call, which receives mRewardVideoListener; otherwise the
            // load gets null on the first call or the previous listener.
            initListeners();
            //加载广告
            mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
        } catch (Exception e) {
            // A failed request is logged and sent to crash reporting, and it is not rethrown to
            // the caller.
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "MediationRewardManager");
        } finally {
            // Runs in finally, so the request report is sent even when building or loading throws.
            AdRequestService adRequestService = new AdRequestService();
            adRequestService.initAdRequest("2", adStyle, ecpm, mMediaId, slotId, null);
            adRequestService.reportRequest();
        }
    }

    public void showRewardVideoAd(Activity activity) {
        showRewardVideoAdCount++;
        ifShowRewardVideoAd = true;
        Log.d("players", "MediationFeedService-----showRewardVideoAd-------intiDate:" + activity.getClass().getSimpleName() + "------------" + showRewardVideoAdCount);
        // The ad is assigned asynchronously by the load callbacks, so a show call made too early
        // only logs a message.
        if (mTTRewardVideoAd == null) {
            Log.i("players", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Attached just before showing so that show, click and close events update this instance.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }

    public void initListeners() {
        mRewardVideoListener =
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("players", "reward load fail: errCode: " + code + ", errMsg: " + message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.i("players", "reward load success");
                        mTTRewardVideoAd = ad;
                        // The manager comes from the ad that has just loaded, and the show and
                        // click reports later read ecpm from it.
                        manager = mTTRewardVideoAd.getMediationManager();
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Log.i("players", "reward cached success");
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        Log.i("players", "reward cached success 2");
                        // The cached ad replaces the one stored at load, and the cached flag is
                        // raised.
                        mTTRewardVideoAd = ad;
                        onRewardVideoCached = true;
                    }
                };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                ifRewardAdShow = true;
                Log.i("players", "reward show");
                if (manager != null) {
                    // These values describe the ad actually shown and are included in the "0"
                    // report below.
                    ecpm = manager.getShowEcpm().getEcpm();
                    slotId = manager.getShowEcpm().getSlotId();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("0", adStyle, ecpm, mMediaId, slotId, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("players", "reward click");
                if (manager != null) {
                    // Only ecpm is refreshed, so slotId keeps the value set in onAdShow.
                    ecpm = manager.getShowEcpm().getEcpm();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("1", adStyle, ecpm, mMediaId, slotId, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onAdClose() {
                // Clearing the show flag while setting the close flag lets callers tell that the
                // ad has ended.
                ifRewardAdShow = false;
                ifRewardAdClose = true;
                Log.i("players", "reward close");
            }

            @Override
            public void onVideoComplete() {
                Log.i("players", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("players", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("players", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i("players", "reward onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("players", "reward onSkippedVideo");
            }
        };
    }
}
