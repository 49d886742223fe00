/*
 * Wraps a passengers UI model as a serializable, parcelable widget. applyWidgetUI hands the model,
 * its title and its passenger list to three caller callbacks, and parceling writes and reads
 * nothing but that model.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget.MSTPassengerWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTPassengersWidget(
    private val ui: MSTPassengersUI
) : MFDWidget() {
    fun applyWidgetUI(
        selfUI: (viewUI: MFDViewUI) -> Unit,
        titleUI: (textUI: MFDTextUI) -> Unit,
        passengersUI: (passengersUI: List<MSTPassengerWidget>) -> Unit
    ) {
        // The model itself serves as the widget's view UI; the three callbacks run once each, in
        // this order.
        selfUI.invoke(ui)
        titleUI.invoke(ui.title)
        passengersUI.invoke(ui.passengers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTPassengersWidget> =
            object : Parcelable.Creator<MSTPassengersWidget> {
                // Reads with MSTPassengersUI's own creator, mirroring writeToParcel's delegation,
                // so both sides must keep matching formats.
                override fun createFromParcel(parcel: Parcel): MSTPassengersWidget {
                    return MSTPassengersWidget(
                        parcelableCreator<MSTPassengersUI>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MSTPassengersWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Zero flags no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

}
