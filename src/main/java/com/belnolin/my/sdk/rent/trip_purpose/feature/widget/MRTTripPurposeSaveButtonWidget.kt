/*
 * Combines a save-button widget's display part and its state part into one Parcelable value.
 * Writing passes the same parcel to the display part and then to the state part. Reading asks each
 * part's CREATOR to rebuild itself from that parcel in the same order.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTTripPurposeSaveButtonWidget(
    override val ui: MRTTripPurposeSaveButtonWidgetUI,
    override val data: MRTTripPurposeSaveButtonWidgetData
) : MRTWidget<MRTTripPurposeSaveButtonWidgetUI, MRTTripPurposeSaveButtonWidgetData>(), Parcelable {

    /**
     * Returns 0 because neither part writes special objects such as file descriptors into the
     * parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here is a rule: UI first, then data. createFromParcel reads them back in the same
     * order, and swapping either side would make each part read the other's bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTripPurposeSaveButtonWidget> = object : Parcelable.Creator<MRTTripPurposeSaveButtonWidget> {
            override fun createFromParcel(parcel: Parcel): MRTTripPurposeSaveButtonWidget {
                // Mirrors writeToParcel by reading the UI part first and then the data part from
                // the same parcel.
                return MRTTripPurposeSaveButtonWidget(
                    MRTTripPurposeSaveButtonWidgetUI.CREATOR.createFromParcel(parcel),
                    MRTTripPurposeSaveButtonWidgetData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTTripPurposeSaveButtonWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
