/*
 * Carries one active ride benefit: its id, type, the services it applies to, a code and a unit id.
 * It can be written to and read back from an Android Parcel.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideActiveBenefitDetail(
    val id: String,
    val type: String,
    val services: List<String> = emptyList(),
    val code: String,
    val unitId: String,
) : MPRWidgetData {
    override fun describeContents() = 0
    /**
     * Fields are written in declaration order, and createFromParcel below must read them in
     * exactly this order or values end up in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeStringList(services)
        dest.writeString(code)
        dest.writeString(unitId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideActiveBenefitDetail> = object : Parcelable.Creator<MPRRideActiveBenefitDetail> {
            // Each !! holds for parcels made by writeToParcel because no field is nullable, and a
            // null in the stream throws NullPointerException. An empty services list comes back as
            // an empty ArrayList.
            override fun createFromParcel(parcel: Parcel) = MPRRideActiveBenefitDetail(
                id = parcel.readString()!!,
                type = parcel.readString()!!,
                services = parcel.createStringArrayList()!!,
                code = parcel.readString()!!,
                unitId = parcel.readString()!!,
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRideActiveBenefitDetail>(size)
        }
    }
}
