/*
 * Holds fleet-group data and its UI, annotated for parcelization and serialization, and lends the
 * UI to callers through a callback.
 */
package com.belnolin.my.sdk.foundation.feature.fleet.widget.fleetGroup

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDFleetGroupWidget(
    private val data: MFDFleetGroupData,
    private val ui: MFDFleetGroupUI
) : MFDWidget() {

    /**
     * Runs the given lambda once, right away, with this widget's ui typed as MFDViewUI.
     */
    fun applyWidgetUI(selfUI: (MFDViewUI) -> Unit) {
        selfUI.invoke(ui)
    }
}
