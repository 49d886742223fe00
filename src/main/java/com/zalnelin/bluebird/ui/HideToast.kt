/*
 * Waits the given number of milliseconds, then starts a fade-out and hides the toast widget at
 * once.
 */
package com.zalnelin.bluebird.ui

import androidx.core.view.isGone
import kotlinx.coroutines.delay

suspend fun MainActivity.hideToast(delay: Long) {
    delay(delay)
    binding.toastWidget.animate().alpha(0f)
    binding.toastWidget.isGone = true
}
