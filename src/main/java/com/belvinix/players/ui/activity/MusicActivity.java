/*
 * Shows three music tabs (all songs, albums and artists) in a ViewPager linked to a TabLayout, and
 * binds an activity-scoped VideoViewModel to the layout. Ads are loaded once during creation and
 * loaded again each time a page is selected, and the full-screen ad is shown after a 1.5 second
 * delay.
 */
package com.belvinix.players.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.databinding.ActivityMusicBinding;
import com.belvinix.players.ui.fragment.AlbumFragment;
import com.belvinix.players.ui.fragment.AllMusicFragment;
import com.belvinix.players.ui.fragment.AuthorFragment;
import com.belvinix.players.ui.listadapter.ViewpagerAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.publics.ad.ads.AsBaseActivityService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MusicActivity extends AsBaseActivityService {
    ActivityMusicBinding binding;
    VideoViewModel videoViewModel;
    MainViewModel mainViewModel;
    String tag = "MusicActivity";
    /**
     * This reference is kept so that the delayed Runnable in loadAd can pass the activity to
     * showAd.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music);
        activity = this;
        PlayersApplication.getInstance();
        // The main view model comes from the application and is shared with other screens, while
        // the VideoViewModel on the next line is scoped to this activity.
        mainViewModel = PlayersApplication.getSharedViewModel();
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        setToolbar(R.id.toolbar_music, R.id.title_music, "音乐");
        binding.setVvm(videoViewModel);
        //添加tabLayout
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllMusicFragment());
        fragments.add(new AlbumFragment());
        fragments.add(new AuthorFragment());
        // With three pages, a limit of 3 keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);
        // The title array is in the same order as the fragments list, which gives the tabs their
        // labels.
        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments, new String[]{"音乐", "专辑", "歌手"});
        binding.viewPager.setAdapter(viewpagerAdapter);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        //广告
        loadAd();
        // ViewPager keeps the listener set here apart from the ones added with
        // addOnPageChangeListener, so the tab sync and this listener both run. Selecting any page
        // reruns loadAd.
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                loadAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs only when the IF_AD preference is on. Each call sets up both ads again: the feed ad
     * goes into fl_content, and the full-screen ad is shown 1500 ms later through a Handler on the
     * calling thread's looper.
     */
    public void loadAd() {
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            //初始化广告
            String s_feed_id = getResources().getString(R.string.feed_native_media_info_id);
            FrameLayout fl_content_s = findViewById(R.id.fl_content);
            initAd("feed", this, s_feed_id, fl_content_s);
            //加载广告
            showAd("feed", this);
            String s_full_id = getResources().getString(R.string.full_media_info_id);
            initAd("full", this, s_full_id, null);
            //延迟1.5s展示广告。
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //展示广告
                    showAd("full", activity);
                }
            }, 1500);
        }
    }
}
