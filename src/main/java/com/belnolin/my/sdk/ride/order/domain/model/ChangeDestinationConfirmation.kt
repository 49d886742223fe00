/*
 * Holds the text and numbers for the change-destination confirmation screen and implements
 * Parcelable by hand so it can travel in an Intent or Bundle. writeToParcel writes all seventeen
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order. A
 * Parcel stores no field names, so the two lists must stay aligned one to one. The Boolean travels
 * as an Int, and every String is read with !!, so a null string in the parcel throws on read.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model for Change Destination Confirmation Screen
 *
 * Contains all the information needed to display:
 * - Title and description
 * - Timer information
 * - Pickup location details
 * - New destination details
 * - Old price card information
 * - New price card information (if price changed)
 * - Button titles
 */
data class ChangeDestinationConfirmation(
    // Header section
    val title: String,
    val desc: String,

    // Timer section
    val timerTitle: String,
    val timerDuration: Int,

    // Pickup location section
    val pickupTitle: String,
    val pickupAddress: String,

    // New destination section
    val newDropOffTitle: String,
    val newDropOffLabel: String,
    val newDropOffAddress: String,
    val newDropOffAlert: String,

    // Old price card section
    val oldPriceAmount: String,
    val oldPriceDesc: String,

    // New price card section
    val newPriceAmount: String,
    val newPriceDesc: String,
    val isPriceChanged: Boolean,

    // Button titles
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String
) : Parcelable {

    /**
     * The write order is the wire format: adding, removing or moving a field here needs the same
     * change in createFromParcel, or later reads shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(timerTitle)
        // timerDuration is the only raw Int among the strings, so its position between timerTitle
        // and pickupTitle must match the readInt in createFromParcel.
        dest.writeInt(timerDuration)
        dest.writeString(pickupTitle)
        dest.writeString(pickupAddress)
        dest.writeString(newDropOffTitle)
        dest.writeString(newDropOffLabel)
        dest.writeString(newDropOffAddress)
        dest.writeString(newDropOffAlert)
        dest.writeString(oldPriceAmount)
        dest.writeString(oldPriceDesc)
        dest.writeString(newPriceAmount)
        dest.writeString(newPriceDesc)
        // true is written as 1 and false as 0; the reader tests != 0, so any nonzero value reads
        // back as true.
        dest.writeInt(if (isPriceChanged) 1 else 0)
        dest.writeString(primaryButtonTitle)
        dest.writeString(secondaryButtonTitle)
    }

    /**
     * 0 declares that the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to a static field called CREATOR, which is the
     * name Android looks up to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<ChangeDestinationConfirmation> {
        override fun createFromParcel(parcel: Parcel): ChangeDestinationConfirmation {
            // Named arguments are evaluated in the order written here, not in constructor order,
            // so this list is what must mirror writeToParcel.
            return ChangeDestinationConfirmation(
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                timerTitle = parcel.readString()!!,
                timerDuration = parcel.readInt(),
                pickupTitle = parcel.readString()!!,
                pickupAddress = parcel.readString()!!,
                newDropOffTitle = parcel.readString()!!,
                newDropOffLabel = parcel.readString()!!,
                newDropOffAddress = parcel.readString()!!,
                newDropOffAlert = parcel.readString()!!,
                oldPriceAmount = parcel.readString()!!,
                oldPriceDesc = parcel.readString()!!,
                newPriceAmount = parcel.readString()!!,
                newPriceDesc = parcel.readString()!!,
                isPriceChanged = parcel.readInt() != 0,
                primaryButtonTitle = parcel.readString()!!,
                secondaryButtonTitle = parcel.readString()!!
            )
        }

        /**
         * Used when arrays of this type are unparcelled; newArray(3) returns three null slots for
         * the framework to fill.
         */
        override fun newArray(size: Int): Array<ChangeDestinationConfirmation?> {
            return arrayOfNulls(size)
        }
    }
}
