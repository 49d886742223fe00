/*
 * Carries a trip's booking choices (session, fleet and trip ids, area, date, time, duration,
 * pickup and drop-off, notes, purpose, flight number and promotion parameters) between Android
 * components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Nullable places and the promotion list each carry an int presence
 * flag before their contents. The derived flags report which optional parts of the booking are
 * set.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter

data class MRTPreorder(
    val sessionId: String = "",
    val fleetId: String = "",
    val tripId: String,
    var area: MRTPlace? = null,
    var date: MRTDate,
    var time: MRTTime,
    var duration: MRTDuration,
    var pickup: MRTPlace? = null,
    var dropOff: MRTPlace? = null,
    var driverNotes: String = "",
    var tripPurpose: String = "",
    var flightNumber: String = "",
    val promotionParameters: List<MRTOrderConfirmationPromotionParameter>? = null
) : Parcelable {

    /**
     * Each `!!` throws if a string slot held null. A nullable place is read only when its flag is
     * non-zero, so flag and body stay aligned with the writer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { MRTPlace.CREATOR.createFromParcel(parcel) },
        MRTDate.CREATOR.createFromParcel(parcel),
        MRTTime.CREATOR.createFromParcel(parcel),
        MRTDuration.CREATOR.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { MRTPlace.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { MRTPlace.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.takeIf { it.readInt() != 0 }?.let { parcel ->
            ArrayList<MRTOrderConfirmationPromotionParameter>().apply {
                // Reads the count written by writeToParcel, then that many parameters. For
                // example, flag 1 and count 2 yield a two-item list, while flag 0 yields null and
                // reads nothing more.
                repeat(parcel.readInt()) { add(MRTOrderConfirmationPromotionParameter.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    val isPickupSelected: Boolean
        get() = pickup != null

    val isDropOffSelected: Boolean
        get() = dropOff != null

    /**
     * Compares name with address of both places. Two unset places also count as the same, since
     * null equals null.
     */
    val isDropOffSameAsPickup: Boolean
        get() = pickup?.data?.takeNameWithAddress() == dropOff?.data?.takeNameWithAddress()

    val isDriverNotesFilled: Boolean
        get() = driverNotes.isNotEmpty()

    val isTripPurposeFilled: Boolean
        get() = tripPurpose.isNotEmpty()

    /**
     * The field order here is the wire format. Changing it needs the same change in the Parcel
     * constructor, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(fleetId)
        parcel.writeString(tripId)
        // Writes 1 followed by the place, or 0 alone, so the reader knows whether a place follows.
        area?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        date.writeToParcel(parcel, flags)
        time.writeToParcel(parcel, flags)
        duration.writeToParcel(parcel, flags)
        pickup?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        dropOff?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(driverNotes)
        parcel.writeString(tripPurpose)
        parcel.writeString(flightNumber)
        // The flag keeps null and empty lists distinct: null writes 0, and an empty list writes 1
        // then 0.
        if (promotionParameters != null) {
            parcel.writeInt(1)
            parcel.writeInt(promotionParameters.size)
            promotionParameters.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTPreorder> {
        override fun createFromParcel(parcel: Parcel): MRTPreorder = MRTPreorder(parcel)

        override fun newArray(size: Int): Array<MRTPreorder?> = arrayOfNulls(size)
    }
}
