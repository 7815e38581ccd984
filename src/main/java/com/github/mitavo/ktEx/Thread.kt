package com.github.mitavo.ktEx

import android.os.Looper
import android.os.Message
import android.os.Process

typealias ThreadCallBack = (args: Any) -> Unit

/**
 * 异步线程切换到主线程
 */
fun Any.toMainThread(run: Runnable) {
    // Always posted to the main looper, so run executes later even when called from the main
    // thread.
    UIHandler(Looper.getMainLooper()).sendMessage(Message.obtain().also {
        it.obj = run
        it.what = ThreadWhat.NO_PARAMS.ordinal
    })
}

/**
 * 参数线程切换
 */
fun Any.toParamsMainThread(vararg args: Any, callback: ThreadCallBack) {
    // The callback is appended after the arguments and later receives that whole list.
    UIHandler(Looper.getMainLooper()).sendMessage(Message.obtain().also {
        val list = args.toMutableList<Any>().also { list ->
            list.add(callback)
        }
        it.obj = list
        it.what = ThreadWhat.HAVE_PARAMS_THREAD.ordinal
    })
}

fun Any.exitApp() {
    //主线程结束
    val looper = Looper.myLooper()
    if (looper != null) {
        // Ends the process only when called on the main thread; anywhere else this does nothing.
        // The main looper itself may not quit.
        if (looper === Looper.getMainLooper()) {
            Process.killProcess(Process.myPid())
        }
    }
}
