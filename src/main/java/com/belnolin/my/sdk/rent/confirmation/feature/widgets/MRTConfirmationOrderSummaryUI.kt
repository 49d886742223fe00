/*
 * Holds the display texts and icon values for an order summary, grouped into date, duration, area,
 * pickup, drop-off and contact sections, and lets Android carry it across components through a
 * Parcel. writeToParcel writes all 27 properties as strings in a fixed order, and CREATOR reads
 * them back in exactly that order. Adding, removing or reordering a property therefore means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * Properties typed String? may be absent. For example, a null dropoffTitle is what marks that no
 * drop-off has been chosen.
 */
data class MRTConfirmationOrderSummaryUI(
    val title: String,
    // Date
    val dateIcon: String,
    val dateTitle: String,
    val dateDescription: String,
    val dateLabel: String?,
    // Duration
    val durationIcon: String,
    val durationTitle: String,
    val durationDescription: String?,
    // Area
    val areaIcon: String,
    val areaTitle: String,
    val areaDescription: String?,
    val areaNotes: String,
    // Pickup
    val pickupIcon: String,
    val pickupTitle: String,
    val pickupAddress: String,
    val pickupMessage: String?,
    val pickupAreaBadge: String?,
    val pickupFlightNumberTitle: String?,
    val pickupFlightNumber: String?,
    // Dropoff
    val dropoffIcon: String,
    val dropoffTitle: String?,
    val dropoffAddress: String?,
    val dropoffAreaBadge: String?,
    val dropoffEmptyMessage: String?,
    // Contact
    val contactIcon: String,
    val contactTitle: String,
    val contactDescription: String,
) : MRTWidgetUI {

    /**
     * This is true only when dropoffTitle is non-null. The other drop-off fields are not checked,
     * so a null title with a non-null dropoffAddress still gives false.
     */
    @Suppress("unused")
    val isDropoffSelected
        get() = dropoffTitle != null

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel has no field names, only position. Each write here must line up with the read at the
     * same position in createFromParcel. writeString accepts null, so the nullable properties are
     * written as null and come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(dateIcon)
        dest.writeString(dateTitle)
        dest.writeString(dateDescription)
        dest.writeString(dateLabel)
        dest.writeString(durationIcon)
        dest.writeString(durationTitle)
        dest.writeString(durationDescription)
        dest.writeString(areaIcon)
        dest.writeString(areaTitle)
        dest.writeString(areaDescription)
        dest.writeString(areaNotes)
        dest.writeString(pickupIcon)
        dest.writeString(pickupTitle)
        dest.writeString(pickupAddress)
        dest.writeString(pickupMessage)
        dest.writeString(pickupAreaBadge)
        dest.writeString(pickupFlightNumberTitle)
        dest.writeString(pickupFlightNumber)
        dest.writeString(dropoffIcon)
        dest.writeString(dropoffTitle)
        dest.writeString(dropoffAddress)
        dest.writeString(dropoffAreaBadge)
        dest.writeString(dropoffEmptyMessage)
        dest.writeString(contactIcon)
        dest.writeString(contactTitle)
        dest.writeString(contactDescription)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTConfirmationOrderSummaryUI> {
            // Reads follow the write order above. Each !! throws a NullPointerException if a slot
            // that should hold a non-null property holds null, for example when the parcel was
            // written with a different field order.
            override fun createFromParcel(parcel: Parcel): MRTConfirmationOrderSummaryUI {
                return MRTConfirmationOrderSummaryUI(
                    title = parcel.readString()!!,
                    // Date
                    dateIcon = parcel.readString()!!,
                    dateTitle = parcel.readString()!!,
                    dateDescription = parcel.readString()!!,
                    dateLabel = parcel.readString(),
                    // Duration
                    durationIcon = parcel.readString()!!,
                    durationTitle = parcel.readString()!!,
                    durationDescription = parcel.readString(),
                    // Area
                    areaIcon = parcel.readString()!!,
                    areaTitle = parcel.readString()!!,
                    areaDescription = parcel.readString(),
                    areaNotes = parcel.readString()!!,
                    // Pickup
                    pickupIcon = parcel.readString()!!,
                    pickupTitle = parcel.readString()!!,
                    pickupAddress = parcel.readString()!!,
                    pickupMessage = parcel.readString(),
                    pickupAreaBadge = parcel.readString(),
                    pickupFlightNumberTitle = parcel.readString(),
                    pickupFlightNumber = parcel.readString(),
                    // Dropoff
                    dropoffIcon = parcel.readString()!!,
                    dropoffTitle = parcel.readString(),
                    dropoffAddress = parcel.readString(),
                    dropoffAreaBadge = parcel.readString(),
                    dropoffEmptyMessage = parcel.readString(),
                    // Contact
                    contactIcon = parcel.readString()!!,
                    contactTitle = parcel.readString()!!,
                    contactDescription = parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill when it reads arrays of this type.
            override fun newArray(size: Int): Array<MRTConfirmationOrderSummaryUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
