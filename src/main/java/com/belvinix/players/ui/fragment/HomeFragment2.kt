/*
 * Builds the home screen inside onCreateView. Several rows hand navigation to MainActivity.goTow.
 * Two image buttons open a CustomPopup3 that carries an intent chosen by the download channel and
 * the stored ad flag. A marquee cycles fixed images, and a staggered grid shows 8 randomly drawn
 * recommendation images. Scrolling to the end of the grid, or pressing refresh, reshuffles or
 * keeps the grid and calls SettingFragment.adLoad2. The tip dialog is shown separately from
 * onStart.
 */
package com.belvinix.players.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.github.draberex.list.setData
import com.lxj.xpopup.XPopup
import com.belvinix.players.R
import com.belvinix.players.SplashActivity
import com.belvinix.players.adapter.HotRecommendAdapter
import com.belvinix.players.adapter.MarqueeImageAdapter
import com.belvinix.players.databinding.FragmentHome2Binding
import com.belvinix.players.ui.activity.BannerSliderActivity
import com.belvinix.players.ui.activity.ImageManageActivity
import com.belvinix.players.ui.activity.MainActivity
import com.belvinix.players.ui.activity.VideoManageActivity
import com.belvinix.players.ui.dialog.HomeTipAdDialog
import com.belvinix.players.widget.lzy.CustomPopup3
import com.belvinix.publics.ui.SettingFragment
import com.belvinix.publics.util.SharedPreferencesUtil
import java.util.Locale

