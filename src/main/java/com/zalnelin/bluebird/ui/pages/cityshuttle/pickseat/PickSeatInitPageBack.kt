/*
 * No-argument callback that calls the fragment's onBackPressed each time it runs.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

internal class PickSeatInitPageBack(
    private val receiver: PickSeatFragment
) : () -> Unit {

    override fun invoke() {
        receiver.onBackPressed()
    }
}
