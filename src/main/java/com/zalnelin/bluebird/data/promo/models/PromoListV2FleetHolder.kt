/*
 * Carries two optional ServiceTypeBundle lists and an optional hashing string through an Android
 * Parcel by hand. writeToParcel and the Parcel constructor must agree on order: the flag and list
 * for allFleetList, then for fleetListParam, then the string.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import kotlinx.parcelize.parcelableCreator

data class PromoListV2FleetHolder(
    val allFleetList: List<ServiceTypeBundle>? = null,
    val fleetListParam: List<ServiceTypeBundle>? = null,
    val hashing: String? = null
) : Parcelable {

    // Each list is preceded by a presence flag, then its size and items
    constructor(source: Parcel) : this(
        source.readInt().takeIf { it != 0 }?.run {
            // A zero flag yields null here, so a list written as null comes back as null rather
            // than empty.
            ArrayList<ServiceTypeBundle>().apply {
                // parcelableCreator looks up ServiceTypeBundle's creator and reads one bundle per
                // counted item.
                repeat(source.readInt()) { add(parcelableCreator<ServiceTypeBundle>().createFromParcel(source)) }
            }
        },
        source.readInt().takeIf { it != 0 }?.run {
            ArrayList<ServiceTypeBundle>().apply {
                repeat(source.readInt()) { add(parcelableCreator<ServiceTypeBundle>().createFromParcel(source)) }
            }
        },
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null list writes just 0, while an empty list writes 1 and then size 0, so the reader
        // can tell null from empty.
        if (allFleetList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The val property smart-casts after the null check, so no safe call is needed.
            writeInt(allFleetList.size)
            allFleetList.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (fleetListParam == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fleetListParam.size)
            fleetListParam.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // writeString accepts null, and readString in the constructor returns it as null.
        writeString(hashing)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoListV2FleetHolder> = object : Parcelable.Creator<PromoListV2FleetHolder> {
            override fun createFromParcel(source: Parcel): PromoListV2FleetHolder = PromoListV2FleetHolder(source)
            override fun newArray(size: Int): Array<PromoListV2FleetHolder?> = arrayOfNulls(size)
        }
    }
}
