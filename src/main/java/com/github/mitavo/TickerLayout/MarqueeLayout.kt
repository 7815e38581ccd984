/*
 * Lays its children out horizontally and scrolls them leftward like a ticker. setAdapter creates
 * and binds one child per adapter position. Every onLayout cancels the previous Timer and starts a
 * new one whose task posts to the view, shifting each child by hand and sending any child that is
 * fully past the left edge back to the right. Detaching from the window cancels the timer.
 */
package com.github.mitavo.TickerLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.mitavo.R
import java.util.TimerTask
import java.util.Timer

class MarqueeLayout : LinearLayout {
    lateinit var tickerLayoutAdapter: TickerViewAdapter
    /**
     * Recreated on every layout pass and cancelled on detach; it is never set back to null.
     */
    private var timer: Timer? = null

    /**
     * Timer period in milliseconds, read only when onLayout schedules the task, so a new value
     * takes effect at the next layout pass; a value of 0 or less makes Timer.schedule throw
     * IllegalArgumentException.
     */
    var speed = 20
        set(value) {
            field = value
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        // 水平布局，横向滚动显示信息。
        setOrientation(HORIZONTAL)
        // 初始化相关属性。
        context.obtainStyledAttributes(attrs, R.styleable.MarqueeLayout).also {
            speed = it.getInteger(R.styleable.MarqueeLayout_speed, 20)
        }.recycle()
    }

    /**
     *
     *  设置适配器并添加子视图
     */
    fun setAdapter(adapter: TickerViewAdapter) {
        // Children are appended without removing existing ones, so a second call adds another full
        // set.
        tickerLayoutAdapter = adapter
        val count = adapter.count()
        for (position in 0 until count) {
            val innerView = adapter.loadingInnerView(this)
            adapter.setInnerView(innerView, position, this)
            addView(innerView)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Each layout pass replaces the timer, and its moves run on the UI thread. With speed 20,
        // a child moves 10 px every 20 ms, which is 500 px per second.
        timer?.cancel()
        object : TimerTask() {
            override fun run() {
                post {
                    for (index in 0 until childCount) {
                        val childView = getChildAt(index)
                        var newLeft = childView.left
                        // A child wraps only once its right edge is below 0. Example: width 1000,
                        // margins 8 and 8, and a child of 200 give newLeft 1000 - 8 - 8 + 200 =
                        // 1184.
                        if (childView.right < 0) {
                            // 移出左侧后放回右侧末尾
                            newLeft =
                                measuredWidth - ((childView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0) - ((childView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                    ?: 0) + childView.measuredWidth
                        } else {
                            newLeft -= 10
                        }
                        // The right edge comes from the measured width, so children of any width
                        // keep their size.
                        newLeft.run {
                            childView.layout(
                                this,
                                childView.top,
                                this + childView.measuredWidth,
                                childView.bottom
                            )
                        }
                    }
                    invalidate()
                }
            }
        }.also {
            timer = Timer().apply { schedule(it, 0, speed.toLong()) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

}
