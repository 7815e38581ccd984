/*
 * Hooks that a binding-based screen implements; the Activity and Fragment bases call startBinding
 * first, then initData, initView and listener in that order.
 */
package com.github.draberex.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface IBaseView<VB:ViewBinding>:IView {

    abstract fun startBinding(container: ViewGroup? = null, inflater: LayoutInflater? = null, savedInstanceState: Bundle? = null):VB

    fun startPresenter()

    fun initView()

    fun listener()

    fun initData()

    /**
     * Activity 中在 setContentView 之后调用
     */
    fun initBeforeView() {

    }
}
