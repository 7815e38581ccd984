/*
 * Logging extensions on Any that print the receiver inside a five-line banner of equals signs
 * under the tag "wui", at error, info and debug level respectively; the three functions differ
 * only in which Log method they call.
 */
package com.github.pridevik

import android.util.Log

fun Any.e(){
    Log.e("wui","============================================================")
    Log.e("wui","=                                                          =")
    // The line shows the receiver's simple class name and its toString; the padding is fixed, so
    // longer text pushes the closing = out of line.
    Log.e("wui","=    ${this.javaClass.simpleName} ======>  $this         =")
    Log.e("wui","=                                                          =")
    Log.e("wui","============================================================")
}

fun Any.i(){
    Log.i("wui","============================================================")
    Log.i("wui","=                                                          =")
    Log.i("wui","=    ${this.javaClass.simpleName} ======>  $this         =")
    Log.i("wui","=                                                          =")
    Log.i("wui","============================================================")
}
fun Any.d(){

    Log.d("wui","============================================================")
    Log.d("wui","=                                                          =")
    Log.d("wui","=    ${this.javaClass.simpleName} ======>  $this         =")
    Log.d("wui","=                                                          =")
    Log.d("wui","============================================================")
}
