/*
 * Holds the identifying detail of one ride benefit list item (id, type, unit id, service list and
 * code) and flattens it into a Parcel field by field. It is written as an inline block inside
 * MPRRideBenefitListItemProperties, so its field order is part of that class's parcel layout too.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideBenefitListItemDetail(
    val id: String,
    val type: String,
    val unitId: String = "",
    val services: List<String> = emptyList(),
    val code: String
) : MPRWidgetData, Parcelable {
    /**
     * Each read matches one write in writeToParcel, in the same order; the non-null assertions
     * throw if a stored string or list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!
    )

    /**
     * The order here must match the constructor above, and services is written as a string list so
     * createStringArrayList can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(unitId)
        parcel.writeStringList(services)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListItemDetail> {
        override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListItemDetail(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListItemDetail?> = arrayOfNulls(size)
    }
}
