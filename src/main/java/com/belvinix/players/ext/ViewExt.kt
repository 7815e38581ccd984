/*
 * Adds two View helpers. The first is a click listener that drops any click AntiShakeUtils reports
 * as invalid. The second gets a ViewBinding by calling the binding class's static bind method
 * through reflection, then caches the result in the view's tag so later calls return the same
 * instance.
 */
package com.belvinix.players.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvinix.players.R
import com.belvinix.players.utils.dj.AntiShakeUtils

/**
 * 普通防抖控件防连续点击
 *
 * @param block Function1<View, Unit>
 */
fun View.antiShakeClickListener(block: (View) -> Unit) {
    setOnClickListener {
        // A rejected click ends here, so block is never run for it.
        if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
        block(it)
    }
}
@Suppress("UNCHECKED_CAST")
inline fun <reified VB : ViewBinding> View.getBinding(): VB {
    return getBinding(VB::class.java)
}

fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB {
    val tag = getTag(R.id.tag_view_binding)
    var binding = (tag as? VB)
    if (binding == null) {
        val method = clazz.getMethod("bind", View::class.java) //利用反射得到viewbinding的bind方法
        binding = method.invoke(null, this) as VB   //假如你的xml名字是activity_main,就会生成一个ActivityMainBinding，而这个类有一个bind方法，这个方法，可以将View转化为ActivityMainBinding
        setTag(R.id.tag_view_binding, binding) //给予tag，防止重复生成binding，以实现单例
    }
    return binding!!   //返回一个binidng
}
