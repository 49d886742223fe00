/*
 * Holds an optional CountDownTimer; pause and cancel both stop it if present.
 */
package com.zalnelin.bluebird.utils

import android.os.CountDownTimer

object RetryOrderUtils {
    private var timer: CountDownTimer? = null

    fun pauseTimer() {
        cancelTimer()

    }

    fun cancelTimer() {
        timer?.cancel()
    }

}
