package com.belvinix.players.utils.lzy

import android.content.Context

object ScreenUtils {

    /** dp to px, as Int (rounded) or Float, whichever type the call site takes. */
    inline fun <reified T : Number> dip2px(dp: Int, context: Context): T {
        val px = dp * context.resources.displayMetrics.density
        return (if (T::class == Float::class) px else (px + 0.5f).toInt()) as T
    }
}
