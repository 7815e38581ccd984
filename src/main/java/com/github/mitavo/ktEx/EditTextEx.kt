/*
 * Small text helpers for EditText and TextView.
 */
package com.github.mitavo.ktEx

import android.widget.EditText
import android.widget.TextView

fun EditText.toText():String{
    return this.text.toString()
}


fun TextView.endDot(dots:Int,c:Char) : String{
    var buffer = StringBuffer(this.text.toString())
    // The range 0..dots is inclusive, so dots + 1 copies are added: dots 2 with c '.' on "Wait"
    // gives "Wait...".
    for (i in 0..dots){
        buffer=buffer.append(c)
    }
    this.text = buffer.toString()
    return buffer.toString()
}

fun EditText.textNone():Boolean{
    return this.toText().isEmpty()
}
