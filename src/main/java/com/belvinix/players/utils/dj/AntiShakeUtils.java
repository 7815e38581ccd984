package com.belvinix.players.utils.dj;

import android.view.View;

import com.belvinix.players.R;

/** Drops repeated clicks on the same view. */
public class AntiShakeUtils {
    private static final long INTERVAL = 500L;

    /** True when this view was clicked less than 500 ms ago. */
    public static boolean isInvalidClick(View target) {
        long now = System.currentTimeMillis();
        Object last = target.getTag(R.id.anti_shake_last_click);
        target.setTag(R.id.anti_shake_last_click, now);
        return last instanceof Long && now - (Long) last < INTERVAL;
    }
}
