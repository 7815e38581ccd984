/*
 * Loads one feed ad into a given FrameLayout and reports its request, show and click events.
 * intiDate resets the counter and state flags, stores the container and media id, and calls
 * loadFeedAd, which builds the listeners and asks the SDK for a single ad; the load callback keeps
 * the first ad in mTTFeedAd. showFeedAd, polled by AsService, either starts an express render,
 * whose success callback adds the ad view to the container, or builds a self-rendered view with
 * FeedAdUtils and adds it directly. The static ifFeedShow and ifShowFeedAd are shared by every
 * instance, while showFeedAdCount belongs to one.
 */
package com.belvinix.publics.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.belvinix.publics.util.FeedAdUtils;
import com.belvinix.publics.util.UIUtils;
import com.umeng.umcrash.UMCrash;

import java.util.List;

public class MediationFeedService {
    //广告控制
    public static String ifFeedShow = "1";//1缺省 0正常 2加载或渲染失败
    /**
     * Set false by intiDate and true by each showFeedAd call, whether or not an ad is loaded.
     */
    public static boolean ifShowFeedAd = false;//广告变更状态下防止广告多次点击
    //广告容器适用于feed信息流
    private FrameLayout mFeedContainer;
    /**
     * Set by the load callback to the first ad of the returned list; an empty or null list leaves
     * it as it was, so AsService keeps waiting.
     */
    public TTFeedAd mTTFeedAd;
    /**
     * Fetched in showFeedAd; the show and click callbacks read ecpm and slot id from it, and keep
     * the previous values while it is null.
     */
    public MediationNativeManager manager;
    private TTAdNative.FeedAdListener mFeedAdListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    public String mMediaId;
    //记录价格与id
    public String ecpm = "";//价格
    /**
     * Both start empty and are filled only by the show and click callbacks, so a request report
     * carries whatever the last show left here, or empty values on the first load.
     */
    public String slotId = "";//单元Id
    /**
     * Sent as the style field of every report from this class: "0" here, "2" in the interstitial
     * service.
     */
    public String adStyle = "0";//执行的广告广告
    //记录广告展示调用次数
    public int showFeedAdCount = 0;
    /**
     * @param context      上下文
     * @param container    首页与聊天的广告容器
     * @param mMediaId     广告id
     */
    public void intiDate(Context context, FrameLayout container,String mMediaId){
        // Resetting the counter re-arms AsService's feed timer for this instance, since it shows
        // only while the count is below adCount.
        showFeedAdCount = 0;
        ifFeedShow = "1";
        ifShowFeedAd = false;
        String simpleName = "";
        if(context!=null && context.getClass()!=null){
            simpleName = context.getClass().getSimpleName();
        }
        Log.d("players","MediationFeedService-----feed-------intiDate:"+simpleName+"----------"+showFeedAdCount);
        this.mFeedContainer = container;
        this.mMediaId = mMediaId;
        loadFeedAd(context);
    }

    public void loadFeedAd(Context context){
        // The finally block runs whether or not anything in the try throws, so every load attempt
        // is reported as a request, failed ones included.
        try {
            //feed广告请求类型参数
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mMediaId)
                    //期望的广告图片尺寸,单位px
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(context), UIUtils.dp2px(context,340))
                    .setAdCount(1) //请求广告数量为1条
                    .build();
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

            // mFeedAdListener is null until initListeners runs, so it has to come before the load
            // call that hands it to the SDK.
            initListeners();
            mTTAdNative.loadFeedAd(adSlot, mFeedAdListener);
        }catch (Exception e){
            //上传日志数据
            UMCrash.generateCustomLog(e, "MediationNativeManager");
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
    public void showFeedAd(Activity activity){
        // Counted before the null check, so even a call that returns early below counts as a show.
        showFeedAdCount++;
        ifShowFeedAd = true;//防止广告多次点击
        String simpleName = "";
        if(activity!=null && activity.getClass()!=null){
            simpleName = activity.getClass().getSimpleName();
        }
        Log.d("players","MediationFeedService-----showFeedAd-------intiDate:"+simpleName+"-------"+showFeedAdCount);
        if (mTTFeedAd == null) {
            Log.i("players", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        manager = mTTFeedAd.getMediationManager();
        if (manager != null) {
            // Express ads are rendered by the SDK and added to the container later, in
            // onRenderSuccess; self-rendered ads are built into a view here and added at once.
            if (manager.isExpress()) {
                //express渲染绑定
                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                //调用render开始渲染广告
                mTTFeedAd.render();

            } else {
                //natice自渲染绑定
                View contentView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, activity, null, mAdInteractionListener);
                if (contentView != null) {
                    // An Android View can have only one parent, so the view is detached from any
                    // earlier parent first, and removeAllViews then leaves this ad as the
                    // container's only child.
                    UIUtils.removeFromParent(contentView);
                    //添加广告之前，请先移除之前的广告view
                    if (mFeedContainer != null) {
                        mFeedContainer.removeAllViews();

                        mFeedContainer.addView(contentView);
                    }
                }
            }

        }
    }

    /**
     * Builds all three listeners anew on each load, replacing earlier ones; the self-render
     * listener forwards its events to the express listener, so both paths report the same way.
     */
    public void initListeners() {
        //监听广告数据加载情况
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only load errors and render failures set "2"; a successful load with an empty
                // list leaves the flag at the "1" set by intiDate.
                ifFeedShow = "2";
                Log.d("players","feed load fail, errCode: "+code+", errMsg: "+message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size()>0) {
                    Log.d("players","feed load success");
                    mTTFeedAd = list.get(0);
                } else {
                    Log.d("players","feed load success, but list is null");
                }
            }
        };
        //创建express广告的监听器
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                Log.d("players","feed express render success1");

                // Adds the rendered view in place of any earlier ad; with a null container the
                // render succeeds but nothing appears.
                if (mTTFeedAd != null) {
                    View contentView = mTTFeedAd.getAdView();
                    UIUtils.removeFromParent(contentView);
                    if (mFeedContainer != null) {
                        //添加广告之前，请先移除之前的广告view
                        mFeedContainer.removeAllViews();
                        mFeedContainer.addView(contentView);
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                ifFeedShow = "2";
                Log.d("players","feed express render fail, errCode: "+code+", errMsg: "+msg);
            }


            @Override
            public void onAdShow() {
                // The self-rendered listener below reports its shows and clicks through these two.
                ifFeedShow = "0";
                Log.d("players","feed express show");
                //获取当前加载并显示的广告的信息.
                if (manager != null) {
                    // Refreshes ecpm and slotId from the shown ad before reporting; when manager
                    // is null the report reuses the last values.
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
            public void onAdClick() {
                Log.d("players","feed express click");
                // Refreshed the same way as in onAdShow, so the click report carries the shown
                // ad's values.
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
        };
        //创建广告事件监听器
        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.d("players","feed click");
                // Plain clicks and creative clicks are each reported as one click through the
                // express listener.
                mExpressAdInteractionListener.onAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Log.d("players","feed creative click");
                mExpressAdInteractionListener.onAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                ifFeedShow = "0";
                Log.d("players","feed show");
                mExpressAdInteractionListener.onAdShow();
            }
        };
    }
}
