// Stands in for DevUtils' dev.utils.app.anim.ViewAnimationUtils: fades a view in or out over the
// given time. isBanClick keeps the view from taking taps while it fades.
package dev.utils.app.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static void visibleViewByAlpha(View view, long duration, boolean isBanClick) {
        view.setVisibility(View.VISIBLE);
        fade(view, 0f, 1f, duration, isBanClick, View.VISIBLE, null);
    }

    public static void invisibleViewByAlpha(View view, long duration, boolean isBanClick) {
        invisibleViewByAlpha(view, duration, isBanClick, null);
    }

    public static void invisibleViewByAlpha(View view, long duration, boolean isBanClick,
                                            Animation.AnimationListener listener) {
        fade(view, 1f, 0f, duration, isBanClick, View.INVISIBLE, listener);
    }

    private static void fade(View view, float from, float to, long duration, boolean isBanClick,
                             int endVisibility, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (isBanClick) view.setEnabled(false);
                if (listener != null) listener.onAnimationStart(a);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
                if (isBanClick) view.setEnabled(true);
                if (listener != null) listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) listener.onAnimationRepeat(a);
            }
        });
        view.startAnimation(animation);
    }
}
