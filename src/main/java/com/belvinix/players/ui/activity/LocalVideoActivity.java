/*
 * Hosts MainFragment in the R.id.fragment container. When the IF_AD preference is on, a new
 * AsService sets up and shows a feed ad in fl_content_s and a full-screen ad that has no
 * container.
 */
package com.belvinix.players.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.ui.fragment.MainFragment;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.util.SharedPreferencesUtil;

public class LocalVideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        replaceFragment(new MainFragment());

        adLoad("");
    }

    /**
     * replace removes any fragment already in the container. commit only schedules the
     * transaction, so the fragment is attached after onCreate returns.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }

    /**
     * Ad IDs come from string resources. Each ad type is set up with initAd before showAd is
     * called for it, the feed ad first and then the full-screen ad.
     */
    public void adLoad(String s){
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService asService = new AsService();
            //初始化广告
            String s_feed_id = getResources().getString(R.string.feed_native_media_info_id);
            FrameLayout fl_content_s = findViewById(R.id.fl_content_s);
            asService.initAd("feed", this, s_feed_id, fl_content_s);
            //加载广告
            asService.showAd("feed", this);
            String s_full_id = getResources().getString(R.string.full_media_id);
            asService.initAd("full", this, s_full_id, null);
            //展示广告
            asService.showAd("full", this);
        }
    }
}
