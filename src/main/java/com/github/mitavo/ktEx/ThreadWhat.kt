/*
 * UIHandler matches msg.what against these ordinals, so their order sets the codes.
 */
package com.github.mitavo.ktEx

internal enum class ThreadWhat  {
    NO_PARAMS,HAVE_PARAMS_THREAD
}
