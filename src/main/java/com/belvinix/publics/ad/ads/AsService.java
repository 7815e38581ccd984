/*
 * Manages up to four ad slots, picked by a string key: a feed ad ("feed"), two full-screen
 * interstitials ("full" and "full2") and a rewarded video ("reward"). initAd builds the matching
 * service on a new background thread, stores it with its media id in this instance's fields, and
 * starts its asynchronous load. showAd then starts an Android CountDownTimer that reads that field
 * every 100 ms and calls the service's show method once its ad is loaded and ready. Each show is
 * capped by adCount against the service's own show counter, and that same counter stops repeats
 * while the timer keeps ticking.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * 广告服务
 */
public class AsService {
    //广告容器适用于feed信息流
    private FrameLayout mFeedContainer;
    /**
     * Replaced by each "feed" initAd call; the timers read this field on every tick, so they pick
     * up a replacement service, whose show counter starts again at zero.
     */
    private MediationFeedService mediationFeedService;
    /**
     * This and the other media id fields persist across calls: initAd leaves them unchanged when
     * adid is null, so a later call can reuse the earlier id.
     */
    private String mFeedMediaId;
    private MediationInterstitialFullService mediationInterstitialFullService;
    private String fullmMediaId;

    /**
     * Second, independent interstitial slot for type "full2", with its own media id and its own
     * shown flag and counter inside the service, so the two interstitials load and show
     * separately.
     */
    private MediationInterstitialFullService mediationInterstitialFullService2;
    private String fullmMediaId2;

    private MediationRewardService mediationRewardService;
    private String rewardmMediaId;

    /**
     * Feed and reward timers run for this value; the two interstitial timers run 2000 ms longer,
     * 14000 ms in total.
     */
    long millisInFuture = 12000L;//倒计时总时间
    /**
     * The last activity passed to this instance's showAd, used by its still-running timers.
     */
    private Activity activity;
    /**
     * Upper limit on shows per service instance, shared by all four types and compared against
     * each service's own counter; with the default 1, the first show ends further attempts until
     * initAd creates a new service.
     */
    public int adCount = 1;//广告展示次数

