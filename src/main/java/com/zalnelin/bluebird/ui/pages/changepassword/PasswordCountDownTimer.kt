/*
 * Counts down in one-second ticks and pushes the remaining whole seconds to the fragment on each
 * tick. It tells the fragment when the interval ends.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import android.os.CountDownTimer

class PasswordCountDownTimer(millisInFuture: Long, private val fragment: ChangePasswordFragment) :
        CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        fragment.handleTimeIntervalFinished()
    }

    override fun onTick(millis: Long) {
        // Integer division truncates, so 4999 ms left gives 4 seconds.
        val seconds = millis / 1000L
        fragment.lastCountDownTimer = seconds
        fragment.renderTimer(seconds)
        fragment.handleTimeIntervalStarted()
    }
}
