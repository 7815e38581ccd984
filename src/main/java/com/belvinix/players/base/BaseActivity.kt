/*
 * Base activity that sets the subclass layout, applies a white status bar with automatic dark
 * status bar text, then passes the inflated root view to initView.
 */
package com.belvinix.players.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.belvinix.players.R

/**
 * base页 实现常用方法
 */
abstract class BaseActivity : RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        //默认显示的是白色的页面，需要将状态栏文字设置成深色的
        initStatus()
        performInitView(savedInstanceState)
    }

    /**
     * Uses the last child of android.R.id.content, which setContentView has just filled; if the
     * container is empty, initView is skipped.
     */
    private fun performInitView(savedInstanceState: Bundle?) {
        val container = findViewById<ViewGroup>(android.R.id.content)
        if (container.childCount > 0) {
            initView(container.getChildAt(container.childCount - 1), savedInstanceState)
        }
    }

    /** 布局id*/
    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun initStatus() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init()
    }
}
