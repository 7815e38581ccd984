/*
 * Runs a request Observable on the IO scheduler and delivers its results on the Android main
 * thread. After an error it resubscribes up to retryTimes times before passing the error to the
 * observer, and the default of zero means no retry.
 */
package com.belvinix.players.network

import com.belvinix.players.bean.dj.ResponseBase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object XtmHttp {

    fun <T> toSubscribe(
        observable: Observable<ResponseBase<T>>,
        observer: XtmObserver<T>,
        retryTimes: Long = 0,
    ) {
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry(retryTimes)
            .subscribe(observer)
    }
}
