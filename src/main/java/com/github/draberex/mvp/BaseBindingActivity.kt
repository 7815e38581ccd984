/*
 * Activity base that builds its ViewBinding in onCreate, then runs the IBaseView hooks initData,
 * initView and listener before showing the binding root.
 */
package com.github.draberex.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(),IBaseView<VB>{

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = startBinding(null,null,savedInstanceState)
        initData()
        initView()
        listener()
        setContentView(binding.root)
        // Runs only once the root is the content view.
        initBeforeView()
    }
}
