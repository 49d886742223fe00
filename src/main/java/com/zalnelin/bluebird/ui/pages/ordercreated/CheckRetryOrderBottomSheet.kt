/*
 * Runs onAction at most once per three-second window, using the view model's flag to ignore calls
 * in between.
 */
package com.zalnelin.bluebird.ui.pages.ordercreated

import kotlinx.coroutines.delay

suspend fun OrderCreatedViewModel.checkRetryOrderBottomSheet(
    onAction: () -> Unit
) {
    if (!isRetryOrderModalShow) {
        isRetryOrderModalShow = true
        onAction()
        delay(3000)
        isRetryOrderModalShow = false
    }
}
