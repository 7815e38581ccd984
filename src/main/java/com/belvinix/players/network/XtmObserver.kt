/*
 * Base observer for ResponseBase streams that logs the response code for each item and the message
 * of any error. Subclasses can override onNext, calling super to keep the log.
 */
package com.belvinix.players.network

import android.util.Log
import com.belvinix.players.bean.dj.ResponseBase
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class XtmObserver<T> : Observer<ResponseBase<T>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: ResponseBase<T>) {
        Log.i("confiInit", "Response=" + t.code)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Log.i("confiInit", "Throwable=" + e.message)
    }

    override fun onComplete() {

    }
}
