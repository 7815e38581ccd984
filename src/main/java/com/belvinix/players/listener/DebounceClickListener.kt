/*
 * Forwards a click only after interval milliseconds of elapsed realtime have passed since the last
 * forwarded click.
 */
package com.belvinix.players.listener

import android.os.SystemClock
import android.view.View

/**
 * 防抖点击监听器
 *
 * @property interval Long 点击间隔时间
 * @property onDebouncedClick Function1<View, Unit> 真正执行点击事件的方法
 */
class DebounceClickListener(
    private val interval: Long = 1000,
    private val onDebouncedClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        view ?: return
        val current = SystemClock.elapsedRealtime()
        // A rejected click leaves lastClickTime unchanged. With an interval of 1000 ms, clicks at
        // t, t+600 and t+1000 forward the first and third.
        if (current - lastClickTime < interval) return
        lastClickTime = current
        onDebouncedClick.invoke(view)
    }
}
