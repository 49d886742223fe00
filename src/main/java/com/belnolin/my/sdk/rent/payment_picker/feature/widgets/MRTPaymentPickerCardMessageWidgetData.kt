/*
 * Holds a message type and parcels it as the enum constant's name, turning that name back into the
 * constant on read.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentMessageType

data class MRTPaymentPickerCardMessageWidgetData(
    val type: MRTPaymentMessageType,
) : Parcelable {

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no constant, and the
     * assertion throws NullPointerException if a null string sits at this position.
     */
    private constructor(p: Parcel) : this(
        MRTPaymentMessageType.valueOf(p.readString()!!),
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardMessageWidgetData> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardMessageWidgetData =
                MRTPaymentPickerCardMessageWidgetData(p)

            override fun newArray(size: Int): Array<out MRTPaymentPickerCardMessageWidgetData?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        // Storing the name rather than the ordinal keeps reads correct if the constants are
        // reordered, but not if one is renamed.
        writeString(type.name)
    }
}
