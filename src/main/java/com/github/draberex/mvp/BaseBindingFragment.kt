/*
 * Fragment base that creates its ViewBinding through startBinding with the given container and
 * inflater. It then runs initData, initView and listener, and returns the binding root as the
 * fragment's view.
 */
package com.github.draberex.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(),IBaseView<VB>{

    lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = startBinding(container,inflater,savedInstanceState)
        initData()
        initView()
        listener()
        return binding.root
    }

}
