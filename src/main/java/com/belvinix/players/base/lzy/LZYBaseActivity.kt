/*
 * Activity base built on ViewBinding. onCreate inflates the binding from createBinding and sets
 * its root as content. It then makes the status bar transparent and installs an optional toolbar
 * as the action bar with no title. Last, it calls initViews. Extension helpers add a back icon and
 * a centered title to a Toolbar, and the companion's forward starts any subclass with optional
 * extras.
 */
package com.belvinix.players.base.lzy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.belvinix.players.R
import com.belvinix.players.utils.lzy.ScreenUtils

abstract class LZYBaseActivity<VB : ViewBinding> : AppCompatActivity() {


    companion object {

        /**
         * 通用跳转
         * @param context 上下文对象
         * @param bundle 参数
         * */
        inline fun <reified T : LZYBaseActivity<*>> forward(context: Context, bundle: Bundle? = null) {
            // The reified T supplies the class from the call site, as in
            // forward<SomeActivity>(context), with no Class argument.
            val intent = Intent(context, T::class.java)
            bundle?.let {
                intent.putExtras(it)
            }
            context.startActivity(intent)
        }
    }


    private lateinit var binding: VB


    abstract fun initViews()

    abstract fun createBinding(): VB


    open fun provideToolbar(): Toolbar? {
        return null
    }

    private var toolbar: Toolbar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createBinding runs before setContentView; binding is lateinit, so any read before this
        // line throws.
        binding = createBinding()
        setContentView(binding.root)
        setImmersionMode(true)
        // provideToolbar runs after setContentView, so it can return a view from the binding;
        // returning null skips initToolBar.
        toolbar = provideToolbar()
        toolbar?.let {
            initToolBar()
        }
        initViews()

    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        // Clearing the title keeps the action bar from drawing its own label beside a view added
        // by addToolBarTitle.
        supportActionBar?.setTitle(null)
    }

    protected fun Toolbar.addToolBarBack(
        @DrawableRes imgId:Int = R.mipmap.frame_toolbar_back,
        onclick: () -> Unit ={finish()}
    ) {
        val view = ImageView(context)
        view.id = R.id.frame_toolbar_back
        // The icon is 20dp square, converted to pixels for this context, with a 10dp right margin.
        val layoutParams = Toolbar.LayoutParams(ScreenUtils.dip2px(20, context), ScreenUtils.dip2px(20, context))
        view.layoutParams = layoutParams
        // This LayoutParams object is the one passed to addView, so gravity and margin set after
        // the assignment still apply.
        layoutParams.gravity = Gravity.LEFT
        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
        this.addView(view, layoutParams)
        view.setImageResource(imgId)
        view.setOnClickListener {
            onclick()
        }
    }

    /**
     * 创建默认居中标题
     */
    protected fun Toolbar.addToolBarTitle(titleString: String) {
        val view = TextView(context)
        view.id = R.id.frame_toolbar_title
        val layoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        view.textSize = 18f
        view.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        layoutParams.gravity = Gravity.CENTER
        this.addView(view, layoutParams)
        view.text = titleString
    }


    protected fun setImmersionMode(immersion: Boolean) {
        if (immersion) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .init()
        }
    }

    /**
     * Width and height come from the default display's metrics, not from this window's own bounds.
     */
    protected val activityWidth: Int
        get() {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    protected val activityHeight: Int
        get() {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.heightPixels
        }

}
