/*
 * Suspending helper that hands the remaining seconds to the feature's runCounterWidget. It routes
 * that call's two callbacks into the view model's live data holders through setter objects.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.MSTConfirmationPaymentFeature
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget

// Runs the unpaid-order countdown, publishing counter updates and the expiry bottom sheet.
internal suspend fun runCounterWidgetCoroutine(
    remainingSecond: Long,
    model: CityShuttleConfirmPaymentViewModel
) {
    // Each callback casts its value with as?, so a value of any other type is skipped instead of
    // throwing. A counter widget goes to refreshCounterWidget, and a bottom sheet goes to
    // showExpiredBottomSheet.
    MSTConfirmationPaymentFeature.runCounterWidget(
        remainingSecond,
        { (it as? MSTUnpaidOrderCounterWidget)?.let(CounterWidgetSetter(model.refreshCounterWidget)) },
        { (it as? MFDDialogBottomSheet)?.let(CounterWidgetSheetSetter(model.showExpiredBottomSheet)) }
    )
}
