/*
 * Describes a toast whose type defaults to DEFAULT and whose message defaults to empty. It is
 * parcelled as the enum constant's name followed by the message.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType

data class MRTOrderConfirmationToast(
    val type: MFDToastType = MFDToastType.DEFAULT,
    val message: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOrderConfirmationToast> =
            object : Parcelable.Creator<MRTOrderConfirmationToast> {
                // Both reads use !! because neither field is nullable. valueOf throws if the
                // stored name matches no MFDToastType constant.
                override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationToast {
                    return MRTOrderConfirmationToast(
                        MFDToastType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<MRTOrderConfirmationToast?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is written rather than its ordinal, matching the valueOf lookup on
        // the reading side.
        dest.writeString(type.name)
        dest.writeString(message)
    }
}
