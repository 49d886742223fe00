/*
 * Forwards each loading flag to the fragment's handleShimmerLoading as a plain Boolean callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

internal class PickSeatInitObserverShimmer(
    private val receiver: PickSeatFragment
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        receiver.handleShimmerLoading(isLoading)
    }
}
