/*
 * Loads two mediated splash ads at once on the splash screen, shows whichever renders first, and
 * when that one closes, fails or never shows, swaps in the other or moves on to MainActivity.
 * intiDate resets the flags and starts the loads. Each load method builds an AdSlot, installs that
 * slot's listeners, requests the ad and reports a request event. The render, close, failure and
 * timer callbacks all meet in goActivity, which reads the shared flags to decide the next step.
 * Navigation happens only while SplashActivity.ifSplashActivity is true.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.publics.config.Const;
import com.belvinix.publics.util.LogUtil;
import com.belvinix.publics.util.SharedPreferencesUtil;
import com.belvinix.publics.util.UIUtils;
import com.umeng.umcrash.UMCrash;

/**
 * Every field comes in a slot 1 and a slot 2 copy; the adType string "1" or "2" passed to
 * goActivity and showJob selects which copy a call acts on.
 */
public class MediationSplashService {

    public Activity activity;
    public Context context;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener1, mCSJSplashAdListener2;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener1, mCSJSplashInteractionListener2;
    private FrameLayout mSplashContainer1, mSplashContainer2;
    private CSJSplashAd mCsjSplashAd1, mCsjSplashAd2;
    /**
     * Filled only from the mediation manager when an ad shows or is clicked, so the request report
     * sent from loadSplashAd1 carries empty strings on an instance's first load.
     */
    public String ecpm1 = "";
    public String slotId1 = "";
    public String csjSplash1, csjSplash2;

    /**
     * Set by the load callbacks; instance fields, unlike the static flags below.
     */
    public boolean onSplashLoadSuccess1 = false;
    public boolean onLoadErr1 = false;

    public boolean onSplashLoadSuccess2 = false;
    public boolean onLoadErr2 = false;

    public MediationSplashManager manager1, manager2;

    public String ecpm2 = "";
    public String slotId2 = "";

    /**
     * Passed as the style argument of every report this class sends, for both slots and all event
     * types.
     */
    public String adStyle = "4";

    public View splashView1, splashView2;
    public String splashMediaId1, splashMediaId2, errType1 = "", classNames = "";
    /**
     * Static, so every instance shares them; intiDate must reset them before a new pair of loads,
     * or a previous screen's show or close state would steer goActivity.
     */
    static public boolean onSplashAdShow1 = false, onSplashAdClose1 = false, doubleShowOK1 = false, onSplashRenderSuccess1 = false;
    static public boolean onSplashAdShow2 = false, onSplashAdClose2 = false, doubleShowOK2 = false, onSplashRenderSuccess2 = false;

    /**
     * Stores the contexts, ids and containers, and clears both slots' flags before any load
     * starts, because the listeners read them. Ad 1 always loads. Ad 2 loads only when the IF_AD_2
     * preference is false; otherwise it counts as failed from the start.
     */
    public void intiDate(Context context, Activity activity, FrameLayout splashContainer1, String splashMediaId1, String csjSplash1,
                         FrameLayout splashContainer2, String splashMediaId2, String csjSplash2) {
        classNames = this.getClass().getSimpleName();
        Log.i("players", classNames + "___1____intiDate---------------success");
        this.activity = activity;
        this.context = context;
        onSplashAdShow1 = false;
        onSplashAdClose1 = false;
        doubleShowOK1 = false;
        onSplashRenderSuccess1 = false;
        onLoadErr1 = false;
        this.csjSplash1 = csjSplash1;
        this.splashMediaId1 = splashMediaId1;
        this.mSplashContainer1 = splashContainer1;

        onSplashAdShow2 = false;
        onSplashAdClose2 = false;
        doubleShowOK2 = false;
        onSplashRenderSuccess2 = false;
        // Marking slot 2 as failed up front lets the exit conditions in goActivity that need
        // onLoadErr2 fire once ad 1 alone has failed or closed.
        onLoadErr2 = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2); // not loaded below
        this.csjSplash2 = csjSplash2;
        this.mSplashContainer2 = splashContainer2;
        this.splashMediaId2 = splashMediaId2;

