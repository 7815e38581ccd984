/*
 * Fragment base that inflates a ViewBinding through the subclass-supplied bindingInflater in
 * onCreateView and calls initViews once the view exists. It drops the binding in onDestroyView so
 * the destroyed view hierarchy is no longer held.
 */
package com.belvinix.players.base.lzy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class LZYBaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * 是否允许可以滑动返回
     */
    private var scrollEnabled = false

    /**
     * 是否支持沉浸
     */
    private var immersionEnabled = true

    private lateinit var rootView: ViewGroup

    private var rootLinearLayout: LinearLayout? = null

    private var _binding: VB? = null

    private var immersionView: View? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, attachToRoot: Boolean) -> VB


    // This property is only valid between onCreateView and onDestroyView.
    protected val binding get() = _binding!!


    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        // The cast requires the binding root to be a ViewGroup; any other view type throws here.
        rootView = binding.root as ViewGroup
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
