/*
 * Carries the result of a promotion code check, a list of PromotionDiscount entries plus a
 * validity flag, as Gson reads it and as a Parcelable. The list is flattened by calling each
 * discount's own writeToParcel and rebuilt through PromotionDiscount.CREATOR, so this class relies
 * on that pair reading back exactly what it wrote.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromotionCodeValidation(
    @SerializedName("data")
    var data: List<PromotionDiscount>,
    @SerializedName("isValid")
    var isValid: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCodeValidation> = Creator()
    }

    class Creator : Parcelable.Creator<PromotionCodeValidation> {
        override fun createFromParcel(source: Parcel): PromotionCodeValidation = PromotionCodeValidation(source)
        override fun newArray(size: Int): Array<PromotionCodeValidation?> = arrayOfNulls(size)
    }

    // The list is stored as its size followed by each discount written in place.
    private constructor(source: Parcel) : this(
        List(source.readInt()) { PromotionDiscount.CREATOR.createFromParcel(source) },
        source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = this.data
        dest.writeInt(data.size)
        for (discount in data) {
            discount.writeToParcel(dest, flags)
        }
        // isValid comes after the list, so the reader must consume every discount before reading
        // it. An empty list writes just a 0, then the flag.
        dest.writeInt((if (isValid) 1 else 0))
    }
}
