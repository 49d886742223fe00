/*
 * Callable object that stores each bottom sheet it receives into a nullable ProLiveData.
 * runCounterWidgetCoroutine wires it to the view model's showExpiredBottomSheet holder.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.zalnelin.bluebird.utils.ProLiveData

internal class CounterWidgetSheetSetter(
    private val receiver: ProLiveData<MFDDialogBottomSheet?>
) : (MFDDialogBottomSheet) -> Unit {
    override fun invoke(it: MFDDialogBottomSheet) {
        receiver.set(it)
    }
}
