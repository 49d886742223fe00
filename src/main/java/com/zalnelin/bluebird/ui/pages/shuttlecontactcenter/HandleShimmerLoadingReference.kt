/*
 * Forwards a loading flag to handleShimmerLoading; the receiver must be a
 * ShuttleContactCenterFragment or the cast throws.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

internal class HandleShimmerLoadingReference(
    private val receiver: Any
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        (receiver as ShuttleContactCenterFragment).handleShimmerLoading(isLoading)
    }
}
