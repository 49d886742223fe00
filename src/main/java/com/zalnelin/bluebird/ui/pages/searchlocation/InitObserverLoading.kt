/*
 * Forwards each loading flag to the fragment's loading-widget handler as a one-argument function.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

internal class InitObserverLoading(private val fragment: SearchLocationFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) = fragment.handleLoadingWidget(loading)
}
