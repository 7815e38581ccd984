/*
 * Base activity that loads one of four ad kinds (feed, two full screen slots and reward video)
 * through mediation services, then polls with countdown timers until a loaded ad can be shown.
 * initAd resolves a media id, either the one passed in or a string resource, and builds the
 * matching service on a background thread. showAd then starts a timer whose ticks read that
 * service's fields and call its show method once the ad is loaded and its show counter is below
 * adCount. The type string has to match between the two calls. Every timer is collected so
 * onDestroy can cancel them together.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;

public  abstract class AsBaseActivityService extends BaseActivity{
    /**
     * Each service field stays null until initAd's thread for that type has run, and the timers
     * treat null as not yet loaded.
     */
    private MediationFeedService mediationFeedService;
    private MediationInterstitialFullService mediationInterstitialFullService;
    private MediationRewardService mediationRewardService;
    /**
     * A second, separate full screen slot with its own id and service, so two such ads can load
     * independently.
     */
    private MediationInterstitialFullService mediationInterstitialFullService2;
    private String mFeedMediaId;//impress feed broadcast
    private String fullmMediaId;//impress
    private String fullmMediaId2;//impress2
    private String rewardmMediaId;//impress rewtrdVedio
    private FrameLayout mFeedContainer;//impress广告容器
    /**
     * The last activity passed to this screen's showAd, used by its running timers.
     */
    private Activity activity;
    private final List<CountDownTimer> timers = new ArrayList<>(); // cancelled in onDestroy

    /**
     * Feed timers run for this long. The other three types add 2 000 ms, for 14 000 ms in all,
     * which at 100 ms ticks gives roughly 140 checks.
     */
    long millisInFuture = 12 * 1000;//倒计时时长
    /**
     * Compared with each service's show counter. A slot shows again within the same window only
     * while its counter is below this value, and subclasses can raise it because it is public.
     */
    public int adCount = 1;//广告播放次数



    /**
     * type is one of "feed", "full", "full2" or "reward", and any other value does nothing. A null
     * adid falls back to the string resource for that type.
     */
    public  void  initAd(String type, Context context,String adid,FrameLayout mFeedContainers){

        // The work runs off the calling thread, so the service fields may still be null when
        // showAd's first ticks arrive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("feed".equals(type)) {
                    // A feed ad needs a container: the one passed in, otherwise this activity's
                    // fl_content view. If neither exists, no feed service is created and feed
                    // timers never find one.
                    if (mFeedContainers != null) {
                        mFeedContainer=mFeedContainers;
                    } else {
                        mFeedContainer = findViewById(R.id.fl_content);
                    }
                    if(mFeedContainer!=null){
                        if (adid != null) {
                                mFeedMediaId = adid;
                        } else {
                                mFeedMediaId = getResources().getString(R.string.feed_native_media_id);
                        }
                        // A new service on each call replaces any earlier one of the same type,
                        // and running timers read whichever instance the field holds.
                        mediationFeedService = new MediationFeedService();
                        mediationFeedService.intiDate(context, mFeedContainer, mFeedMediaId);
                    }

                } else if ("full".equals(type)) {
                    if(adid!=null){
                        fullmMediaId = adid;
                    }else{
                        fullmMediaId = getResources().getString(R.string.full_media_id);
                    }
                    mediationInterstitialFullService = new MediationInterstitialFullService();
                    mediationInterstitialFullService.intiDate(context, fullmMediaId);
                } else if ("full2".equals(type)) {
                    if(adid!=null){
                        fullmMediaId2 = adid;
                    }else{
                        fullmMediaId2 = getResources().getString(R.string.full_media_2_id);
                    }
                    mediationInterstitialFullService2 = new MediationInterstitialFullService();
                    mediationInterstitialFullService2.intiDate(context, fullmMediaId2);
                } else if ("reward".equals(type)) {
                    if(adid!=null){
                        rewardmMediaId = adid;
                    }else{
                        rewardmMediaId = getResources().getString(R.string.reward_media_id);
                    }

                    mediationRewardService = new MediationRewardService();
                    mediationRewardService.intiDate(context, rewardmMediaId);
                }
            }
        }).start();
    }
    /**
     * Call this after initAd for the same type. The timers tick every 100 ms and are cancelled
     * only when this activity is destroyed. Repeat shows are stopped only by the service's own
     * flags and counters. If no ad is loaded within the window, nothing is shown.
     */
    public  void  showAd(String type, Activity mActivity){
        activity=mActivity;

        if ("feed".equals(type)) {
            // The feed ad shows as soon as the ad object exists and the counter allows it. The
            // timer keeps ticking after that, so whether it shows again depends on
            // showFeedAdCount.
            CountDownTimer counter = new CountDownTimer(millisInFuture , 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mediationFeedService != null) {
                            Log.d("players", "showAd---feed------------showFeedAdCount:" + mediationFeedService.showFeedAdCount);
                            if (mediationFeedService.mTTFeedAd != null && mediationFeedService.showFeedAdCount < adCount) {
                                mediationFeedService.showFeedAd(activity);
                            }
                        }
            }

                @Override
                public void onFinish() {
                    // 计时完毕时触发
                }
            };
            timers.add(counter.start());// 开始计时

        } else if ("full".equals(type)) {
            // For example, 12 000 + 2 000 gives a 14 000 ms window, so a slow load still gets two
            // extra seconds before the timer ends.
            final long duration = millisInFuture + 2*1000;//比倒计时时长多停留两秒
            CountDownTimer counter = new CountDownTimer(duration, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // percent is the elapsed share of the window, as a percentage. For example,
                    // with 14 000 ms total and 7 000 ms left, percent = 50. percent > 95 holds only
                    // after 13 300 ms have passed, which is the last 700 ms.
                    float percent = ((float) (duration - millisUntilFinished) / duration) * 100;//百分比
                    boolean ifShow = false;
                    if (mediationInterstitialFullService != null) {
                        // All three conditions must hold: ifShowInterstitialFullAd is false, the
                        // ad object exists, and the counter is below adCount. Otherwise nothing
                        // shows on this tick.
                        if(!mediationInterstitialFullService.ifShowInterstitialFullAd && mediationInterstitialFullService.mTTFullScreenVideoAd != null && mediationInterstitialFullService.showInterstitialFullAdCount < adCount){
                            // With caching reported, the ad shows as soon as the manager says it
                            // is ready, or in the last 5% of the window regardless. Without
                            // caching, it waits for that last 5%, which is the final 700 ms of 14
                            // 000.
                            if (mediationInterstitialFullService.ifOnFullScreenVideoCached) {
                                MediationFullScreenManager manager = mediationInterstitialFullService.getManager();
                                if((manager != null && manager.isReady()) || percent > 95){
                                    ifShow = true;
                                }
                            }else{
                                //不进行缓存时
                                if(percent > 95){
                                    ifShow = true;
                                }
                            }
                        }
                        Log.d("players", "showAd---full---------ifShowInterstitialFullAd:"+mediationInterstitialFullService.ifShowInterstitialFullAd+"----showInterstitialFullAdCount:"+mediationInterstitialFullService.showInterstitialFullAdCount+"-------l:"+percent+"---------ifShow:"+ifShow);
                    }
                    // ifShow can only be true after the null check above has passed, so this call
                    // never runs on a null service.
                    if(ifShow){
                        mediationInterstitialFullService.showInterstitialFullAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                   // 计时完毕时触发
                }
            };
            timers.add(counter.start());// 开始计时
        }else if ("full2".equals(type)) {

            // Same rules as the "full" branch, applied to the second slot's service and its own
            // flags and counter.
            long duration = millisInFuture + 2 * 1000;//比倒计时时长多停留两秒
            CountDownTimer counter = new CountDownTimer(duration, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // duration here lacks the final keyword but is never reassigned, which the
                    // anonymous class needs in order to read it.
                    float percent = ((float) (duration - millisUntilFinished) / duration) * 100;//百分比
                    boolean ifShow = false;
                    if (mediationInterstitialFullService2 != null) {
                        if(!mediationInterstitialFullService2.ifShowInterstitialFullAd && mediationInterstitialFullService2.mTTFullScreenVideoAd != null && mediationInterstitialFullService2.showInterstitialFullAdCount < adCount){
                            if (mediationInterstitialFullService2.ifOnFullScreenVideoCached) {
                                MediationFullScreenManager manager = mediationInterstitialFullService2.getManager();
                                if((manager != null && manager.isReady()) || percent > 95){
                                    ifShow = true;
                                }
                            }else{
                                //不进行缓存时
                                if(percent > 95){
                                    ifShow = true;
                                }
                            }
                        }
                        Log.d("players", "showAd---full2---------ifShowInterstitialFullAd:"+mediationInterstitialFullService2.ifShowInterstitialFullAd+"----showInterstitialFullAdCount:"+mediationInterstitialFullService2.showInterstitialFullAdCount+"-------l:"+percent+"---------ifShow:"+ifShow);
                    }
                    if(ifShow){
                        mediationInterstitialFullService2.showInterstitialFullAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                   // 计时完毕时触发
                }
            };
            timers.add(counter.start());// 开始计时

        } else if ("reward".equals(type)) {
            // The reward branch uses the same 14 000 ms window and the same last-5% fallback, with
            // onRewardVideoCached in place of the full screen cache flag.
            final long duration = millisInFuture + 2*1000;//比倒计时时长多停留两秒
            CountDownTimer counter = new CountDownTimer(duration, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    float percent = ((float) (duration - millisUntilFinished) / duration) * 100;//百分比
                    boolean ifShow = false;
                    if (mediationRewardService != null) {
                        // Gated like the full screen slots: ifShowRewardVideoAd is false,
                        // mTTRewardVideoAd exists, and showRewardVideoAdCount is below adCount.
                        if(!mediationRewardService.ifShowRewardVideoAd && mediationRewardService.mTTRewardVideoAd != null && mediationRewardService.showRewardVideoAdCount < adCount){
                            if (mediationRewardService.onRewardVideoCached) {
                                MediationRewardManager manager = mediationRewardService.getManager();
                                if((manager != null && manager.isReady()) || percent > 95){
                                    ifShow = true;
                                }
                            }else{
                                //不进行缓存时
                                if(percent > 95){
                                    ifShow = true;
                                }
                            }
                        }
                        Log.d("players", "showAd---reward---------ifShowRewardVideoAd:"+mediationRewardService.ifShowRewardVideoAd+"----showRewardVideoAdCount:"+mediationRewardService.showRewardVideoAdCount+"-------l:"+percent+"---------ifShow:"+ifShow);
                    }
                    if(ifShow){
                        // The ad is shown into the stored activity rather than this call's
                        // mActivity, so a later showAd call also changes where this timer shows.
                        mediationRewardService.showRewardVideoAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                   // 计时完毕时触发
                }
            };
            timers.add(counter.start());// 开始计时
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers left running would show their ads into the destroyed activity.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
    }
}
