/*
 * Dialog fragment base with the same four ad slots as the activity base. initAd builds a mediation
 * service for the requested type on a background thread, and showAd starts a countdown timer that
 * polls that service until its ad can be shown. Ticks come every 20 ms instead of 100 ms, and each
 * timer stops polling once it decides to show. The feed container is the FrameLayout passed to
 * initAd, and the type string has to match between the two calls.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.belvinix.players.R;

/**
 * Dialog version of the ad slot base. Media ids come only from string resources. Each timer is
 * kept in a field and cancels itself when it shows its ad.
 */
public  abstract class AsDialogFragmentService extends DialogFragment {
    private MediationFeedService mediationFeedService;
    private MediationInterstitialFullService mediationInterstitialFullService;
    /**
     * Public, unlike the other services, so code outside the class can read or replace the reward
     * service directly.
     */
    public  MediationRewardService mediationRewardService;
    private MediationInterstitialFullService mediationInterstitialFullService2;

    private String mFeedMediaId;//impress feed broadcast
    private String fullmMediaId;//impress
    /**
     * Used by both the "full" and "full2" branches, so it holds whichever full screen id was
     * resolved last.
     */
    private String rewardmMediaId;//impress rewtrdVedio

    private FrameLayout mFeedContainer;//impress广告容器
    /**
     * Every timer of this dialog shows into the activity from its most recent showAd call.
     */
    private Activity activity;

    /**
     * There is one field per type. A second showAd of the same type overwrites the field, leaving
     * only the newest timer reachable through it.
     */
    private CountDownTimer timerFeed;
    private CountDownTimer rewardFull;
    private CountDownTimer timerFull;
    private CountDownTimer timerFull2;



    /**
     * This is the feed window. The other types add 2 000 ms for 14 000 ms, which at 20 ms ticks
     * gives up to about 700 checks.
     */
    long millisInFuture = 12*1000;//倒计时时长
    public int adCount = 1;//广告播放次数


    /**
     * Unknown type values do nothing. frameLayout is used only by the feed branch.
     */
    public  void  initAd(String type, Context context,FrameLayout frameLayout){
        // Runs off the calling thread, so showAd's timer may tick before the service field is set,
        // and a null field counts as not ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("feed".equals(type)) {
                    //父层是FrameLayout
                    mFeedContainer=frameLayout;
                    // There is no adid argument here, so every id comes from the string resources.
                    mFeedMediaId =getResources().getString(R.string.feed_native_media_id);
                    mediationFeedService=new MediationFeedService();
                    mediationFeedService.intiDate(context, mFeedContainer, mFeedMediaId);
                }else if ("full".equals(type)) {
                    fullmMediaId =getResources().getString(R.string.full_media_id);
                    mediationInterstitialFullService=new MediationInterstitialFullService();
                    mediationInterstitialFullService.intiDate(context,fullmMediaId);
                }else if ("full2".equals(type)) {
                    fullmMediaId =getResources().getString(R.string.full_media_2_id);
                    mediationInterstitialFullService2=new MediationInterstitialFullService();
                    mediationInterstitialFullService2.intiDate(context,fullmMediaId);
                } else if ("reward".equals(type)) {
                    rewardmMediaId =getResources().getString(R.string.reward_media_id);
                    mediationRewardService=new MediationRewardService();
                    mediationRewardService.intiDate(context, rewardmMediaId);
                }
            }
        }).start();
    }
    public  void  showAd(String type, Activity mActivity){
        activity=mActivity;
        if ("feed".equals(type)) {
            // The feed ad shows on the first tick where it exists and the counter allows it, and
            // the timer is cancelled just before the show call.
            timerFeed = new CountDownTimer(millisInFuture , 20) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mediationFeedService != null) {
                        Log.d("players", "showAd---feed------------showFeedAdCount:" + mediationFeedService.showFeedAdCount);
                        if (mediationFeedService.mTTFeedAd != null && mediationFeedService.showFeedAdCount < adCount) {
                            cancel();
                            mediationFeedService.showFeedAd(activity);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // 计时完毕时触发
                }
            };
            timerFeed.start();// 开始计时

        }else if ("full".equals(type)) {
            // 12 000 + 2 000 = 14 000 ms, so percent > 95 starts after 13 300 ms have passed.
            final long duration = millisInFuture + 2*1000;//比倒计时时长多停留两秒
            timerFull = new CountDownTimer(duration, 20) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // percent is the elapsed percentage of the window. For example, 3 500 ms
                    // elapsed out of 14 000 gives percent = 25. The percent > 95 fallback starts
                    // after 13 300 ms.
                    float percent = ((float) (duration - millisUntilFinished) / duration) * 100;//百分比
                    boolean ifShow = false;
                    if (mediationInterstitialFullService != null) {
                        // Nothing shows on this tick unless ifShowInterstitialFullAd is false, the
                        // ad object exists, and the counter is below adCount.
                        if(!mediationInterstitialFullService.ifShowInterstitialFullAd && mediationInterstitialFullService.mTTFullScreenVideoAd != null && mediationInterstitialFullService.showInterstitialFullAdCount < adCount){
                            // Cached: show when the manager reports ready, or in the last 5% as a
                            // fallback. Not cached: show only in the last 5%.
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
                    if(ifShow){
                        // Cancelling first stops any further tick from starting a second show
                        // while this one opens.
                        cancel();
                        mediationInterstitialFullService.showInterstitialFullAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                    // 计时完毕时触发
                }
            };
            timerFull.start();// 开始计时
        }else if ("full2".equals(type)) {

            // Same rules as the "full" branch, checked against the second service and kept in
            // timerFull2.
            final long duration = millisInFuture + 2*1000;//比倒计时时长多停留两秒
            timerFull2 = new CountDownTimer(duration, 20) {

                @Override
                public void onTick(long millisUntilFinished) {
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
                        cancel();
                        mediationInterstitialFullService2.showInterstitialFullAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                    // 计时完毕时触发
                }
            };
            timerFull2.start();// 开始计时

        } else if ("reward".equals(type)) {
            // Reward slot: the same 14 000 ms window and the same rule, with onRewardVideoCached
            // choosing between the manager's ready state and the last-5% fallback.
            final long duration = millisInFuture + 2*1000;//比倒计时时长多停留两秒
                rewardFull = new CountDownTimer(duration, 20) {

                @Override
                public void onTick(long millisUntilFinished) {
                    float percent = ((float) (duration - millisUntilFinished) / duration) * 100;//百分比
                    boolean ifShow = false;
                    if (mediationRewardService != null) {
                        // Gated on ifShowRewardVideoAd being false, a loaded mTTRewardVideoAd, and
                        // showRewardVideoAdCount below adCount.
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
                        // The timer is cancelled before the show call, as in the other branches,
                        // and the ad opens into the activity stored by the latest showAd.
                        cancel();
                        mediationRewardService.showRewardVideoAd(activity);
                    }
                }

                @Override
                public void onFinish() {
                    // 计时完毕时触发
                }
            };
            rewardFull.start();// 开始计时
        }
    }
}
