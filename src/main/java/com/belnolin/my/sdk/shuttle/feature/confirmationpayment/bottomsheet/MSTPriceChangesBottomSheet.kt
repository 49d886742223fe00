/*
 * A serializable, parcelable bottom-sheet model for a price change, holding a title, description,
 * confirm button and two price cards (current and new). Callers render it by passing one callback
 * per element to applyBottomSheetUI, which hands each part of the nested model to its callback in
 * a fixed order. Each price card does the same for its price, description and icon through
 * applyPriceCardUI.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTPriceChangesBottomSheet(
    val ui: MSTPriceChangesBottomSheetUI
) : MFDBottomSheet() {

    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descriptionUI: (MFDTextUI) -> Unit,
        confirmButtonUI: (MFDButtonUI) -> Unit,
        currentPriceCardUI: (MSTPriceCardWidget) -> Unit,
        newPriceCardUI: (MSTPriceCardWidget) -> Unit
    ): Unit = with(ui) {
        // selfUI gets the whole MSTPriceChangesBottomSheetUI, which is itself an MFDViewUI, before
        // any child element is passed on.
        selfUI(ui)
        titleUI(title)
        descriptionUI(description)
        confirmButtonUI(confirmButton)
        currentPriceCardUI(currentPriceCard)
        newPriceCardUI(newPriceCard)
    }

    /**
     * Only the button and card fields have snake_case JSON keys set through SerialName. The title
     * and description keys are the property names.
     */
    @Serializable
    @Parcelize
    data class MSTPriceChangesBottomSheetUI(
        val title: MFDTextUI,
        val description: MFDTextUI,
        @SerialName("confirm_button")
        val confirmButton: MFDButtonUI,
        @SerialName("current_price_card")
        val currentPriceCard: MSTPriceCardWidget,
        @SerialName("new_price_card")
        val newPriceCard: MSTPriceCardWidget
    ) : MFDViewUI()

    @Serializable
    @Parcelize
    data class MSTPriceCardWidget(
        val ui: MSTPriceCardUI
    ) : MFDViewUI() {

        fun applyPriceCardUI(
            selfUI: (MFDViewUI) -> Unit,
            priceUI: (MFDTextUI) -> Unit,
            descriptionUI: (MFDTextUI) -> Unit,
            iconUI: (MFDImageUI) -> Unit
        ): Unit = with(ui) {
            // The card's selfUI gets the MSTPriceCardUI, not the widget that wraps it.
            selfUI(ui)
            priceUI(price)
            descriptionUI(description)
            iconUI(icon)
        }
    }

    @Serializable
    @Parcelize
    data class MSTPriceCardUI(
        val price: MFDTextUI,
        val description: MFDTextUI,
        val icon: MFDImageUI
    ) : MFDViewUI()
}
