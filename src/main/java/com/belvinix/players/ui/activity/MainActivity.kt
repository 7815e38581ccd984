/*
 * Hosts the main screen: a four-page ViewPager tied to a bottom navigation bar, plus a floating
 * play bar that follows the shared MainViewModel. initViews, called by the base class, wires the
 * pager, the navigation and the play bar, and page changes and bottom-nav taps each drive the
 * other so the two stay in step. Every page selection, and page 0 at start, goes through adLoad,
 * which picks that page's static feed container and schedules full-screen ads depending on saved
 * status flags. Play-bar buttons send Intents with an integer "play" extra to AudioService, and
 * tapping the bar's outer layout animates the inner layout's width between zero and a remembered
 * width.
 */
package com.belvinix.players.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.size
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.belvinix.players.PlayersApplication
import com.belvinix.players.R
import com.belvinix.players.SplashActivity
import com.belvinix.players.adapter.lzy.FragmentMainAdapter
import com.belvinix.players.base.lzy.LZYBaseActivity
import com.belvinix.players.databinding.ActivityMainBinding
import com.belvinix.players.service.AudioService
import com.belvinix.players.ui.fragment.HomeFragment
import com.belvinix.players.ui.fragment.HomeFragment2
import com.belvinix.players.ui.fragment.MainFragment
import com.belvinix.players.ui.fragment.PrivateFragment
import com.belvinix.players.ui.viewmodel.MainViewModel
import com.belvinix.publics.ad.ads.AsService
import com.belvinix.publics.config.Const
import com.belvinix.publics.config.Logger
import com.belvinix.publics.listener.OnScanConfigListener
import com.belvinix.publics.ui.BackDialog
import com.belvinix.publics.ui.SettingFragment
import com.belvinix.publics.util.LogUtil
import com.belvinix.publics.util.SharedPreferencesUtil

class MainActivity : LZYBaseActivity<ActivityMainBinding>(), OnScanConfigListener {

    /**
     * Assigned in createBinding, so it must not be read before the base class has called that
     * method.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Width the inner play bar returns to when expanded; read from linearLayout in initPlayBar.
     */
    private var defaultBarWidth: Int = 0
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var linearLayout: LinearLayout

    /**
     * Comes from the application, so the music LiveData observed here is the same instance other
     * screens update.
     */
    private var myViewModel: MainViewModel = PlayersApplication.getSharedViewModel()

    /**
     * Whether the inner play bar is open; expandLayout and collapseLayout check and flip it, so
     * repeated taps toggle between them.
     */
    private var isExpanded = true
    /**
     * Kept as a field because the page-change listener and currentPP call setSelect on this exact
     * instance, the one placed in the pager.
     */
    val mainFragment = MainFragment()

    companion object {
        // Sets the static flags on PlayersApplication and SplashActivity first, then opens
        // PreviewActivity only when the HomeFragment2 check passes and the ui string resource
        // equals "1"; in every other case it starts MainActivity.
        @JvmStatic
        fun gotoActivity(context: Context) {
            Logger.i("players","MainActivity--------gotoActivity")
            PlayersApplication.ifMainActivity = true
            SplashActivity.ifSplashActivity = false
            val ui = context.getString(R.string.ui)
            if (HomeFragment2.checkIsBaiduAndIFAd(context) && "1" == ui) {
                context.startActivity(Intent(context, PreviewActivity::class.java))
            } else {
                context.startActivity(Intent(context, MainActivity::class.java))
            }
        }
    }

