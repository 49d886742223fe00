/*
 * Carries what a payment option shows (icon, title, label, messages and an optional action) and
 * converts it to and from an Android Parcel. writeToParcel and Creator.createFromParcel must stay
 * in step. They handle three strings, then a message count followed by each message, then a 0/1
 * flag with the action only when the flag is 1.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentDisplay(
    val icon: String,
    val title: String,
    val label: String,
    val messages: List<MRTPaymentMessage>,
    val action: MRTPaymentAction?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(label)
        // The count goes first so the reader knows how many messages follow; an empty list writes
        // only 0.
        parcel.writeInt(messages.size)
        messages.forEach { it.writeToParcel(parcel, flags) }
        // The presence flag lets a null action be written as the single int 0.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentDisplay> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentDisplay> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentDisplay {
            val icon = parcel.readString()
            val title = parcel.readString()
            val label = parcel.readString()
            val messagesSize = parcel.readInt()
            val messages = ArrayList<MRTPaymentMessage>(messagesSize)
            for (i in 0 until messagesSize) {
                val message = MRTPaymentMessage.CREATOR.createFromParcel(parcel)
                messages.add(message)
            }
            // Any nonzero flag is taken to mean an action follows.
            val action: MRTPaymentAction? = if (parcel.readInt() == 0) {
                null
            } else {
                MRTPaymentAction.CREATOR.createFromParcel(parcel)
            }
            // Each !! throws NullPointerException if that string slot was read back as null.
            return MRTPaymentDisplay(icon!!, title!!, label!!, messages, action)
        }

        override fun newArray(size: Int): Array<MRTPaymentDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
