/*
 * Holds the sender, recipient and goods details of a delivery order, mapped from JSON keys by Gson
 * and passed between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them: four optional persons, each behind an int flag,
 * then the goods string. The packet type is derived from the goods string on each read and is
 * never itself parcelled.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.parseDeliveryPickupInstruction

data class DeliveryInformation(
        @SerializedName("actual_sender")
        val actualSender: DeliveryActualPerson?,
        @SerializedName("actual_recipient")
        val actualRecipient: DeliveryActualPerson?,
        @SerializedName("sender")
        val sender: DeliveryPerson?,
        @SerializedName("recipient")
        val recipient: DeliveryPerson?,
        @SerializedName("list_of_goods")
        val listOfGoods: String?
) : Parcelable {
    /**
     * Recomputed on every access; yields an empty string when listOfGoods is null or the parse
     * returns null, so callers never see null.
     */
    val packetType: String
        get() = listOfGoods?.parseDeliveryPickupInstruction()?.packetType.orEmpty()

    // Each nullable person is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DeliveryActualPerson.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DeliveryActualPerson.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DeliveryPerson.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else DeliveryPerson.CREATOR.createFromParcel(parcel),
            parcel.readString())

    /**
     * Each person writes 0 when absent, or 1 followed by its own fields; changing this order or
     * flag scheme breaks the parcel constructor, which reads the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actualSender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actualSender.writeToParcel(parcel, flags)
        }
        if (actualRecipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actualRecipient.writeToParcel(parcel, flags)
        }
        if (sender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, flags)
        }
        if (recipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipient.writeToParcel(parcel, flags)
        }
        // Written last, matching the final readString in the parcel constructor.
        parcel.writeString(listOfGoods)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInformation> {
        override fun createFromParcel(parcel: Parcel): DeliveryInformation {
            return DeliveryInformation(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInformation?> {
            return arrayOfNulls(size)
        }
    }

}
