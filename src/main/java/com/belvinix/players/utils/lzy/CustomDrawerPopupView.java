/*
 * Shows radio groups preset from the player's view model and writes each new choice straight back
 * to it. A speed change is also applied to the full-screen video that is playing, when there is
 * one.
 */
package com.belvinix.players.utils.lzy;

import android.content.Context;
import android.widget.RadioGroup;

import com.belvinix.players.R;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * The full-screen player's settings drawer: what happens when a video ends (playType 1 ask,
 * 2 next, 3 repeat) and the playback speed.
 */
public class CustomDrawerPopupView extends DrawerPopupView {
    VideoPlayingManager manager;

    public CustomDrawerPopupView(Context context, VideoPlayingManager manager) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RadioGroup playType = findViewById(R.id.play_type);
        RadioGroup speed = findViewById(R.id.speed);
        int type = manager.mainViewModel.playType;
        // Any playType other than 1 or 3 shows as next. Speed is matched exactly, so a value such
        // as 1.25 shows as 1.0.
        playType.check(type == 1 ? R.id.play_type_ask : type == 3 ? R.id.play_type_repeat : R.id.play_type_next);
        float s = manager.mainViewModel.speed;
        speed.check(s == 0.5f ? R.id.speed_05 : s == 1.5f ? R.id.speed_15 : s == 2f ? R.id.speed_20 : R.id.speed_10);
        playType.setOnCheckedChangeListener((group, id) ->
                manager.mainViewModel.playType = id == R.id.play_type_ask ? 1 : id == R.id.play_type_repeat ? 3 : 2);
        speed.setOnCheckedChangeListener((group, id) -> {
            float value = id == R.id.speed_05 ? 0.5f : id == R.id.speed_15 ? 1.5f : id == R.id.speed_20 ? 2f : 1f;
            manager.mainViewModel.speed = value;
            // Without a video, the speed is only stored in the view model.
            if (manager.maxVideo != null) {
                manager.maxVideo.setSpeed(value);
            }
        });
    }
}
