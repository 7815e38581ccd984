/*
 * Shows the settings screen: a version label, three rows that open web pages, and a container for
 * a feed ad. On each resume, if the stored IF_AD flag is set, it loads a feed ad into that
 * container and shows it. The static adLoad helpers let other screens request feed, interstitial
 * and reward ads whose display is delayed on the main thread. The static context, act and
 * mFeedContainer fields are shared by the factory method, the lifecycle callbacks and these
 * helpers.
 */
package com.belvinix.publics.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.base.BaseFragment;
import com.belvinix.publics.config.Const;
import com.belvinix.publics.util.ApplicationUtil;
import com.belvinix.publics.util.LogUtil;
import com.belvinix.publics.util.SharedPreferencesUtil;

public class SettingFragment extends BaseFragment implements View.OnClickListener {
    private TextView tv_app_v_text;
    private AppCompatImageView iv_wifi_guard, iv_signal_enhance, iv_net_test;
    /**
     * Overwritten on every getInstance call; nothing checks for an existing instance.
     */
    private static volatile SettingFragment instance = null;
    /**
     * Static and public, so it holds whichever container the latest created view supplied.
     */
    public static FrameLayout mFeedContainer;
    private LinearLayout tv_user_yxxx, tv_user_yhxx, tv_user_yhfk;
    /**
     * Set only by getInstance, and onResume passes context and act to the ad service, so
     * getInstance must run before the fragment resumes.
     */
    private static Context context;
    private static Activity act;
    MainViewModel viewModel;

    /**
     * Always builds a new fragment and stores both contexts in the static fields that every
     * instance shares. Because it is an instance method, the caller needs an existing fragment to
     * call it.
     */
    public SettingFragment getInstance(Context applicationContext, Activity mContext) {
        instance = new SettingFragment();
        context = applicationContext;
        act = mContext;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the fragment framework attaches the view, not the inflater.
        return inflater.inflate(getResources().getLayout(R.layout.public_setting_fragment), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Taken from the application object rather than created per fragment.
        viewModel = PlayersApplication.getInstance().getSharedViewModel();
        // Must be set before onResume, which loads the feed ad into this container.
        mFeedContainer = getView().findViewById(R.id.fl_content_4);
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(Const.TAG, "------SettingFragment---onResume");
        // Ads load only when the IF_AD preference is true, and a fresh AsService is built on each
        // resume.
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService mAsService = new AsService();
            // initAd and showAd use the same key, "feed", on the same service. showAd is given the
            // stored activity, not this fragment's host.
            mAsService.initAd("feed", context, getResources().getString(R.string.feed_native_media_id), mFeedContainer);
            mAsService.showAd("feed", act);
           ApplicationUtil.ifPackageName(getContext().getApplicationContext(),"com.vivo.autotest.screen_record");

        }
    }

    private void initView(View view) {
        tv_user_yxxx = view.findViewById(R.id.tv_user_yxxx);
        tv_user_yhxx = view.findViewById(R.id.tv_user_yhxx);
        tv_user_yhfk = view.findViewById(R.id.tv_user_yhfk);
        tv_app_v_text = view.findViewById(R.id.tv_app_v_text);
        // Uses the static SplashActivity.versionName; if it was never set, string concatenation
        // shows "null" after the prefix.
        String messages = "当前版本:"+ SplashActivity.versionName;
        tv_app_v_text.setText(messages);

        tv_user_yxxx.setOnClickListener(this);
        tv_user_yhxx.setOnClickListener(this);
        tv_user_yhfk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row passes a title and a type key (ystk, yhxy or yjfk) that WebViewActivity uses to
        // pick its page. Clicks from any other view do nothing.
        if (v.getId() == R.id.tv_user_yxxx) {
            WebViewActivity.gotoActivity(getContext(), "隐私协议", "ystk");
        } else if (v.getId() == R.id.tv_user_yhxx) {
            WebViewActivity.gotoActivity(getContext(), "用户协议", "yhxy");
        } else if (v.getId() == R.id.tv_user_yhfk) {
            WebViewActivity.gotoActivity(getContext(), "意见反馈", "yjfk");
        }
    }

    /**
     * Does nothing when IF_AD is off. Otherwise it shows a feed ad in feed, using id or the
     * default feed id when id is null, then prepares the "full" and "full2" interstitials on the
     * same service.
     */
    public static void adLoad(int type, String id, FrameLayout feed, Context mcontext, Activity mActivity) {
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService mAsService = new AsService();
            String feed_native_media_id = mcontext.getString(R.string.feed_native_media_id);

            mAsService.initAd("feed", mcontext, id == null ? feed_native_media_id : id, feed);
            mAsService.showAd("feed", mActivity);
            // 插屏
            mAsService.initAd("full", mcontext, mActivity.getString(R.string.full_media_info_id), null);
            // Posted to the main looper so the show runs 1.5 s after init. Both posts use 1500 ms,
            // so the two interstitial shows run back to back.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAsService.showAd("full", mActivity);
                }
            }, 1500);

            mAsService.initAd("full2", mcontext, mActivity.getString(R.string.full_media_info_2_id), null);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAsService.showAd("full2", mActivity);
                }
            }, 1500);
        }
    }

    /**
     * Interstitial-only variant: prepares "full" with full_media_info_id and shows it 1500 ms
     * later.
     */
    public static void adLoad2(int fullAdNum, String id, FrameLayout feed, Context mcontext, Activity mActivity) {
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService mAsService = new AsService();
            mAsService.initAd("full", mcontext, mActivity.getString(R.string.full_media_info_id), null);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAsService.showAd("full", mActivity);
                }
            }, 1500);

        }
    }

    /**
     * Reward variant: prepares "reward" with reward_media_id and shows it after 500 ms.
     */
    public static void adLoad3(int fullAdNum, String id, FrameLayout feed, Context mcontext, Activity mActivity) {
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService mAsService = new AsService();
            mAsService.initAd("reward", mcontext, mActivity.getString(R.string.reward_media_id), null);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAsService.showAd("reward", mActivity);
                }
            }, 500);
        }
    }

}
