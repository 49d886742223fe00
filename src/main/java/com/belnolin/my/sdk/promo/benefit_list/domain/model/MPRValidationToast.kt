/*
 * Lets a toast type and message travel through an Android Parcel, storing the type by its enum
 * name.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType

data class MPRValidationToast(
    val type: MFDToastType = MFDToastType.DEFAULT,
    val message: String = ""
) : Parcelable {

    /**
     * Order must match createFromParcel: type name first, then message.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPRValidationToast> {
        /**
         * Reads back in write order; valueOf throws on an unknown name and !! throws if either
         * string is null.
         */
        override fun createFromParcel(parcel: Parcel): MPRValidationToast {
            return MPRValidationToast(
                MFDToastType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRValidationToast?> {
            return arrayOfNulls(size)
        }
    }
}
