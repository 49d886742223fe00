/*
 * Adapts the fragment's renderPage into a function value, so each emitted choose-seat page is
 * passed straight to it.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import com.belnolin.my.sdk.shuttle.feature.chooseseat.page.MSTChooseSeatPage

internal class PickSeatInitObserverPage(
    private val receiver: PickSeatFragment
) : (MSTChooseSeatPage) -> Unit {

    override fun invoke(page: MSTChooseSeatPage) {
        receiver.renderPage(page)
    }
}
