/*
 * Callable object that stores each bottom sheet it receives into a non-null ProLiveData. In
 * contrast, the holder used by CounterWidgetSheetSetter is nullable.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.zalnelin.bluebird.utils.ProLiveData

internal class UnpaidOrderDetailSheetSetter(
    private val receiver: ProLiveData<MFDDialogBottomSheet>
) : (MFDDialogBottomSheet) -> Unit {
    override fun invoke(it: MFDDialogBottomSheet) {
        receiver.set(it)
    }
}
