package com.belvinix.players.utils.lzy;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for tiles.
 */
public class TouchUtils {

    /** Dims the view while pressed; returns false so its click still fires. */
    @SuppressLint("ClickableViewAccessibility")
    public static void onTouchISFalse(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
            }
            return false;
        });
    }
}
