/*
 * Carries the icon, message and type shown in a confirmation snack bar and parcels them in that
 * order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationSnackBarUI(
    val icon: String?,
    val message: String,
    val type: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // icon may be null; writeString accepts null and readString then returns null, so
        // createFromParcel reads icon without the non-null assertion used for message and type.
        dest.writeString(icon)
        dest.writeString(message)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationSnackBarUI> = object : Parcelable.Creator<MRTConfirmationSnackBarUI> {
            override fun createFromParcel(parcel: Parcel): MRTConfirmationSnackBarUI {
                // A parcel whose message or type slot holds null throws at the !! assertion
                // instead of building the object.
                return MRTConfirmationSnackBarUI(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTConfirmationSnackBarUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
