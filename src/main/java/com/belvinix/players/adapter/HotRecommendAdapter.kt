/*
 * Fills a recycler list whose items are plain drawable resource ids, painting each one as its
 * row's background. Tapping a row builds an Intent for BannerSliderActivity with a flag extra of
 * 0, or one for VideoManageActivity when HomeFragment2.checkIsBaiduAndIFAd returns false. The
 * Intent is not started here; it is handed to a CustomPopup3 shown through XPopup.
 */
package com.belvinix.players.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.draberex.list.BaseRecyclerViewAdapter1
import com.github.draberex.list.BaseRecyclerViewAdapter1ViewHolder
import com.lxj.xpopup.XPopup
import com.belvinix.players.R
import com.belvinix.players.databinding.LayoutHotRecommendItemBinding
import com.belvinix.players.ui.activity.BannerSliderActivity
import com.belvinix.players.ui.activity.VideoManageActivity
import com.belvinix.players.ui.fragment.HomeFragment2
import com.belvinix.players.widget.lzy.CustomPopup3

class HotRecommendAdapter(var context: Context) : BaseRecyclerViewAdapter1<LayoutHotRecommendItemBinding, Int>() {
    override fun setItemBinding(parent: ViewGroup, viewType: Int): LayoutHotRecommendItemBinding {
        return LayoutHotRecommendItemBinding
            .bind(LayoutInflater.from(context).inflate(R.layout.layout_hot_recommend_item, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewAdapter1ViewHolder<LayoutHotRecommendItemBinding>,
        position: Int,
        data: Int,
        binding: LayoutHotRecommendItemBinding
    ) {
        // Clearing the drawable first stops a recycled row from showing an earlier foreground
        // image over the new background.
        binding.ivImage.setImageDrawable(null)
        binding.ivImage.setBackgroundResource(data)
        binding.root.setOnClickListener {
            // 页面跳转
            var intent = Intent(context, BannerSliderActivity::class.java)
            intent.putExtra("flag", 0)

            // A whole new Intent replaces the first, so the VideoManageActivity path carries no
            // flag extra.
            if (!HomeFragment2.checkIsBaiduAndIFAd(context)) {
                intent = Intent(context, VideoManageActivity::class.java) // video管理
            }
            val customPopup = CustomPopup3(context, intent)
            XPopup.Builder(context).asCustom(customPopup).show()
        }
    }

}
