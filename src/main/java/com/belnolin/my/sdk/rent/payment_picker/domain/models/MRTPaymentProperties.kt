/*
 * Groups the default and enabled flags, the payment identifier and the level. They are parceled as
 * two ints, the identifier's three strings, then the level name, and Creator reads them back in
 * that same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentProperties(
    val isDefault: Boolean,
    val isEnabled: Boolean,
    val identifier: MRTPaymentIdentifier,
    val paymentLevel: MRTPaymentLevel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
        // The identifier writes its fields inline with no presence flag, matching the direct
        // MRTPaymentIdentifier.CREATOR call when reading.
        identifier.writeToParcel(parcel, flags)
        parcel.writeString(paymentLevel.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentProperties> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentProperties> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentProperties {
            return MRTPaymentProperties(
                isDefault = parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0,
                identifier = MRTPaymentIdentifier.CREATOR.createFromParcel(parcel),
                paymentLevel = MRTPaymentLevel.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentProperties?> {
            return arrayOfNulls(size)
        }
    }
}
