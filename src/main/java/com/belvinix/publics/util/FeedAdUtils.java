package com.belvinix.publics.util;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/** The view of a self-rendered (non-express) feed ad. */
public class FeedAdUtils {

    /** Returns the ad's own view, or null when the ad has none to show. */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView,
                                             TTNativeAd.AdInteractionListener listener) {
        if (ad == null) {
            return null;
        }
        return ad.getAdView();
    }
}
