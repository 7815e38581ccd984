/*
 * Process-wide registry holding presenter instances under their simple class names, kept in
 * LiveData.
 */
package com.github.draberex.mvp

import androidx.lifecycle.MutableLiveData

/**
 * 以类名为键保存已注册的 Presenter，见[registerPresenter]方法
 */
object BaseFrame {
    val registerMap :MutableLiveData<MutableMap<String,IPresenter>> = MutableLiveData(mutableMapOf())
}
