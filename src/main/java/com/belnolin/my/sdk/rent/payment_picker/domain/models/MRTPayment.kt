/*
 * Domain model for one selectable payment card, pairing its properties with its display data. It
 * is Parcelable by writing both nested objects straight into the same parcel, and it can pick the
 * most urgent message shown on the card.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPayment(
    val properties: MRTPaymentProperties,
    val display: MRTPaymentDisplay
): Parcelable {

    /**
     * Any WARNING wins over any DANGER, wherever each sits in the list. For example, messages
     * [DANGER, WARNING] return the WARNING. If neither type is present, or the list is empty, the
     * result is null.
     */
    fun getFirstWarningOrErrorMessage(): MRTPaymentMessage? {
        val criticalMessage = display.messages.firstOrNull { message ->
            message.type == MRTPaymentMessageType.WARNING
        }

        if (criticalMessage != null) {
            return criticalMessage
        }

        val errorMessage = display.messages.firstOrNull { message ->
            message.type == MRTPaymentMessageType.DANGER
        }

        if (errorMessage != null) {
            return errorMessage
        }

        return null
    }

    /**
     * Reads properties first and display second. This must match the order in writeToParcel,
     * because the nested objects are written without any marker that separates them.
     */
    constructor(parcel: Parcel) : this(
        MRTPaymentProperties.CREATOR.createFromParcel(parcel),
        MRTPaymentDisplay.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        properties.writeToParcel(parcel, flags)
        display.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPayment> {
            override fun createFromParcel(parcel: Parcel): MRTPayment {
                return MRTPayment(parcel)
            }

            override fun newArray(size: Int): Array<MRTPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
