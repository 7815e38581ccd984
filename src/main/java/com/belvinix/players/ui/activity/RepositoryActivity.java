/*
 * Shows a grid of GIF files found on the device once all-files storage access is granted, with
 * optional feed and full-screen ads. The shared, application-wide view model holds a LiveData
 * permission flag. Its observer is the single place that hides the animated prompt and loads the
 * grid, so any code that sets the flag to true, here or elsewhere, reloads the grid. Tapping the
 * prompt text either sets the flag at once, when access is already granted, or runs the permission
 * request and sets the flag from its result. Ads are requested only when the ad preference is on.
 */
package com.belvinix.players.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.ActivityRepositoryBinding;
import com.belvinix.players.ui.listadapter.GifAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.GifFetcher;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;
import com.belvinix.publics.ad.ads.AsBaseActivityService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.Collections;
import java.util.List;

public class RepositoryActivity extends AsBaseActivityService {

    ActivityRepositoryBinding binding;
    String tag = "RepositoryActivity";

    MainViewModel mainviewModel;
    /**
     * Kept so the anonymous permission callback and the delayed ad Runnable can refer to this
     * Activity instead of to their own inner instances.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repository);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_repository);
        setToolbar(R.id.toolbar_gif, R.id.title_gif, "Gif图库");
        activity = this;
        loadAd();

        PlayersApplication.getInstance();
        mainviewModel = PlayersApplication.getSharedViewModel();
        // LiveData sends its current value when the observer becomes active, so if another screen
        // already stored true, the grid loads as soon as this screen starts. Every later true
        // value fetches the GIFs again and builds a new adapter.
        mainviewModel.getIsPermission().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.lottieAnimationView.setVisibility(View.GONE);
                    binding.lottieText.setVisibility(View.GONE);
                    getVideo();
                } else {
                    binding.lottieAnimationView.setVisibility(View.VISIBLE);
                    binding.lottieText.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the prompt text is the only way this screen starts the permission flow.
        binding.lottieText.setOnClickListener(v -> requestPermission());
    }

    /**
     * Tapping the prompt asks for all-files access; if it is already granted, the flag is set and
     * the grid loads.
     */
    private void requestPermission() {
        if (XXPermissions.isGranted(RepositoryActivity.this,  Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            // Setting the flag, rather than calling getVideo directly, lets the observer do the
            // loading; that observer also hides the prompt views again.
            mainviewModel.getIsPermission().setValue(true);
        }else {
            try {
                // 没有读写存储权限才去申请权限
                XXPermissions.with(RepositoryActivity.this)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(1))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // When the grant is only partial, the flag is set to false, which
                                // keeps the prompt visible so the user can tap again.
                                if (all) {
                                    binding.lottieAnimationView.setVisibility(View.GONE);
                                    binding.lottieText.setVisibility(View.GONE);
                                    mainviewModel.getIsPermission().setValue(true);
                                } else {
                                    mainviewModel.getIsPermission().setValue(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the permission was denied permanently, which
                                // the system dialog can no longer ask about, so the app's settings
                                // page is opened instead.
                                if (never) {
                                    // 如果是被拒绝的，那么就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(activity, permissions);
                                } else {
                                    Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }catch (Exception e){
                // An exception thrown while building or starting the request is only printed, so
                // the prompt stays visible and the flag does not change.
                e.printStackTrace();
            }
        }
    }

    public void getVideo(){
        // The fetched list is reversed before display, so the grid shows the GIFs in the opposite
        // order from the one the fetcher returned.
        List<Video> videos = GifFetcher.fetchAllGifs(this);
        Collections.reverse(videos);
        binding.gridView.setAdapter(new GifAdapter(this, videos));
    }

    /**
     * The feed ad is attached to fl_content and shown right away. The full-screen ad is set up now
     * but shown 1500 ms later through a Handler on the thread running onCreate, which gives it
     * time to load first.
     */
    public void loadAd() {
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            FrameLayout fl_content = findViewById(R.id.fl_content);
            initAd("feed", this, getResources().getString(R.string.feed_native_media_info_id), fl_content);
            showAd("feed", this);
            initAd("full", this, getResources().getString(R.string.full_media_info_id), null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd("full", activity);
                }
            }, 1500);
        }
    }
}
