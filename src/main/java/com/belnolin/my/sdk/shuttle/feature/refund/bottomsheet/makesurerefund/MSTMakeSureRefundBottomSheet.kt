/*
 * Holds a bottom-sheet UI model that can be parcelled and serialized, and hands the model and its
 * parts to caller-supplied callbacks in one fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.makesurerefund

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTMakeSureRefundBottomSheet(
    val ui: MSTMakeSureRefundBottomSheetUI
) : MFDBottomSheet() {
    /**
     * Each callback runs once, synchronously, in parameter order: the whole model, then title,
     * description list, back button and next button.
     */
    fun applyBottomSheetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descriptionUI: (List<MFDTextUI>) -> Unit,
        buttonBackUI: (MFDButtonUI) -> Unit,
        buttonNextUI: (MFDButtonUI) -> Unit,
    ) {
        // The whole model goes in as MFDViewUI, so its type must extend that class for this call
        // to compile.
        selfUI(ui)
        titleUI(ui.title)
        descriptionUI(ui.description)
        buttonBackUI(ui.buttonBack)
        buttonNextUI(ui.buttonNext)
    }
}
