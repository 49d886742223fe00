/*
 * Waits two seconds inside the caller's coroutine, then runs the given action.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import kotlinx.coroutines.delay

suspend fun PaymentListViewModel.delayed2Second(onAction: () -> Unit) {
    delay(2000)
    onAction()
}
