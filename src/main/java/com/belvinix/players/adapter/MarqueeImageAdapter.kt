/*
 * Feeds a marquee layout from a mutable list of drawable resource ids. count() reports the list
 * size, loadingInnerView inflates one item view, and setInnerView paints the image for a position.
 * setInnerView also wires a tap that shows a CustomPopup3 through XPopup, built with an Intent for
 * BannerSliderActivity carrying a flag of 0.
 */
package com.belvinix.players.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.lxj.xpopup.XPopup
import com.belvinix.players.R
import com.belvinix.players.databinding.LayoutMarqueeInnerItemBinding
import com.belvinix.players.ui.activity.BannerSliderActivity
import com.github.mitavo.TickerLayout.MarqueeLayout
import com.github.mitavo.TickerLayout.TickerViewAdapter
import com.belvinix.players.widget.lzy.CustomPopup3

class MarqueeImageAdapter(var images: MutableList<Int>, var context: Context) : TickerViewAdapter() {
    override fun count(): Int = images.size

    override fun loadingInnerView(tickerLayout: MarqueeLayout): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_marquee_inner_item, tickerLayout, false)
    }

    lateinit var binding:LayoutMarqueeInnerItemBinding
    override fun setInnerView(view: View, pos: Int, tickerLayout: MarqueeLayout) {
        // pos must lie in 0 until images.size, or the lookup throws IndexOutOfBoundsException; for
        // a list of 3, position 3 fails.
        view.findViewById<ImageView>(R.id.iv_marquee).setBackgroundResource(images[pos])
        view.setOnClickListener {
            val intent = Intent(context, BannerSliderActivity::class.java)
            intent.putExtra("flag", 0)
            // 自定义弹窗
            val customPopup = CustomPopup3(context, intent)
            XPopup.Builder(context).asCustom(customPopup).show()
        }
    }
}
