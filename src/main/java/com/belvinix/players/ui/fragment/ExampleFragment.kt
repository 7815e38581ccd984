/*
 * A demo screen whose views come from FragmentExampleBinding through the base class's
 * bindingInflater. initViews wires up four things: a calendar-permission check that ends in
 * doSomething, a button that opens LzyExampleActivity, and a ripple button whose effect starts at
 * once. Two further buttons switch that ripple effect off and back on.
 */
package com.belvinix.players.ui.fragment

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.belvinix.players.base.lzy.LZYBaseFragment
import com.belvinix.players.databinding.FragmentExampleBinding
import com.belvinix.players.ui.activity.LzyExampleActivity
import com.belvinix.players.utils.lzy.PermissionUtils

class ExampleFragment : LZYBaseFragment<FragmentExampleBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExampleBinding
        get() = FragmentExampleBinding::inflate

    override fun initViews() {
        binding.examplePermissionButton.setOnClickListener {
            // Requests both calendar read and write permissions with request code 1 and a message
            // string. doSomething is handed over as a function reference, so its toast appears
            // only when PermissionUtils invokes that reference.
            PermissionUtils.tryToDoSomethingWithCheckPermissionAndCode(requireContext(), arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                1, "未开启权限，定制日程提醒功能暂时无法使用", this@ExampleFragment::doSomething)
        }
        binding.exampleToActivity.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, LzyExampleActivity::class.java))
        }
        binding.exampleRipperButton.startRippleEffect()
        binding.exampleRipperSet1Button.setOnClickListener {
            binding.exampleRipperButton.disableRippleEffect()
        }
        binding.exampleRipperSet2Button.setOnClickListener {
            binding.exampleRipperButton.enableRippleEffect()
        }
    }

    fun doSomething() {
        Toast.makeText(requireContext(), "权限ok", Toast.LENGTH_SHORT).show()
    }

}