    override fun createBinding(): ActivityMainBinding {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Runs initView, initSetting and initPlayBar in turn, each of which attaches listeners to
     * binding views, so binding must already be assigned.
     */
    override fun initViews() {
        setImmersionMode(true);
        initView()
        initSetting()
        initPlayBar()
    }


    private fun initView() {
        // 设置歌曲播放页面跳转
        binding.mainPlaybarLinear.setOnClickListener {
            startActivity(Intent(this,AudioPlayerActivity::class.java))
        }
    }

    /**
     * Uses the same HomeFragment2 check as the pager setup but without the ui resource condition,
     * so it can return HomeFragment2 where the pager holds HomeFragment.
     */
    fun getfragmentBaidu():Fragment{
        return  if(HomeFragment2.checkIsBaiduAndIFAd(this)){
            HomeFragment2()
        }else{
            HomeFragment()
        }
    }

    private fun initSetting() {
        initViewpagerSetting()
        initBottomNavigationSetting()
    }

    private fun initViewpagerSetting() {
        var fragment = PrivateFragment()
        val ui = resources.getString(R.string.ui)

        // Array order fixes the page indexes: 0 home, 1 mainFragment, 2 PrivateFragment, 3
        // settings; onPageSelected, adLoad's container choice and the page-jump helpers all rely
        // on them.
        val fragments = arrayOf(
            if(HomeFragment2.checkIsBaiduAndIFAd(this) && "1" == ui){
                HomeFragment2()
            }else{
                HomeFragment()
            },
            mainFragment,
            fragment,
            SettingFragment().getInstance(this,this),
        )
        val adapter = FragmentMainAdapter(supportFragmentManager, fragments.toList())
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        // Keeps as many off-screen pages as there are menu items, so with four items no pager
        // fragment is torn down while swiping and their feed containers stay attached.
        binding.viewPager.offscreenPageLimit = binding.bottomNav.menu.size
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Entering page 2 asks the PrivateFragment instance to run its password step.
                if(position==2){
                    fragment.startPassword(this@MainActivity)
                }
                // Leaving page 1 clears the selection state that currentPP sets.
                if(position!=1){
                    mainFragment.setSelect(false)
                }
                // getItem(position) expects the menu to have at least as many items as the pager
                // has pages.
                binding.bottomNav.selectedItemId = binding.bottomNav.menu.getItem(position).itemId
                adLoad(position, this@MainActivity, this@MainActivity)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The page listener fires only on changes, so the first page gets its ad call here.
        adLoad(0, this@MainActivity, this@MainActivity)/* 初始化viewpager结束*/
    }

    /**
     * 跳转到mainfragment
     */
    fun current(){
        // If binding is not yet assigned, the lateinit access throws, the trace is printed and the
        // page stays as it was.
        try {
            binding.viewPager.currentItem=1
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 加密空间
     */
    fun currentP(){
        binding.viewPager.currentItem = 2
    }
    /**
     * Moves to page 1 and then marks mainFragment selected; onPageSelected for page 1 does not
     * clear that flag.
     */
    fun currentPP(){
        binding.viewPager.currentItem = 1
        mainFragment.setSelect(true)
    }
    private fun initBottomNavigationSetting() {
        binding.bottomNav.setOnNavigationItemSelectedListener { menuItem ->
            val index = binding.bottomNav.menu.children.indexOf(menuItem)
            if (index >= 0) {
                binding.viewPager.setCurrentItem(index, true)
                true
            } else {
                false
            }
        }
    }

    /**
     * Both play-bar layouts stay hidden until the first music value arrives; each value then shows
     * them and fills title and artist from audioFiles at its index, leaving null text when the
     * list is null.
     */
    fun initPlayBar(){
        binding.mainPlaybarLinear.visibility = View.GONE
        binding.mainPlaybarRelative.visibility = View.GONE

        myViewModel.music.observe(this) {
            binding.mainPlaybarLinear.visibility = View.VISIBLE
            binding.mainPlaybarRelative.visibility = View.VISIBLE
            binding.musicFloatingName.text = myViewModel.audioFiles.value?.get(it.index)?.title
            binding.musicFloatingArtist.text = myViewModel.audioFiles.value?.get(it.index)?.artist
        }
        relativeLayout = findViewById(R.id.main_playbar_relative)
        linearLayout = findViewById(R.id.main_playbar_linear)
        defaultBarWidth = linearLayout.width
        //播放
        binding.musicFloatingPlay.setOnClickListener {
            val intent = Intent(this,AudioService::class.java)
            // AudioService reads the integer "play" extra; the three buttons differ only in that
            // value.
            intent.putExtra("play",2)
            startService(intent)
        }
        //上一首
        binding.musicFloatingPre.setOnClickListener {
            val intent = Intent(this,AudioService::class.java)
            intent.putExtra("play",5)
            startService(intent)
        }
        //下一首
        binding.musicFloatingNext.setOnClickListener {
            val intent = Intent(this,AudioService::class.java)
            intent.putExtra("play",4)
            startService(intent)
        }

        // Each tap on the outer layout runs the opposite animation of the current isExpanded
        // state.
        relativeLayout.setOnClickListener {
            if (isExpanded) {
                collapseLayout()
            } else {
                expandLayout()
            }
        }
    }

    /**
     * 跳转到加密界面
     */
    fun goTow(){
        binding.viewPager.currentItem = 2
    }


    /**
     * 加载部分的广告扩展
     */
    fun adLoad(position: Int, context: Context, activity: Activity) {
        // IF_AD enables ads on any page, while IF_AD_2 alone enables them only on page 0. Example:
        // IF_AD false and IF_AD_2 true, position 2 loads nothing, position 0 loads the feed and
        // full ads.
        val status = SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD_2)
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD) || (position == 0 && status)) {
            val asService = AsService()
            // Each page index maps to that fragment's static feed container; any index outside 0
            // to 3 passes null.
            val viewGroup = when (position) {
                0 -> HomeFragment.mFeedContainer
                1 -> MainFragment.mFeedContainer
                2 -> PrivateFragment.mFeedContainer
                3 -> SettingFragment.mFeedContainer
                else -> null
            }
            asService.initAd("feed", context, resources.getString(R.string.feed_native_media_id), viewGroup)
            asService.showAd("feed", activity)
            asService.initAd("full", context, resources.getString(R.string.full_media_id), null)
            // The full-screen ad is shown 1500 ms after its init, through a Handler on the current
            // thread's looper.
            Handler().postDelayed({ asService.showAd("full", activity) }, 1500)
            // The second full ad runs only with IF_AD_2 false, on page 0, and when
            // Const.shuangInterstitialFull is set; the first_launch_list_fragment flag saved
            // afterward stops it on later calls.
            if (!status) {
                if (position == 0) {
                    if (!SharedPreferencesUtil.getStatus("first_launch_list_fragment")) {
                        if (Const.shuangInterstitialFull){
                            asService.initAd("full2", context, resources.getString(R.string.full_media_2_id), null)
                            Handler().postDelayed({ asService.showAd("full2", activity) }, 1500)
                            SharedPreferencesUtil.saveStatus("first_launch_list_fragment", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 播放栏的动画
     */
    private fun expandLayout() {
        if (!isExpanded) {
            // Animates from the current width back to defaultBarWidth over 300 ms, rewriting the
            // ConstraintLayout params each frame; visibility is restored at the start because a
            // collapse leaves the view GONE.
            val animator = ValueAnimator.ofInt(linearLayout.width, defaultBarWidth)
            animator.duration = 300 // 设置动画持续时间，单位为毫秒
            animator.addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = linearLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = animatedValue
                linearLayout.layoutParams = layoutParams
            }
            animator.addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    linearLayout.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            animator.start()

            // Set at once rather than at the animation's end, so a tap during the animation starts
            // a collapse from the current width.
            isExpanded = true
        }

    }

    /**
     * 收缩
     */
    private fun collapseLayout() {
        if (isExpanded) {
            // Shrinks to 0 and hides the view only in onAnimationEnd, so the width change stays
            // visible while it runs.
            val animator = ValueAnimator.ofInt(linearLayout.width, 0)
            animator.duration = 300 // 设置动画持续时间，单位为毫秒
            animator.addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = linearLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = animatedValue
                linearLayout.layoutParams = layoutParams
            }
            animator.addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    linearLayout.visibility = View.GONE
                }
            })
            animator.start()
            isExpanded = false
        }
    }

    /**
     * 返回
     */
    override fun onBackPressed() {
        LogUtil.d("players", "onBackPressed--------自己处理")
        // With IF_AD on, back shows BackDialog instead of leaving; otherwise the default back
        // handling runs.
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)){
            BackDialog.newInstance(true,this,this).show(supportFragmentManager,"auto_config")
        }else{
            super.onBackPressed()
        }
    }

    override fun scanMusic(isAutoScan: Boolean) {
        TODO("Not yet implemented")
    }
}
