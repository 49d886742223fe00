/*
 * Waits one second, then sets the view model's tap flag and the shared flag back to true if the
 * shared flag is still false.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun setScrollChangeDelay(adapterClickable: Ref.BooleanRef, fragment: ContactCenterFragment) {
    delay(1000)
    if (!adapterClickable.element) {
        fragment.viewModel.adapterClickable = true
        adapterClickable.element = true
    }
}
