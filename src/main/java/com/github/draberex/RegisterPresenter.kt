package com.github.draberex

import com.github.draberex.mvp.IPresenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * 标注需要为该类注册的 Presenter
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterPresenter(val presenterClazz: Array<KClass<out IPresenter>>)
