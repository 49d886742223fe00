/*
 * Models a bottom sheet for choosing passengers as a serializable, parcelable UI model holding a
 * title, a passenger widget list, notes and a button. Callers render it by passing one callback
 * per part to applyBottomSheetUI, which feeds each part of the model to its callback.
 */
package com.belnolin.my.sdk.shuttle.feature.choosepassenger.bottomsheet

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.widget.MSTChoosePassengerWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTChoosePassengerBottomSheet(
    val ui: MSTChoosePassengerBottomSheetUI
) : MFDBottomSheet() {
    @Parcelize
    @Serializable
    data class MSTChoosePassengerBottomSheetUI(
        val title: MFDTextUI,
        val passengers: List<MSTChoosePassengerWidget>,
        val notes: MFDTextUI,
        // The button is exchanged under the "search" key.
        @SerialName("search") val button: MFDButtonUI,
    ) : MFDViewUI()

    /**
     * Each callback runs once, in a fixed order: the whole model, then title, passengers, notes,
     * button.
     */
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        passengersUI: (List<MSTChoosePassengerWidget>) -> Unit,
        notesUI: (MFDTextUI) -> Unit,
        buttonUI: (MFDButtonUI) -> Unit
    ) {
        selfUI.invoke(ui)
        titleUI.invoke(ui.title)
        /**
         * The list is passed as is, so an empty list still reaches the callback.
         */
        passengersUI.invoke(ui.passengers)
        notesUI.invoke(ui.notes)
        buttonUI.invoke(ui.button)
    }
}
