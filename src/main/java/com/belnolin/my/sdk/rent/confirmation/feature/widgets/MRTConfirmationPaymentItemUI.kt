/*
 * Holds the display text for one payment line, with an optional struck-through amount, icon and
 * promo badge, and parcels it field by field. The badge is preceded by an int flag: 0 when absent
 * and 1 when present.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPaymentItemUI(
    val label: String,
    val amount: String,
    val strikeThroughAmount: String?,
    val icon: String?,
    val promoBadge: MRTConfirmationPromoBadgeWidget?
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(amount)
        // Nullable strings need no flag, because Parcel stores a null string as is and readString
        // returns it as null.
        dest.writeString(strikeThroughAmount)
        dest.writeString(icon)
        // The badge is an object, not a string. Without this flag, the reader could not tell
        // whether badge fields follow.
        if (promoBadge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promoBadge.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPaymentItemUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPaymentItemUI {
            return MRTConfirmationPaymentItemUI(
                label = parcel.readString()!!,
                amount = parcel.readString()!!,
                strikeThroughAmount = parcel.readString(),
                icon = parcel.readString(),
                promoBadge = if (parcel.readInt() == 0) {
                    null
                } else {
                    MRTConfirmationPromoBadgeWidget.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationPaymentItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
