/*
 * Passes the loading flag to handleLoadingWidget on the receiver, which must be an
 * OrderDetailFragment.
 */
package com.zalnelin.bluebird.ui.pages.orderdetail

internal class HandleLoadingWidgetReference(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) =
        (receiver as OrderDetailFragment).handleLoadingWidget(isLoading)
}
