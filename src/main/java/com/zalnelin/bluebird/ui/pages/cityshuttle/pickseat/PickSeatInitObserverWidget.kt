/*
 * Turns the fragment's renderWidget into a function value; each choose-seat widget passed to
 * invoke goes straight to that method.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatWidget

internal class PickSeatInitObserverWidget(
    private val receiver: PickSeatFragment
) : (MSTChooseSeatWidget) -> Unit {

    override fun invoke(widget: MSTChooseSeatWidget) {
        receiver.renderWidget(widget)
    }
}
