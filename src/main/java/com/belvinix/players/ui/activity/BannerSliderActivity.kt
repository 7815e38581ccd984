/*
 * Shows a looping carousel of three background images beneath a dialog, with the text changing for
 * a photo or video variant chosen by the "flag" intent extra. The carousel's scroll position is
 * passed on to the dialog so the two stay in step. The optional "pageName" extra decides where the
 * close button, back key and confirm button go. For the two library variants, confirm opens the
 * matching manage screen, going through a storage-permission request first when a stored count is
 * above zero.
 */
package com.belvinix.players.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.github.draberex.mvp.BaseBindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.belvinix.players.R
import com.belvinix.players.databinding.ActivityBannerSliderBinding
import com.belvinix.players.ui.dialog.BannerSliderDialog
import com.belvinix.players.ui.fragment.MainFragment
import com.belvinix.players.utils.dj.SPUtils
import com.belvinix.publics.ui.SettingFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

/**
 * 轮播图界面
 **/
class BannerSliderActivity : BaseBindingActivity<ActivityBannerSliderBinding>() {
    /**
     * Drawable resource ids that the carousel adapter sets as each page's background, in this
     * order.
     */
    var backgroundBanners: List<Int> = arrayListOf(
        R.mipmap.icon_banner_background1,
        R.mipmap.icon_banner_background2,
        R.mipmap.icon_banner_background3
    )

    /**
     * Only 1 selects the photo variant; 0, a missing extra or any other value gives the video
     * labels below.
     */
    val flag: Int by lazy { intent.getIntExtra("flag", 0) }

    val name: String by lazy {
        if (flag == 1) "私享写真库" else "私享视频库"
    }

    val desc: String by lazy {
        if (flag == 1) "私人隐私照片,无痕观看" else "私人隐私视频,无痕观看"
    }
    val tips: String by lazy {
        if (flag == 1) "写真库" else "影视库"
    }

    /**
     * Compared with PreviewActivity's simple class name to tell whether this screen was opened
     * from the preview flow.
     */
    val pageName: String? by lazy { intent.getStringExtra("pageName") }

    override fun initBeforeView() {

    }

    override fun initView() {
        // Both tip views get the same two-colour gradient, which is applied after layout by
        // setGradientColor.
        binding.tvTips1.setGradientColor(
            arrayOf(
                "#F8B2D2",
                "#F26CAF",
            )
        )
        binding.tvTips2.setGradientColor(
            arrayOf(
                "#F8B2D2",
                "#F26CAF",
            )
        )
        binding.tvTips1.text = "私享"
        binding.tvTips2.text = tips
        // The dialog is kept in a local so the page listener below can update it as the carousel
        // scrolls.
        val dialog = BannerSliderDialog(
            this,
            name,
            desc
        ) {}
        dialog.show(supportFragmentManager, "")

        SettingFragment.adLoad(
            1, null, null, this, this
        )

        binding.banner.apply {
            setAdapter(object : BannerImageAdapter<Int>(backgroundBanners) {
                override fun onBindView(
                    holder: BannerImageHolder?, data: Int?, position: Int, size: Int
                ) {
                    holder?.imageView?.setBackgroundResource(data!!)
                }
            })
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // Position 0 is passed to the dialog as 3, and any other position is passed
                    // unchanged, so position 2 passes 2.
                    if (0 == position) {
                        dialog.setBannerPosition(3)
                    } else {
                        dialog.setBannerPosition(position)
                    }
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        binding.ivClose.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.ctOk.setOnClickListener {
            // Coming from the preview flow, confirm goes to MainActivity whatever the flag is.
            if (PreviewActivity::class.java.simpleName == pageName) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else if (flag == 0) {
                // A stored count above zero needs MANAGE_EXTERNAL_STORAGE first. Without that
                // permission, the intent goes to requestPermission instead of being started.
                if (SPUtils.getInstance().getInt(VideoManageActivity.key_videos) > 0) {
                    if (!XXPermissions.isGranted(
                            this, "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                    ) {
                        MainFragment.requestPermission(
                            Intent(this, VideoManageActivity::class.java), 1, this
                        )
                    } else {
                        startActivity(Intent(this, VideoManageActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, VideoManageActivity::class.java))
                }
            } else if (flag == 1) {
                // Same gating as the video branch, but it reads the image count key and targets
                // ImageManageActivity.
                if (SPUtils.getInstance().getInt(ImageManageActivity.key_image) > 0) {
                    if (!XXPermissions.isGranted(
                            this, "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                    ) {
                        MainFragment.requestPermission(
                            Intent(this, ImageManageActivity::class.java), 1, this
                        )
                    } else {
                        startActivity(Intent(this, ImageManageActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, ImageManageActivity::class.java))
                }
            }
        }
    }

    override fun listener() {

    }

    override fun initData() {

    }

    override fun onBackPressed() {
        // The superclass handles the back press first, then the next screen is chosen from
        // pageName and this one is finished.
        super.onBackPressed()
        if (PreviewActivity::class.java.simpleName == pageName) {
            startActivity(Intent(this, PreviewActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * Declared as an extension on Any only so it can be called without a receiver; it makes the
     * status bar transparent with dark icons.
     */
    fun Any.hideActionBar(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun startBinding(
        container: ViewGroup?,
        inflater: LayoutInflater?,
        savedInstanceState: Bundle?
    ): ActivityBannerSliderBinding {
        // Runs before the binding is inflated, so the status bar is styled before the content view
        // exists.
        hideActionBar(this)
        return ActivityBannerSliderBinding.inflate(layoutInflater)
    }

    override fun startPresenter() {
    }

    /**
     * Colours are hex strings for Color.parseColor, which throws on a malformed value; a null
     * positions array spreads the colours evenly.
     */
    fun TextView.setGradientColor(
        colors: Array<String>,//对应颜色值
        positions: FloatArray? = null,//颜色的百分比
        start: PointF? = null,
        end: PointF? = null,
        tile: Shader.TileMode = Shader.TileMode.CLAMP
    ) {
        // Deferred with post so measuredHeight is known; before layout it would be zero and the
        // gradient would collapse.
        post {
            val colorIntArr = colors.map { Color.parseColor(it) }.toIntArray()
            // With no points given, the gradient runs from (paddingStart, 0) to (0, measuredHeight
            // − paddingBottom); for example, with padding 8 and 10 on a 60px view, it runs from
            // (8, 0) to (0, 50), and CLAMP extends the end colours beyond that.
            val gradient = LinearGradient(
                start?.x ?: paddingStart.toFloat(),
                start?.y ?: 0f,
                end?.x ?: 0f,
                end?.y ?: (measuredHeight.toFloat() - paddingBottom),
                colorIntArr, positions,
                tile
            )
            // Setting the shader on the TextView's own paint recolours the glyphs, and invalidate
            // redraws them with it.
            val paint = this.paint
            paint.shader = gradient
            invalidate()
        }
    }


}