        loadSplashAd1();
        boolean ifad2 = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2);
        if (!ifad2) loadSplashAd2();
    }

    /**
     * Requests ad 1 with an image size equal to the screen in pixels. Any exception while building
     * or requesting marks slot 1 failed through goActivity with type "7", which never swaps ads
     * and only runs the exit check.
     */
    public void loadSplashAd1() {
        // The mediation request info passes the network name, csjSplash1 and the gm_ad_id string
        // resource to the SDK.
        MediationSplashRequestInfo splashRequestInfo =
                new MediationSplashRequestInfo("pangle", csjSplash1, context.getString(R.string.gm_ad_id), null) {
                };
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(splashMediaId1)
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(context), UIUtils.getScreenHeightInPx(context))
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(splashRequestInfo).build())
                    .build();

            Log.i("players", classNames + "___1____AdSlot---------------success");
            TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
            Log.i("players", classNames + "___1____adNativeLoader---------------success");
            // Must come before loadSplashAd, which receives mCSJSplashAdListener1; on the first
            // call that field is still null until this runs.
            initListeners1();
            Log.i("players", classNames + "___1____initListeners---------------success");
            // Const.splashAdtime is the load timeout handed to the SDK; expiry reaches the
            // listener as a load failure.
            adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener1, Const.splashAdtime);
            Log.i("players", classNames + "___1____loadSplashAd---------------success");

        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "MediationSplashManager");
            e.printStackTrace();
            goActivity("1", "7");
        } finally {
            // In finally, so a request event of type "2" is reported whether the load call
            // succeeded or threw.
            AdRequestService adRequestService = new AdRequestService();
            adRequestService.initAdRequest("2", adStyle, ecpm1, splashMediaId1, slotId1, null);
            adRequestService.reportRequest();
        }
    }

    /**
     * Same steps as loadSplashAd1 for slot 2, called only when the IF_AD_2 preference is false.
     */
    public void loadSplashAd2() {
        MediationSplashRequestInfo splashRequestInfo =
                new MediationSplashRequestInfo("pangle", csjSplash2, context.getString(R.string.gm_ad_id), null) {
                };
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(splashMediaId2)
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(context), UIUtils.getScreenHeightInPx(context))
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(splashRequestInfo).build())
                    .build();

            Log.i("players", classNames + "___2____AdSlot---------------success");
            TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
            Log.i("players", classNames + "___2____adNativeLoader---------------success");
            initListeners2();
            Log.i("players", classNames + "___2____initListeners---------------success");
            adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener2, Const.splashAdtime);
            Log.i("players", classNames + "___2____loadSplashAd---------------success");
        } catch (Exception e) {
            UMCrash.generateCustomLog(e, "MediationSplashManager");
            e.printStackTrace();
            goActivity("2", "7");
        } finally {
            AdRequestService adRequestService = new AdRequestService();
            adRequestService.initAdRequest("2", adStyle, ecpm2, splashMediaId2, slotId2, null);
            adRequestService.reportRequest();
        }
    }

    /**
     * Builds slot 1's load listener and its interaction listener; the second is attached to the ad
     * only once it renders.
     */
    private void initListeners1() {

        mCSJSplashAdListener1 = new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                onSplashLoadSuccess1 = true;
                Log.d("players", classNames + "___1____splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("players", classNames + "___1____splash load fail, errCode: " + SplashActivity.ifSplashActivity + "-------" + error.getCode() + ", errMsg: " + error.getMsg());
                // A load failure is recorded only while the splash activity is active; otherwise
                // onLoadErr1 stays false and goActivity is never called.
                if (SplashActivity.ifSplashActivity)
                    goActivity("1", "4");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Set before the container check below, so if ad 2 renders later its callback sees
                // slot 1 already rendered and keeps its own view off screen.
                onSplashRenderSuccess1 = true;
                Log.d("players", classNames + "___1____splash render success--1--onSplashAdShow2:" + onSplashAdShow2 + "----onSplashRenderSuccess2:" + onSplashRenderSuccess2);
                mCsjSplashAd1 = ad;
                manager1 = mCsjSplashAd1.getMediationManager();
                // Attaching the interaction listener here routes show, click and close for this ad
                // to slot 1's handlers.
                ad.setSplashAdListener(mCSJSplashInteractionListener1);
                // Detaches any earlier slot 1 view from its parent before the reference is
                // replaced, so the view can be added to a container again.
                UIUtils.removeFromParent(splashView1);
                Log.d("players", classNames + "___1____splash render success--2--onSplashAdShow2:" + onSplashAdShow2 + "----onSplashRenderSuccess2:" + onSplashRenderSuccess2);
                // First to render wins the screen. Example: if ad 2 rendered first,
                // onSplashRenderSuccess2 is true, so ad 1 is only stored in mCsjSplashAd1 for
                // goActivity to swap in later.
                if (mSplashContainer1 != null && !onSplashRenderSuccess2) {
                    splashView1 = ad.getSplashView();
                    mSplashContainer1.removeAllViews();
                    mSplashContainer1.addView(splashView1);
                    Log.d("players", classNames + "___1____splash render success--ok--onSplashAdShow2:" + onSplashAdShow2 + "----onSplashRenderSuccess2:" + onSplashRenderSuccess2);
                    // If ad 1 has not reported a show 3 seconds after being placed, showJob calls
                    // goActivity with type "6", treating it like a close.
                    showJob("1", "6");
                }
                Log.d("players", classNames + "___1____splash render success--3--onSplashAdShow2:" + onSplashAdShow2 + "----onSplashRenderSuccess2:" + onSplashRenderSuccess2);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("players", classNames + "___1____splash render fail, errCode:" + SplashActivity.ifSplashActivity + "-------" + error.getCode() + ", errMsg: " + error.getMsg());
                // Render failure uses type "5", which, like load failure, only marks the slot
                // failed.
                if (SplashActivity.ifSplashActivity)
                    goActivity("1", "5");
            }
        };
        // Reports are sent with event type "0" on show and "1" on click, using the ecpm and slot
        // id of the network that actually served the ad.
        mCSJSplashInteractionListener1 = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                // Once true, goActivity for slot 2 will not swap ad 1 back in, and showJob for
                // slot 1 does nothing when its timer ends.
                onSplashAdShow1 = true;
                Log.d("players", classNames + "___1____splash show");
                // manager1 is set only in the render callback; if it is null, the report carries
                // the previous or empty ecpm1 and slotId1.
                if (manager1 != null) {
                    ecpm1 = manager1.getShowEcpm().getEcpm();
                    slotId1 = manager1.getShowEcpm().getSlotId();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("0", adStyle, ecpm1, splashMediaId1, slotId1, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("players", classNames + "___1____splash click");
                if (manager1 != null) {
                    ecpm1 = manager1.getShowEcpm().getEcpm();
                    slotId1 = manager1.getShowEcpm().getSlotId();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("1", adStyle, ecpm1, splashMediaId1, slotId1, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                // Needed by the exit conditions in goActivity, which require both slots closed or
                // one shown and closed while the other failed.
                onSplashAdClose1 = true;
                Log.d("players", classNames + "____1___splash click Close-----ifSplashActivity:" + SplashActivity.ifSplashActivity);
                goActivity("1", "6");
            }
        };
    }

    /**
     * Mirrors initListeners1 with the slot numbers swapped; each callback tests slot 1's flags
     * where slot 1's tests slot 2's.
     */
    private void initListeners2() {
        mCSJSplashAdListener2 = new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                onSplashLoadSuccess2 = true;
                Log.d("players", classNames + "___2____splash load success");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("players", classNames + "___2____splash load fail, errCode: " + SplashActivity.ifSplashActivity + "-------" + error.getCode() + ", errMsg: " + error.getMsg());
                if (SplashActivity.ifSplashActivity)
                    goActivity("2", "4");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                onSplashRenderSuccess2 = true;
                Log.d("players", classNames + "___2____splash render success--1--onSplashAdShow1:" + onSplashAdShow1 + "----onSplashRenderSuccess1:" + onSplashRenderSuccess1);
                mCsjSplashAd2 = ad;
                manager2 = mCsjSplashAd2.getMediationManager();
                ad.setSplashAdListener(mCSJSplashInteractionListener2);
                UIUtils.removeFromParent(splashView2);
                Log.d("players", classNames + "___2____splash render success--2--onSplashAdShow1:" + onSplashAdShow1 + "----onSplashRenderSuccess1:" + onSplashRenderSuccess1);
                // Ad 2 takes the screen only if ad 1 has not rendered; otherwise it waits in
                // mCsjSplashAd2 as the fallback.
                if (mSplashContainer2 != null && !onSplashRenderSuccess1) {
                    splashView2 = ad.getSplashView();
                    mSplashContainer2.removeAllViews();
                    mSplashContainer2.addView(splashView2);
                    Log.d("players", classNames + "___2____splash render success--ok--onSplashAdShow1:" + onSplashAdShow1 + "----onSplashRenderSuccess1:" + onSplashRenderSuccess1);
                    showJob("2", "6");
                }
                Log.d("players", classNames + "___2____splash render success--3--onSplashAdShow1:" + onSplashAdShow1 + "----onSplashRenderSuccess1:" + onSplashRenderSuccess1);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("players", classNames + "___2____splash render fail, errCode:" + SplashActivity.ifSplashActivity + "-------" + error.getCode() + ", errMsg: " + error.getMsg());
                if (SplashActivity.ifSplashActivity)
                    goActivity("2", "5");
            }
        };

        mCSJSplashInteractionListener2 = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                onSplashAdShow2 = true;
                Log.d("players", classNames + "___2____splash show");
                if (manager2 != null) {
                    ecpm2 = manager2.getShowEcpm().getEcpm();
                    slotId2 = manager2.getShowEcpm().getSlotId();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("0", adStyle, ecpm2, splashMediaId2, slotId2, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("players", classNames + "___2____splash click");
                if (manager2 != null) {
                    ecpm2 = manager2.getShowEcpm().getEcpm();
                    slotId2 = manager2.getShowEcpm().getSlotId();
                }
                AdRequestService adRequestService = new AdRequestService();
                adRequestService.initAdRequest("1", adStyle, ecpm2, splashMediaId2, slotId2, null);
                adRequestService.reportRequest();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int type) {
                // Closing ad 2 sends type "6", so goActivity may swap in ad 1 if that one rendered
                // and has not shown yet.
                onSplashAdClose2 = true;
                Log.d("players", classNames + "____2___splash click Close-----ifSplashActivity:" + SplashActivity.ifSplashActivity);
                goActivity("2", "6");
            }
        };
    }

    /*
     * Shows the other rendered splash ad if there is one, otherwise moves on to MainActivity
     * once both ads have failed or been closed.
     * */
    public void goActivity(String adType, String type) {
        // Set only by the combined exit check at the end; the swap and early-exit paths return
        // before it.
        boolean ifgoActivity = false;
        // Any type except "6" is a failure and only sets that slot's error flag. Type "6" comes
        // from a close or from showJob's timeout and may lead to a swap.
        if (!"6".equals(type)) {

            if ("1".equals(adType)) onLoadErr1 = true;
            if ("2".equals(adType)) onLoadErr2 = true;

        } else {

            if ("1".equals(adType)) {
                // If ad 2 has already shown, it is not shown again; control falls through to the
                // exit check.
                if (!onSplashAdShow2) {

                    Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------1");

                    // Ad 2 rendered without showing, because ad 1 held the screen, so its stored
                    // view is moved into container 2.
                    if (onSplashRenderSuccess2) {
                        Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------2");
                        if (mCsjSplashAd2 != null) {
                            Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------3");
                            if (mSplashContainer2 != null) {
                                splashView2 = mCsjSplashAd2.getSplashView();
                                UIUtils.removeFromParent(splashView2);
                                Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------4");
                                mSplashContainer2.removeAllViews();
                                mSplashContainer2.addView(splashView2);
                                doubleShowOK2 = true;
                                // The swapped-in ad gets at most 7 seconds before timeJob leaves
                                // for MainActivity, even if it never closes.
                                timeJob();
                                return;
                            }
                        }
                    }

                    Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------5");

                    // Without the splash activity nothing happens here and control drops to the
                    // exit check, which is also guarded by the same flag.
                    if (SplashActivity.ifSplashActivity) {
                        Log.i("players", classNames + "---MainActivity--666666666");
                        MainActivity.gotoActivity(context);
                        activity.finish();
                        return;
                    }
                }
            } else {
                if (!onSplashAdShow1) {

                    Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------1");

                    if (onSplashRenderSuccess1) {
                        Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------2");
                        if (mCsjSplashAd1 != null) {
                            Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------3");
                            if (mSplashContainer1 != null) {
                                splashView1 = mCsjSplashAd1.getSplashView();
                                UIUtils.removeFromParent(splashView1);
                                // Before showing ad 1, also detaches slot 2's view from its
                                // parent.
                                UIUtils.removeFromParent(splashView2);
                                Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------4");
                                mSplashContainer1.removeAllViews();
                                mSplashContainer1.addView(splashView1);
                                doubleShowOK1 = true;
                                timeJob();
                                return;
                            }
                        }
                    }

                    Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------5");

                    if (SplashActivity.ifSplashActivity) {
                        Log.i("players", classNames + "---MainActivity--777777777");
                        MainActivity.gotoActivity(context);
                        activity.finish();
                        return;
                    }
                }
            }
        }

        Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------onLoadErr1:" + onLoadErr1 + "----onLoadErr2:" + onLoadErr2 +
                "---onSplashAdShow1:" + onSplashAdShow1 + "------onSplashAdShow2:" + onSplashAdShow2 + "----onSplashAdClose1\uff1a" + onSplashAdClose1 + "-----onSplashAdClose2\uff1a" + onSplashAdClose2 +
                "---onSplashRenderSuccess1:" + onSplashRenderSuccess1 + "---onSplashRenderSuccess2:" + onSplashRenderSuccess2);

        // Leaves when neither slot can still show anything. Example: IF_AD_2 is true, so
        // onLoadErr2 starts true; ad 1's load then fails with type "4", setting onLoadErr1, and
        // the first clause holds.
        if ((onLoadErr1 && onLoadErr2) || (onSplashAdClose1 && onSplashAdClose2) ||
                (onSplashAdShow1 && onSplashAdClose1 && onLoadErr2) ||
                (onSplashAdShow2 && onSplashAdClose2 && onLoadErr1)) {
            ifgoActivity = true;
        }

        Log.i("players", classNames + "___adType:" + adType + "---MainActivity:" + type + "------ifgoActivity:" + ifgoActivity);

        if (ifgoActivity) {
            // Navigation and finishing the activity happen only while the splash activity is
            // active, so a late callback after it is gone does nothing.
            if (SplashActivity.ifSplashActivity) {
                Log.i("players", classNames + "---MainActivity--8888888888");
                MainActivity.gotoActivity(context);
                activity.finish();
            }
        }
    }

    /**
     * Runs after a render places an ad. The 3000 ms timer ticks every 200 ms but acts only in
     * onFinish.
     */
    public void showJob(final String adType, final String type) {
        new CountDownTimer(3000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                boolean ifbo = false;
                if ("1".equals(adType)) {
                    ifbo = onSplashAdShow1;
                } else {
                    ifbo = onSplashAdShow2;
                }
                // Inverted, so ifbo is true only when the ad has not shown. Example: adType "1"
                // with onSplashAdShow1 false gives ifbo true, and goActivity("1", "6") swaps to ad
                // 2 or exits.
                ifbo = !ifbo;
                LogUtil.i("", "MediationSplashService---showJob-----ifbo:" + ifbo + "-----adType:" + adType + "---type:" + type);
                if (ifbo) {
                    goActivity(adType, type);
                }
            }
        }.start();
    }

    /**
     * Started after goActivity swaps in the fallback ad. After 7000 ms it goes to MainActivity if
     * the splash activity is still active, whether or not that ad has closed.
     */
    public void timeJob() {
        new CountDownTimer(7000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (SplashActivity.ifSplashActivity) {
                    Log.i("players", classNames + "---MainActivity--999999999---job");
                    MainActivity.gotoActivity(context);
                    activity.finish();
                }
            }
        }.start();
    }
}
