/*
 * Forwards each loading flag, true or false, to the fragment's handleLoadingWidget method.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

internal class HandleLoadingWidgetFunction(private val thisFragment: PromoListV2Fragment):
    Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        thisFragment.handleLoadingWidget(isLoading)
    }
}