class HomeFragment2 : Fragment() {
    /**
     * Inflated on first access with no parent, which happens in initView during onCreateView.
     * Because it is lazy, the same binding instance is reused for the fragment's lifetime.
     */
    val binding by lazy { FragmentHome2Binding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_home2,null,false)) }
    var images = mutableListOf(R.mipmap.icon_marquee_1,R.mipmap.icon_marquee_2,R.mipmap.icon_marquee_3,R.mipmap.icon_marquee_4,R.mipmap.icon_marquee_5,
        R.mipmap.icon_marquee_6,R.mipmap.icon_marquee_7,R.mipmap.icon_marquee_8,R.mipmap.icon_marquee_9,R.mipmap.icon_marquee_10,R.mipmap.icon_marquee_11)
    var hotRecommendImageIds = mutableListOf(R.mipmap.icon_pb1, R.mipmap.icon_pb2, R.mipmap.icon_pb3, R.mipmap.icon_pb4, R.mipmap.icon_pb5,
        R.mipmap.icon_pb6, R.mipmap.icon_pb6, R.mipmap.icon_pd7, R.mipmap.icon_pd8, R.mipmap.icon_pd9, R.mipmap.icon_pd10, R.mipmap.icon_pd11,
        R.mipmap.icon_pd12, R.mipmap.icon_pd13, R.mipmap.icon_pd14, R.mipmap.icon_pd15, R.mipmap.icon_pd16, R.mipmap.icon_pd17, R.mipmap.icon_pd18,
        R.mipmap.icon_pd19, R.mipmap.icon_pd20)

    /**
     * Created on first use in initView, already filled with one randImages() draw, so the grid has
     * 8 items before any refresh.
     */
    val hotRecommendAdapter by lazy { HotRecommendAdapter(requireContext()).apply { setData(randImages()) } }

    companion object{
        fun checkIsBaiduAndIFAd(context: Context): Boolean {
            // True only when the channel string, lowercased with the ROOT locale so device
            // language cannot change the result, is exactly "baidu" and the stored IF_AD status is
            // also true.
            return context.resources.getString(R.string.downloadChannel).lowercase(Locale.ROOT).equals("baidu")
                    && SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD);

        }
    }

    val homeTipAdDialog:HomeTipAdDialog by lazy { HomeTipAdDialog() }
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the dialog is asked to show each time the fragment becomes
        // started again, not just once.
        homeTipAdDialog.show(requireActivity())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        initData()
        initView()
        return binding.root
    }

    private fun initView() {
        binding.rlVideo.setOnClickListener {
            (activity as MainActivity).goTow()
        }
        binding.rlPasswordSettings.setOnClickListener {
            (activity as MainActivity).goTow()
        }
        binding.rlIconRepeca.setOnClickListener {
            (activity as MainActivity).goTow()
        }
        binding.xiaomiPassword.setOnClickListener {
            (activity as MainActivity).goTow()
        }
        binding.xiaomiRlVideo.setOnClickListener {
            (activity as MainActivity).goTow()
        }
        binding.ivLeft.setOnClickListener {
            val bannerIntent = Intent(context, BannerSliderActivity::class.java)
            bannerIntent.putExtra("flag", 0)
            // The left button uses flag 0 and the right button uses flag 1, both on
            // BannerSliderActivity. The banner intent is used only when checkIsBaiduAndIFAd holds;
            // otherwise the left button targets VideoManageActivity and the right button targets
            // ImageManageActivity.
            val intent = if (checkIsBaiduAndIFAd(requireContext())){
                bannerIntent
            }else{
                Intent(context, VideoManageActivity::class.java)
            }
            val popup = CustomPopup3(requireContext(), intent)
            val builder = XPopup.Builder(context)
            builder.asCustom(popup).show()
        }
        binding.ivRight.setOnClickListener {
            val bannerIntent = Intent(context, BannerSliderActivity::class.java)
            bannerIntent.putExtra("flag", 1)
            val intent = if (checkIsBaiduAndIFAd(requireContext())){
                bannerIntent
            }else{
                Intent(context, ImageManageActivity::class.java)
            }
            val popup = CustomPopup3(requireContext(), intent)
            val builder = XPopup.Builder(context)
            builder.asCustom(popup).show()
        }
        binding.mlMarquee.removeAllViews();
        binding.mlMarquee.setAdapter(MarqueeImageAdapter(images, requireContext()))
        // Compares the lowercased manufacturer string with "xiaomi". On a match, the xiaomi block
        // is shown, while the noxiaomi block and the password settings row are hidden.
        if ("xiaomi".equals(SplashActivity.mymanufacturer.lowercase())) {
            binding.xiaomi.visibility = View.VISIBLE
            binding.rlPasswordSettings.visibility = View.GONE
            binding.noxiaomi.visibility = View.GONE
        } else {
            binding.xiaomi.visibility = View.GONE
            binding.noxiaomi.visibility = View.VISIBLE
            binding.rlPasswordSettings.visibility = View.VISIBLE
        }
        binding.rvImage.apply {
            adapter = hotRecommendAdapter
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val manager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    // findLastVisibleItemPositions returns one position per span, and max picks
                    // the furthest. For example, with 8 items and spans ending at [6, 7], max is
                    // 7, which equals 8 - 1, so the ad load fires whenever the scroll state
                    // changes while the last item is visible.
                    if (manager.findLastVisibleItemPositions(null).max() == manager.itemCount - 1) {
                        SettingFragment.adLoad2(1, null, null, this@HomeFragment2.context, activity);
                    }
                }
            })
        }
        binding.ivReflush.setOnClickListener {
            // Replaces the grid contents with a fresh draw of 8 images, then makes the same
            // adLoad2 call that the end-of-list scroll makes.
            hotRecommendAdapter.setData(randImages())
            SettingFragment.adLoad2(1, null, null, context, activity);
        }
    }

    // Picks 8 distinct random images from hotRecommendImageIds
    fun randImages(): MutableList<Int> {
        val list = mutableListOf<Int>()
        while (list.size<8){
            // Math.random() lies in [0, 1), so multiplying by the size of 21 gives a value in [0,
            // 21), and toInt yields an index from 0 to 20. For example, 0.5 * 21 = 10.5 gives
            // index 10. A repeated id is skipped by the contains check, so the loop keeps drawing
            // until 8 distinct ids are collected.
            var mathRandom = Math.random()*hotRecommendImageIds.size % hotRecommendImageIds.size
            var imgId = hotRecommendImageIds[mathRandom.toInt()]
            if (!list.contains(imgId)){
                list.add(imgId)
            }
        }
        return list;
    }

    private fun initData() {

    }

}
