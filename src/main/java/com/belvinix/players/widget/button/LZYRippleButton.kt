/*
 * A ValueAnimator repeats 0 to 1 every 1200 ms, stores each value in fraction and invalidates.
 * onDraw uses that value to paint one growing, fading circle over the button's own drawing. The
 * start, enable and disable calls drive the animator, rings are drawn only while it runs, and
 * detaching cancels it.
 */
package com.belvinix.players.widget.button

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button that sends rings out from its centre, over and over, while the ripple runs and is enabled. */
class LZYRippleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var rippleEnabled = true
    private var fraction = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    fun startRippleEffect() {
        // Does nothing after disableRippleEffect until enableRippleEffect turns rippleEnabled back
        // on.
        if (rippleEnabled) animator.start()
    }

    fun disableRippleEffect() {
        rippleEnabled = false
        animator.cancel()
        // Redraws once more so onDraw, now seeing a stopped animator, drops the last ring.
        invalidate()
    }

    fun enableRippleEffect() {
        rippleEnabled = true
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!animator.isRunning) return
        // Alpha falls from 90 at fraction 0 to 0 at fraction 1, while the radius grows to half the
        // larger side: a 100×60 button at fraction 0.5 gets radius 25 and alpha 45.
        paint.color = Color.argb((90 * (1 - fraction)).toInt(), 30, 136, 229)
        canvas.drawCircle(width / 2f, height / 2f, fraction * Math.max(width, height) / 2f, paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
