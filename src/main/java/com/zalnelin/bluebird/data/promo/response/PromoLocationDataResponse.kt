/*
 * Describes a promo's location constraints: a list of pickup areas and a list of destination
 * areas, each entry a PromoLocationDetailResponse, plus an integer rules value kept as received.
 * The Parcel layout is the pickup count and entries, then the destination count and entries, then
 * rules. The private constructor must mirror that sequence exactly.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The emptyList() defaults apply only when the Kotlin constructor is called without those
 * arguments.
 */
class PromoLocationDataResponse(
        @SerializedName("pickup_area_list") val pickupAreaList: List<PromoLocationDetailResponse> = emptyList(),
        @SerializedName("destination_area_list") val destinationAreaList: List<PromoLocationDetailResponse> = emptyList(),
        @SerializedName("rules") val rules: Int
): Parcelable {

    companion object CREATOR: Parcelable.Creator<PromoLocationDataResponse> {
        override fun createFromParcel(parcel: Parcel): PromoLocationDataResponse {
            return PromoLocationDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoLocationDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each list is read as a count n followed by n detail entries. With a count of 0 the loop is
     * skipped and the result is an empty ArrayList.
     */
    private constructor(parcel: Parcel): this(
            pickupAreaList = arrayListOf<PromoLocationDetailResponse>().apply {
                val size: Int = parcel.readInt()
                for (i: Int in 0 until size) {
                    this.add(PromoLocationDetailResponse.createFromParcel(parcel))
                }
            },
            destinationAreaList = arrayListOf<PromoLocationDetailResponse>().apply {
                val size: Int = parcel.readInt()
                for (i: Int in 0 until size) {
                    this.add(PromoLocationDetailResponse.createFromParcel(parcel))
                }
            },
            rules = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            pickupAreaList.also { list ->
                it.writeInt(list.size)
                list.forEach { pickup ->
                    pickup.writeToParcel(it, flags)
                }
            }
            destinationAreaList.also { list ->
                it.writeInt(list.size)
                list.forEach { destination ->
                    destination.writeToParcel(it, flags)
                }
            }
            it.writeInt(rules)
        }
    }
}
