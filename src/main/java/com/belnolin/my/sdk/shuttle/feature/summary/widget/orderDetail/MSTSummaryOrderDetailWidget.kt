/*
 * Wraps a parcelable, serializable order-detail UI description and passes each of its parts to a
 * callback from the caller, so the view layer can bind every element without reading the private
 * ui field.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.orderDetail

import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryOrderDetailWidget(
    private val ui: MSTSummaryOrderDetailUI
): MFDWidget(), Parcelable {
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        notesUI: (MFDTextUI) -> Unit,
        rightIconUI: (MFDImageUI) -> Unit,
    ) {
        // Calls each callback exactly once in a fixed order: first the ui itself as the container
        // view, then header, icon, title, desc, notes and right icon.
        ui.run {
            selfUI(this)
            headerUI(header)
            iconUI(icon)
            titleUI(title)
            descUI(desc)
            notesUI(notes)
            rightIconUI(rightIcon)
        }
    }
}
