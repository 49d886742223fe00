/*
 * Pairs a type string with a key string that kotlinx.serialization can decode and that
 * hand-written code writes to and reads from an Android Parcel.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareItem(
    val type: String = "",
    val key: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(key)
    }

    class Creator : Parcelable.Creator<MPRBenefitCompareItem> {
        override fun createFromParcel(parcel: Parcel): MPRBenefitCompareItem {
            // Reads in the order writeToParcel writes, type then key; if the parcel holds a null
            // string, the !! throws a NullPointerException.
            return MPRBenefitCompareItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MPRBenefitCompareItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRBenefitCompareItem> = Creator()
    }
}
