/*
 * Parcels the five non-null strings that identify a benefit, in declaration order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

/**
 * The benefit behind a card: its id, kind ("promo" or "subscription"), unit, category and code.
 */
data class MPRBenefitListItemDetail(
    val id: String,
    val type: String,
    val unitId: String,
    val category: String,
    val code: String
) : MPRWidgetData {

    /**
     * Writes in the order id, type, unitId, category, code, which createFromParcel reads back by
     * position. Reordering either side swaps values silently, because every field is a String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        listOf(id, type, unitId, category, code).forEach { parcel.writeString(it) }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListItemDetail> {
            // The constructor arguments map positionally to the written order. A null or missing
            // string throws NullPointerException from the !!.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListItemDetail(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListItemDetail>(size)
        }
    }
}
