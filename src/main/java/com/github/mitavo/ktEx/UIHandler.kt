/*
 * Handles the messages built by toMainThread and toParamsMainThread on the looper it is given,
 * choosing the branch by the ThreadWhat ordinal in msg.what.
 */
package com.github.mitavo.ktEx

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class UIHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // obj must be a Runnable here, or the cast throws ClassCastException.
            ThreadWhat.NO_PARAMS.ordinal -> {
                (msg.obj as Runnable).run()
            }
            ThreadWhat.HAVE_PARAMS_THREAD.ordinal -> {

                // 最后一个元素是回调，整个参数列表作为回调参数
                (msg.obj as MutableList<*>).also {
                    (it[it.size - 1] as ThreadCallBack).let { callback ->
                        callback(it)
                    }
                }

            }

        }
    }
}
