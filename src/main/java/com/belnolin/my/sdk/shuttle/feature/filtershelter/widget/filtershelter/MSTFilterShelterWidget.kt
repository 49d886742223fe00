/*
 * Models one filter shelter widget as its data plus UI description, can be parcelled and
 * serialized, and passes its UI styles to callbacks supplied by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCheckBoxUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTFilterShelterWidget(
    val data: MSTFilterShelterData,
    val ui: MSTFilterShelterUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        checkBoxUI: (MFDCheckBoxUI) -> Unit
    ) {
        // The whole UI goes out first as a plain view style, then its nested check box style, in
        // that fixed order.
        selfUI.invoke(ui)
        checkBoxUI.invoke(ui.checkBox)
    }
}
