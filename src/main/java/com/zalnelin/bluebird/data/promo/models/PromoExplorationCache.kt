/*
 * Holds a cached promo exploration record that Gson maps through the serialized names and that
 * Android can pass by hand through a Parcel. The fields go in as a timestamp, an optional selected
 * filter and three lists. The Parcel constructor and writeToParcel must handle fields in the same
 * order: a long, a presence flag plus the filter, then three counted lists. Changing one side
 * without the other corrupts every field read after the change. The nested Filter follows the same
 * pattern, and each CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.response.PromoFilterResponse

data class PromoExplorationCache(
        @SerializedName("last_update")
        var lastUpdate: Long = 0L,

        @SerializedName("selected_filter")
        var selectedFilter: Filter? = null,

        @SerializedName("filter_items")
        val filterItems: MutableList<PromoFilterResponse> = arrayListOf(),

        @SerializedName("promo_for_you")
        val promosForYou: MutableList<PromoV2> = arrayListOf(),

        @SerializedName("promo_voucher")
        val promoVouchers: MutableList<PromoV2> = arrayListOf()
) : Parcelable {

    // Lists are read as a count followed by each item, matching writeToParcel
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readInt().takeIf { it != 0 }?.run { Filter.CREATOR.createFromParcel(source) },
            ArrayList<PromoFilterResponse>().apply {
                // Filter items are read first because writeToParcel writes filterItems before the
                // two PromoV2 lists.
                repeat(source.readInt()) { add(PromoFilterResponse.CREATOR.createFromParcel(source)) }
            },
            ArrayList<PromoV2>().apply {
                // The second PromoV2 list fills promosForYou and the third fills promoVouchers;
                // both hold the same item type, so swapping the order would silently swap the
                // lists.
                repeat(source.readInt()) { add(PromoV2.CREATOR.createFromParcel(source)) }
            },
            ArrayList<PromoV2>().apply {
                repeat(source.readInt()) { add(PromoV2.CREATOR.createFromParcel(source)) }
            }
    )

    /**
     * Returns 0 because no field here carries special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(lastUpdate)
        // A null filter is written as flag 0 alone; the constructor treats any nonzero flag as
        // present and then parses a Filter.
        if (selectedFilter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // selectedFilter is a var, so Kotlin cannot smart-cast it after the null check, hence
            // the safe call.
            selectedFilter?.writeToParcel(dest, flags)
        }
        // For example, two filter items write 2 and then each item's own fields, and the reader
        // calls createFromParcel twice.
        writeInt(filterItems.size)
        filterItems.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(promosForYou.size)
        promosForYou.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(promoVouchers.size)
        promoVouchers.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    data class Filter(
            @SerializedName("promo_ids")
            val ids: String,
            @SerializedName("language")
            val language: String,
            @SerializedName("weekend_title")
            val weekendTitle: String,
            @SerializedName("weekday_title")
            val weekdayTitle: String,
            @SerializedName("filter")
            val filter: MutableList<FilterData> = arrayListOf()
    ) : Parcelable {

        /**
         * Each readString()!! throws a NullPointerException if a null string is read;
         * writeToParcel only writes these non-null properties, so a matching write reads back
         * cleanly.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                ArrayList<FilterData>().apply {
                    repeat(source.readInt()) { add(FilterData.CREATOR.createFromParcel(source)) }
                }
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(ids)
            writeString(language)
            writeString(weekendTitle)
            writeString(weekdayTitle)
            writeInt(filter.size)
            filter.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
                override fun createFromParcel(source: Parcel): Filter = Filter(source)
                override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoExplorationCache> = object : Parcelable.Creator<PromoExplorationCache> {
            override fun createFromParcel(source: Parcel): PromoExplorationCache = PromoExplorationCache(source)
            override fun newArray(size: Int): Array<PromoExplorationCache?> = arrayOfNulls(size)
        }
    }

}
