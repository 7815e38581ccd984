package com.belvinix.players.widget.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Turns the record while music plays and swings the needle onto it; pausing stops the record where
 * it is and lifts the needle.
 */
public class RotateAnimator {
    private static final float NEEDLE_OFF = -30f;
    private final ImageView needle;
    private final ObjectAnimator discAnimator;

    public RotateAnimator(Context context, ImageView disc, ImageView needle) {
        this.needle = needle;
        discAnimator = ObjectAnimator.ofFloat(disc, "rotation", 0f, 360f);
        discAnimator.setDuration(20000);
        discAnimator.setRepeatCount(ValueAnimator.INFINITE);
        discAnimator.setInterpolator(new LinearInterpolator());
    }

    /** Places the needle off the record, pivoting at its top. */
    public void set_Needle() {
        needle.setPivotX(needle.getWidth() / 2f);
        needle.setPivotY(0f);
        needle.setRotation(NEEDLE_OFF);
    }

    public void playAnimator() {
        needle.animate().rotation(0f).setDuration(300).start();
        if (discAnimator.isPaused()) {
            discAnimator.resume();
        } else if (!discAnimator.isStarted()) {
            discAnimator.start();
        }
    }

    public void pauseAnimator() {
        needle.animate().rotation(NEEDLE_OFF).setDuration(300).start();
        discAnimator.pause();
    }
}
