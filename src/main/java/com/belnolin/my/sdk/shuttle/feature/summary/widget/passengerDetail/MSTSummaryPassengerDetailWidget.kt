/*
 * Wraps one passenger-detail UI model as a serializable, parcelable widget and hands its parts to
 * caller-supplied callbacks for rendering. Parcelling stores only that model, and restoring
 * rebuilds the widget around it.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerDetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTSummaryPassengerDetailWidget(
    private val ui: MSTSummaryPassengerDetailUI
) : MFDWidget() {
    /**
     * Calls each callback once, in a fixed order: first with the whole model as a view, then its
     * header text, then its passenger widget list.
     */
    fun applyWidgetUI(selfUI: (MFDViewUI) -> Unit,
                      headerUI: (MFDTextUI) -> Unit,
                      passengerUI: (List<MSTSummaryPassengerWidget>) -> Unit) {
        ui.also {
            selfUI(ui)
            headerUI(ui.header)
            passengerUI(ui.passenger)
        }
    }


    override fun describeContents() = 0

    /**
     * Writes only the wrapped model. createFromParcel reads it back through the model's own
     * CREATOR, so the two must stay in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTSummaryPassengerDetailWidget> {
            override fun createFromParcel(parcel: Parcel) =  MSTSummaryPassengerDetailWidget(MSTSummaryPassengerDetailUI.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<MSTSummaryPassengerDetailWidget>(size)
        }
    }
}
