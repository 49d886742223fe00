/*
 * Carries the visible parts of a payment entry: icon, title, label, a list of messages and one
 * action. writeToParcel writes the three strings, then a message count followed by each message,
 * then the action. The Parcel constructor reads them back in exactly that order and hands the
 * nested parts to their own CREATORs.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRValidationPaymentDisplay(
    val icon: String = "",
    val title: String = "",
    val label: String = "",
    val message: List<MPRValidationPaymentMessage> = emptyList(),
    val action: MPRValidationPaymentAction = MPRValidationPaymentAction()
) : Parcelable {
    /**
     * The parameter order icon, title, label matches the order of the reads.
     */
    constructor(parcelable: Parcel) : this(
        parcelable.readString()!!,
        parcelable.readString()!!,
        parcelable.readString()!!,
        ArrayList<MPRValidationPaymentMessage>().apply {
            // This is the count that writeToParcel wrote before the messages; with two messages
            // the parcel holds 2 and then six strings, so repeat calls the creator twice, and a
            // count of 0 gives an empty list.
            val size = parcelable.readInt()
            repeat(size) {
                add(MPRValidationPaymentMessage.CREATOR.createFromParcel(parcelable))
            }
        },
        MPRValidationPaymentAction.CREATOR.createFromParcel(parcelable)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(label)
        val size = message.size
        // The count comes first so the reader knows how many messages to read before it reaches
        // the action.
        dest.writeInt(size)
        for (i in 0..<size) {
            message[i].writeToParcel(dest, flags)
        }
        action.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPRValidationPaymentDisplay> {
        override fun createFromParcel(parcelable: Parcel): MPRValidationPaymentDisplay {
            return MPRValidationPaymentDisplay(parcelable)
        }

        override fun newArray(size: Int): Array<MPRValidationPaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
