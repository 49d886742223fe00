/*
 * Turns a server-driven cancel-order confirmation screen into the bottom sheet UI model and passes
 * it to a caller-supplied callback. applyScreen reads the screen from the param and runs
 * transformScreen, which maps the texts, refund items and buttons of the components into UI types
 * and wraps them in the sheet. No state is kept between calls.
 */
package com.belnolin.my.sdk.ride.order.presentation.page

import com.belnolin.my.sdk.foundation.feature.mapper.asMFDButtonUI
import com.belnolin.my.sdk.foundation.feature.mapper.asMFDFieldWidget
import com.belnolin.my.sdk.foundation.feature.mapper.asMFDTextUI
import com.belnolin.my.sdk.ride.common.feature.MRDBaseFeature
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.bottomsheet.MRDCancelOrderConfirmationBottomSheet
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.params.MRDCancelOrderConfirmationBottomSheetParam
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentModel
import com.belnolin.my.sdk.sdui.model.structural.ScreenModel

object MRDCancelOrderConfirmation : MRDBaseFeature() {

    /**
     * The sheet is fully built before transform runs, and the value of transform is what this
     * function returns.
     */
    suspend fun applyScreen(
        param: MRDCancelOrderConfirmationBottomSheetParam,
        transform: (MRDCancelOrderConfirmationBottomSheet) -> Unit
    ) = transform.invoke(transformScreen(param.screen))

    fun transformScreen(screen: ScreenModel<CancelOrderConfirmationComponentModel>): MRDCancelOrderConfirmationBottomSheet {
        // The `as` cast throws if the components are not a CancelOrderConfirmationComponentModel.
        val components = screen.components as CancelOrderConfirmationComponentModel
        val ui = MRDCancelOrderConfirmationBottomSheet.MRDCancelOrderConfirmationBottomSheetUI(
            title = components.title.asMFDTextUI(),
            subtitle = components.subtitle.asMFDTextUI(),
            refundTitle = components.refundDetailCard.title.asMFDTextUI(),
            items = (screen.components as CancelOrderConfirmationComponentModel).refundDetailCard.items.mapNotNull { item ->
                val field = item.asMFDFieldWidget()
                field
            },
            note = components.note.asMFDTextUI(),
            primaryButton = components.actions.buttons.getOrNull(0)?.asMFDButtonUI(),
            secondaryButton = components.actions.buttons.getOrNull(1)?.asMFDButtonUI()
        )
        return MRDCancelOrderConfirmationBottomSheet(ui)
    }
}
