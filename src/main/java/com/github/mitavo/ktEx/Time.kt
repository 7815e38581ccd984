/*
 * Both functions build a CountDown from the same four arguments and start it at once. They don't
 * read the receiver or return the instance, so the finish and hit callbacks, which receive the
 * CountDown, are the only handle to it.
 */
package com.github.mitavo.ktEx

import android.view.View
import com.github.mitavo.utils.time.CountDown

/**
 * CountDown 倒计时
 */
fun View.countDown(
        /**
         * 总时间
         */
        total:Long,
        /**
         * 间隔
         */
        interval:Long,

        /**
         * 结束
         */
        finish:(CountDown)->Unit,

        /**
         * 回调
         */
        hit:(CountDown)->Unit , ){
    CountDown(total,interval,finish,hit).start()
}

fun Any.countDown(
        /**
         * 总时间
         */
        total:Long,
        /**
         * 间隔
         */
        interval:Long,

        /**
         * 结束
         */
        finish:(CountDown)->Unit,
        /**
         * 回调
         */
        hit:(CountDown)->Unit , ){
    CountDown(total,interval,finish,hit).start()
}
