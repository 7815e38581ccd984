/*
 * Each toast runs through toMainThread on the main looper, so callers may be on any thread; only
 * String.toast uses its receiver, as the message.
 */
package com.github.mitavo.ktEx

import android.content.Context
import android.widget.Toast

fun Any.shortToast(message:String,context: Context){
    toMainThread(Runnable {
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
    })
}
fun Any.longToast(message:String,context:Context){
    toMainThread(Runnable {
        Toast.makeText(context,message, Toast.LENGTH_LONG).show()
    })
}
fun String.toast(context:Context){
    toMainThread(Runnable {
        Toast.makeText(context,this,Toast.LENGTH_SHORT).show()
    })
}
