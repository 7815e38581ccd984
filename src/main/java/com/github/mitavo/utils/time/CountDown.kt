package com.github.mitavo.utils.time

import android.os.CountDownTimer

/**
 * 倒计时: hit every interval ms, finish once total ms have passed.
 */
class CountDown(total: Long, interval: Long, val finish: (CountDown) -> Unit, val hit: (CountDown) -> Unit) :
    CountDownTimer(total, interval) {

    override fun onTick(millisUntilFinished: Long) = hit(this)

    override fun onFinish() = finish(this)
}
