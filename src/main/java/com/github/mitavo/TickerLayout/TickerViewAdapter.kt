/*
 * MarqueeLayout calls count(), then loadingInnerView followed by setInnerView for each position.
 */
package com.github.mitavo.TickerLayout

import android.view.View

abstract class TickerViewAdapter {

    open abstract fun count():Int

    open abstract fun loadingInnerView(tickerLayout:MarqueeLayout) : View

    open abstract fun setInnerView(view: View,pos:Int, tickerLayout:MarqueeLayout)
}
