/*
 * Holds the display strings for the dropoff widget and parcels them as nine strings in declaration
 * order. CREATOR reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTDropoffLocationWidgetUI(
    val headerLabel: String,
    val icon: String,
    val placeholder: String,
    val selectedLocationName: String,
    val selectedLocationAddress: String,
    val areaLabel: String?,
    val feeLabel: String?,
    val sameAsPickupLabel: String,
    val editIcon: String
) : MRTWidgetUI {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerLabel)
        parcel.writeString(icon)
        parcel.writeString(placeholder)
        parcel.writeString(selectedLocationName)
        parcel.writeString(selectedLocationAddress)
        // areaLabel and feeLabel are the only nullable fields. writeString stores null as well as
        // text, so a missing label survives the round trip.
        parcel.writeString(areaLabel)
        parcel.writeString(feeLabel)
        parcel.writeString(sameAsPickupLabel)
        parcel.writeString(editIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDropoffLocationWidgetUI> =
            object : Parcelable.Creator<MRTDropoffLocationWidgetUI> {
                override fun createFromParcel(parcel: Parcel): MRTDropoffLocationWidgetUI {
                    // Each of the seven non-null fields is asserted with !!, so a null in any of
                    // those slots throws NullPointerException. The two nullable labels are read
                    // without a check.
                    return MRTDropoffLocationWidgetUI(
                        headerLabel = parcel.readString()!!,
                        icon = parcel.readString()!!,
                        placeholder = parcel.readString()!!,
                        selectedLocationName = parcel.readString()!!,
                        selectedLocationAddress = parcel.readString()!!,
                        areaLabel = parcel.readString(),
                        feeLabel = parcel.readString(),
                        sameAsPickupLabel = parcel.readString()!!,
                        editIcon = parcel.readString()!!,
                    )
                }

                // Returns an all-null array of the requested size, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<MRTDropoffLocationWidgetUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
