// Stands in for moe.codeest.enviews.ENPlayView (shipped with GSYVideoPlayer): a start button that
// draws a play triangle while paused and two pause bars while playing, cross-fading between them
// over the set duration.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a play triangle that cross-fades into two pause bars as the animated fraction moves from 0
 * to 1. Unlike the library view, which reads its line colors and width from XML attributes, this
 * stub passes attrs only to View and always paints white.
 */
public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int duration = 1200;
    // 0 = paused look (triangle), 1 = playing look (bars)
    private float fraction;
    private ValueAnimator animator;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        animateTo(1F);
    }

    public void pause() {
        animateTo(0F);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(fraction, target).setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setAlpha((int) (255 * (1 - fraction)));
        Path triangle = new Path();
        triangle.moveTo(w * 0.3F, h * 0.2F);
        triangle.lineTo(w * 0.8F, h * 0.5F);
        triangle.lineTo(w * 0.3F, h * 0.8F);
        triangle.close();
        canvas.drawPath(triangle, paint);
        paint.setAlpha((int) (255 * fraction));
        canvas.drawRect(w * 0.25F, h * 0.2F, w * 0.42F, h * 0.8F, paint);
        canvas.drawRect(w * 0.58F, h * 0.2F, w * 0.75F, h * 0.8F, paint);
    }
}
