/*
 * Groups the form's sections (pickup and dropoff locations, driver notes, an optional map, rental
 * area, payment details, the continue button and an optional flight number) and flattens them into
 * an Android Parcel. writeToParcel emits the sections in declaration order and puts an int flag
 * before each nullable one: 1 means present, 0 means absent. The private Parcel constructor,
 * reached through CREATOR.createFromParcel, reads the same sequence back, so any field added,
 * removed or reordered must change on both sides together.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyData(
    val pickup: MRTFormDailyLocation?,
    val dropoff: MRTFormDailyLocation?,
    val driverNotes: MRTFormDailyDriverNotes,
    val map: MRTFormDailyMap? = null,
    val rentalArea: MRTFormDailyRentalArea,
    val paymentDetails: MRTFormDailyPaymentDetails,
    val continueButton: MRTFormDailyContinueButton,
    val flightNumber: MRTFormDailyFlightNumber? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a flag of 0 yields null, and any nonzero
     * flag reads the nested object. The continue button's creator is obtained through
     * parcelableCreator rather than a CREATOR reference.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) MRTFormDailyLocation.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MRTFormDailyLocation.CREATOR.createFromParcel(parcel) else null,
        MRTFormDailyDriverNotes.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) MRTFormDailyMap.CREATOR.createFromParcel(parcel) else null,
        MRTFormDailyRentalArea.CREATOR.createFromParcel(parcel),
        MRTFormDailyPaymentDetails.CREATOR.createFromParcel(parcel),
        parcelableCreator<MRTFormDailyContinueButton>().createFromParcel(parcel),
        if (parcel.readInt() != 0) MRTFormDailyFlightNumber.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Example: with pickup null and dropoff present, the parcel starts with 0, then 1, then the
     * dropoff's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pickup != null) {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (dropoff != null) {
            parcel.writeInt(1)
            dropoff.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        driverNotes.writeToParcel(parcel, flags)
        if (map != null) {
            parcel.writeInt(1)
            map.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // These three sections are non-null and are written with no flag, so the reader consumes
        // them directly.
        rentalArea.writeToParcel(parcel, flags)
        paymentDetails.writeToParcel(parcel, flags)
        continueButton.writeToParcel(parcel, flags)
        if (flightNumber != null) {
            parcel.writeInt(1)
            flightNumber.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFormDailyData> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyData {
            return MRTFormDailyData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MRTFormDailyData?> = arrayOfNulls(size)
    }
}
