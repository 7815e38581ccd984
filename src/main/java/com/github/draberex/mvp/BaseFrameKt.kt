@file:JvmName("BaseFrameKt")

package com.github.draberex.mvp

import android.util.Log
import com.github.draberex.RegisterPresenter
import kotlin.reflect.KClass

/**
 * 按各类上的 [RegisterPresenter] 注解创建 Presenter，并以 Presenter 的类名注册
 */
fun Any.registerPresenter(vararg activitys: KClass<*>) {
    activitys.forEach { activityClass ->
        val filter = activityClass.java.annotations.filter {
            it.annotationClass == RegisterPresenter::class
        }
        if(filter.size > 1){
            throw IllegalArgumentException("RegisterPresenter 注解只能标注一个")
        }
        // A class without the annotation makes filter[0] throw IndexOutOfBoundsException.
        val rp = filter[0] as RegisterPresenter
        rp.presenterClazz.forEach { presenterClass ->
            var presenterInstance: IPresenter? = null
            try {
                // Needs a no-argument constructor; any failure is logged and rethrown.
                presenterInstance = presenterClass.java.getDeclaredConstructor().newInstance() as IPresenter
            } catch (e: Exception) {
                Log.e("TAG", "registerPresenter: Failed to create instance for ${ presenterClass.simpleName }: ${e.message} ")
                throw IllegalArgumentException("${ presenterClass.simpleName } 无法创建", e)
            }
            // Each presenter is kept under its own class name, so several on one class all stay.
            val key = presenterClass.simpleName
            if(BaseFrame.registerMap.value != null && presenterInstance != null){
               BaseFrame.registerMap.value?.also {
                  it[key!!] = presenterInstance
               }
            }
        }
    }
}

/**
 * Looks up by the presenter's simple class name passed here; the cast to P is unchecked.
 */
fun <P : IPresenter> Any.mapPresenter(clazz: KClass<*>): P {
    return BaseFrame.registerMap.value?.get(clazz.simpleName) as P
}
