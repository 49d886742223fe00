/*
 * Holds a serializable, parcelable seat-choice page whose UI settings come from the "ui" key, and
 * renders it by passing the whole UI, then each of its two widgets, to separate callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.chooseseat.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTChooseSeatPage(
    @SerialName("ui")
    private val ui: MSTChooseSeatPageUI,
): MFDPage() {

    /**
     * Both widget fields are non-null with no defaults, so decoding fails if either key is absent.
     */
    @Parcelize
    @Serializable
    data class MSTChooseSeatPageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("round_trip_indicator")
        val roundTripIndicator: MSTRoundTripIndicatorWidget,
    ): MFDViewUI()

    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        roundTripIndicatorUI: (MSTRoundTripIndicatorWidget) -> Unit
    ) {
        /**
         * The page-level callback always runs first, followed by the toolbar and then the
         * round-trip indicator.
         */
        selfUI.invoke(ui)


        ui.apply {
            toolbar.let(toolbarUI::invoke)
            roundTripIndicator.let(roundTripIndicatorUI::invoke)
        }
    }
}
