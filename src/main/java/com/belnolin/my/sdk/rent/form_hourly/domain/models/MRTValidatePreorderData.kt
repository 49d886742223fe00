/*
 * Carries the result of a preorder validation as a Parcelable: whether it is an upsell, plus
 * optional upsell data. writeToParcel and the CREATOR must read and write the same sequence of
 * values.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcel
import android.os.Parcelable

public data class MRTValidatePreorderData(
    val isUpsell: Boolean,
    val upsell: MRTUpsellData?
): Parcelable {
    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTValidatePreorderData> = object : Parcelable.Creator<MRTValidatePreorderData> {
            override fun createFromParcel(parcel: Parcel) = MRTValidatePreorderData(
                isUpsell = parcel.readInt() != 0,
                upsell = if (parcel.readInt() == 0) null else MRTUpsellData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MRTValidatePreorderData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isUpsell) 1 else 0)

        // A 0 flag stands for null and no upsell bytes follow; a 1 flag is followed by the
        // serialized MRTUpsellData.
        if (upsell == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            upsell.writeToParcel(dest, flags)
        }
    }
}