    /**
     * 广告初始化
     *
     * @param type 广告类型
     * @param mFeedContainers 信息流广告容器
     */
    public void initAd(final String type, final Context context, final String adid, final FrameLayout mFeedContainers) {
        // Creation and the load request run off the calling thread, so the service field may still
        // be null when showAd's first tick runs; every tick checks it for null first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A type string that matches no branch does nothing, and the thread ends at once.
                if ("feed".equals(type)){
                    // A null container falls back to the one stored by an earlier feed call; with
                    // none stored, no feed service is created and feed timers find a null service.
                    if (mFeedContainers != null) {
                        mFeedContainer = mFeedContainers;
                    }
                    if (mFeedContainer!=null) {
                        if (adid != null) {
                            mFeedMediaId = adid;
                        }
                        mediationFeedService = new MediationFeedService();
                        mediationFeedService.intiDate(context,mFeedContainer,mFeedMediaId);
                    }
                }else if ("full".equals(type)){
                    if (adid != null){
                        fullmMediaId = adid;
                    }
                    mediationInterstitialFullService = new MediationInterstitialFullService();
                    mediationInterstitialFullService.intiDate(context, fullmMediaId);
                }else if ("full2".equals(type)){
                    if (adid != null){
                        fullmMediaId2 = adid;
                    }
                    mediationInterstitialFullService2 = new MediationInterstitialFullService();
                    mediationInterstitialFullService2.intiDate(context, fullmMediaId2);
                }else if ("reward".equals(type)){
                    if (adid != null){
                        rewardmMediaId = adid;
                    }
                    mediationRewardService = new MediationRewardService();
                    mediationRewardService.intiDate(context, rewardmMediaId);
                }
            }
        }).start();

    }

    /**
     * 显示广告并防止广告延时显示
     * @param type 广告类型
     */

    public void showAd(final String type, Activity mactivity){
        activity = mactivity;
        // CountDownTimer posts its callbacks to the looper of the thread that creates it, so
        // showAd needs a looper thread such as the main thread.
        if ("feed".equals(type)) {
            // The first tick after the feed ad has loaded shows it, and showFeedAd raises
            // showFeedAdCount, so with adCount 1 the later ticks skip it; if no ad arrives within
            // 12000 ms, nothing is shown.
            new CountDownTimer(millisInFuture, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mediationFeedService != null){
                        Log.d("players","showAd---feed------------showFeedAdCount:"+mediationFeedService.showFeedAdCount);
                        // Both checks are needed: showFeedAd counts a call even when no ad is
                        // loaded, so calling it early would use up the allowed show.
                        if (mediationFeedService.mTTFeedAd != null && mediationFeedService.showFeedAdCount < adCount) {
                            //调用show方法展示广告，建议聚合接入方将该show方法放置在列表或者聊天之类的需要展示广告的地方
                            mediationFeedService.showFeedAd(activity);//执行展示

                        }
                    }

                }

                // Nothing happens when the window closes; an ad that is still missing then is
                // never shown by this call, and another showAd call is needed.
                @Override
                public void onFinish() {

                }
            }.start();
        }else  if ("full".equals(type)) {
            // A cached video whose manager reports isReady is shown at once; a loaded ad that is
            // not cached or not ready is shown anyway in the last 700 ms, once percent exceeds 95.
            new CountDownTimer(millisInFuture+2000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    boolean ifShow = false;
                    // Elapsed share of the 14000 ms window as a percent. For example,
                    // millisUntilFinished = 700 gives (14000 - 700) / 14000 * 100 = 95, so
                    // "percent > 95" means only the last 700 ms are left.
                    float percent = (float) (millisInFuture + 2000-millisUntilFinished) / (float) (millisInFuture + 2000) * 100;
                    if (mediationInterstitialFullService != null){
                        // Once one tick shows the ad, showInterstitialFullAd sets the shown flag
                        // and raises the counter, so every later tick skips it; while the ad is
                        // null nothing has loaded, and even the 95 percent fallback does not fire.
                        if (!mediationInterstitialFullService.ifShowInterstitialFullAd && mediationInterstitialFullService.mTTFullScreenVideoAd != null && mediationInterstitialFullService.showInterstitialFullAdCount< adCount) {
                            if (mediationInterstitialFullService.ifOnFullScreenVideoCached){
                                MediationFullScreenManager manager = mediationInterstitialFullService.getManager(); //需要在onCached方法之后执行getManager方法
                                // isReady is the SDK's own readiness check; when the manager is
                                // missing or says no, the ad waits for the 95 percent fallback.
                                if (manager != null && manager.isReady()){
                                    ifShow = true;
                                }else if (percent>95){
                                    ifShow = true;
                                }
                            }else{
                                if (percent>95){
                                    ifShow = true;
                                }
                            }

                        }
                        Log.d("players", "showAd---full---------ifShowInterstitialFullAd:" + mediationInterstitialFullService.ifShowInterstitialFullAd + "----showInterstitialFullAdCount:" + mediationInterstitialFullService.showInterstitialFullAdCount + "-------l:" + percent + "---------ifShow:" + ifShow);
                    }
                    // ifShow can only be true inside the non-null branch above, so this call
                    // always has a service.
                    if (ifShow){
                        mediationInterstitialFullService.showInterstitialFullAd(activity);//执行展示
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }else  if ("full2".equals(type)) {
            // Same decision as the "full" branch, applied to the second service and its own flags.
            new CountDownTimer(millisInFuture+2000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    boolean ifShow = false;
                    float percent = (float) (millisInFuture + 2000-millisUntilFinished) / (float) (millisInFuture + 2000) * 100;
                    if (mediationInterstitialFullService2 != null){
                        if (!mediationInterstitialFullService2.ifShowInterstitialFullAd && mediationInterstitialFullService2.mTTFullScreenVideoAd != null && mediationInterstitialFullService2.showInterstitialFullAdCount< adCount) {
                            if (mediationInterstitialFullService2.ifOnFullScreenVideoCached){
                                MediationFullScreenManager manager = mediationInterstitialFullService2.getManager(); //需要在onCached方法之后执行getManager方法
                                if (manager != null && manager.isReady()){
                                    ifShow = true;
                                }else if (percent>95){
                                    ifShow = true;
                                }
                            }else{
                                if (percent>95){
                                    ifShow = true;
                                }
                            }

                        }
                        Log.d("players", "showAd---full2---------ifShowInterstitialFullAd:" + mediationInterstitialFullService2.ifShowInterstitialFullAd + "----showInterstitialFullAdCount:" + mediationInterstitialFullService2.showInterstitialFullAdCount + "-------l:" + percent + "---------ifShow:" + ifShow);
                    }
                    if (ifShow){
                        mediationInterstitialFullService2.showInterstitialFullAd(activity);//执行展示
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }else if ("reward".equals(type)) {
            // This timer lasts 12000 ms, but percent is still computed against 14000. At the first
            // tick millisUntilFinished = 12000 gives 2000 / 14000 * 100 ≈ 14.3, and percent passes
            // 95 only once under 700 ms remain.
            new CountDownTimer(millisInFuture, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    boolean ifShow = false;
                    float percent = (float) (millisInFuture + 2000-millisUntilFinished) / (float) (millisInFuture + 2000) * 100;
                    if (mediationRewardService != null){
                        // The reward slot uses the same rule with MediationRewardService's fields:
                        // it shows at once when onRewardVideoCached is set and the manager is
                        // ready, and otherwise only once percent passes 95.
                        if (!mediationRewardService.ifShowRewardVideoAd && mediationRewardService.mTTRewardVideoAd != null && mediationRewardService.showRewardVideoAdCount< adCount) {
                            if (mediationRewardService.onRewardVideoCached){
                                MediationRewardManager manager = mediationRewardService.getManager(); //需要在onCached方法之后执行getManager方法
                                if (manager != null && manager.isReady()){
                                    ifShow = true;
                                }else if (percent>95){
                                    ifShow = true;
                                }
                            }else{
                                if (percent>95){
                                    ifShow = true;
                                }
                            }

                        }
                        Log.d("players", "showAd---reward---------ifShowRewardVideoAd:" + mediationRewardService.ifShowRewardVideoAd + "----showRewardVideoAdCount:" + mediationRewardService.showRewardVideoAdCount + "-------l:" + percent + "---------ifShow:" + ifShow);
                    }
                    if (ifShow){
                        mediationRewardService.showRewardVideoAd(activity);//执行展示
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

}
