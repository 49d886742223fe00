/*
 * Holds the serialized configuration of a passenger-detail bottom sheet and passes each piece of
 * it to rendering callbacks supplied by the caller. The widget keeps one nested UI object whose
 * fields are read from the keys named in the serial names. applyBottomSheetUI invokes every
 * callback once, synchronously, in declaration order, starting with the sheet's own view settings.
 */
package com.belnolin.my.sdk.shuttle.feature.passengerdetail.bottomsheet

import android.annotation.SuppressLint
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ui field is private, so applyBottomSheetUI is the only shown way for callers to reach the
 * nested settings.
 */
@Parcelize
@Serializable
class MSTPassengerDetailBottomSheet(
    @SerialName("ui")
    private val ui: MSTPassengerDetailBottomSheetUI
) : MFDWidget() {
    fun applyBottomSheetUI(
        selfUI:(MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        passengerTitleUI: (MFDTextUI) -> Unit,
        passengerSalutationMrUI: (MFDRadioButtonUI) -> Unit,
        passengerSalutationMrsUI: (MFDRadioButtonUI) -> Unit,
        passengerNameInputUI: (MFDEditTextUI) -> Unit,
        passengerNameInputSupportUI: (MFDTextUI) -> Unit,
        buttonSaveUI: (MFDButtonUI) -> Unit,
    ) {
        // The nested UI object itself extends MFDViewUI, so the root-view callback receives the
        // whole object and can apply its base view properties.
        selfUI(ui)
        titleUI(ui.title)
        passengerTitleUI(ui.passengerTitle)
        passengerSalutationMrUI(ui.passengerSalutationMr)
        passengerSalutationMrsUI(ui.passengerSalutationMrs)
        passengerNameInputUI(ui.passengerNameInput)
        passengerNameInputSupportUI(ui.passengerNameInputSupport)
        buttonSaveUI(ui.buttonSave)
    }

    /**
     * Every child setting has no default value, so kotlinx.serialization decoding fails when any
     * of these keys is missing.
     */
    @SuppressLint("UnsafeOptInUsageError")
    @Parcelize
    @Serializable
    open class MSTPassengerDetailBottomSheetUI(
        @SerialName("title")
        val title: MFDTextUI,
        @SerialName("passenger_title")
        val passengerTitle: MFDTextUI,
        @SerialName("passenger_salutation_mr")
        val passengerSalutationMr: MFDRadioButtonUI,
        @SerialName("passenger_salutation_mrs")
        val passengerSalutationMrs: MFDRadioButtonUI,
        @SerialName("passenger_name_input")
        val passengerNameInput: MFDEditTextUI,
        @SerialName("passenger_name_input_support")
        val passengerNameInputSupport: MFDTextUI,
        @SerialName("button_save")
        val buttonSave: MFDButtonUI,
    ) : MFDViewUI(
    )
}
