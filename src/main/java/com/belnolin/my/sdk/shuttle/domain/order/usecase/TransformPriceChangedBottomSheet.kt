/*
 * Builds the model for a bottom sheet that sets an order's old price against its new price. invoke
 * takes the title, description and confirm button from keys passed to t. It then builds two price
 * cards that share one icon from getImage(vehicleId) and differ only in price, caption key and
 * background colour. Everything is wrapped in MSTPriceChangesBottomSheet.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.order.MSTPriceChanges
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTPriceChangesBottomSheet
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformPriceChangedBottomSheet(
) : MSTBaseUseCase() {

    suspend operator fun invoke(priceChanges: MSTPriceChanges, vehicleId: String): MSTPriceChangesBottomSheet {
        val ui = MSTPriceChangesBottomSheet.MSTPriceChangesBottomSheetUI(
            title = MFDTextUI(t("price_changed_title")),
            description = MFDTextUI(t("price_changed_description")),
            confirmButton = MFDButtonUI.secondary(t("price_changed_confirm_button")),
            currentPriceCard = MSTPriceChangesBottomSheet.MSTPriceCardWidget(
                MSTPriceChangesBottomSheet.MSTPriceCardUI(
                    price = MFDTextUI(priceChanges.oldPrice.toRupiah(), MFDColor.GRAY_SUBTITLE.color()),
                    description = MFDTextUI(t("price_changed_initial")),
                    icon = getImage(vehicleId)
                )
            ).also { it.backgroundColor = MFDColor.GRAY_BACKGROUND.color() },
            newPriceCard = MSTPriceChangesBottomSheet.MSTPriceCardWidget(
                MSTPriceChangesBottomSheet.MSTPriceCardUI(
                    price = MFDTextUI(priceChanges.newPrice.toRupiah(), MFDColor.GRAY_SUBTITLE.color()),
                    description = MFDTextUI(t("price_changed_new")),
                    icon = getImage(vehicleId)
                )
            ).also { it.backgroundColor = MFDColor.BLUE_SOFT.color() }
        )

        // The bottom sheet is returned with only its ui set; no other values are passed to its
        // constructor.
        return MSTPriceChangesBottomSheet(ui = ui)
    }

}
