/*
 * Hands each received string to the fragment's toNextPage, one call per value.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

internal class PickSeatRenderWebViewUrl(
    private val receiver: PickSeatFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        receiver.toNextPage(value)
    }
}
