/*
 * Holds cancellation reason lists for each order stage, each stage mapping a language code to its
 * reasons. Gson fills it from the JSON keys in the annotations, and it travels between Android
 * components as a Parcelable. getReasons picks a stage map from an order state and a list from a
 * language, while writeToParcel and CREATOR walk the seven fields in the same fixed order.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum

/**
 * Each field maps a language code such as "en" or "id" to reason strings; null means the stage was
 * absent from the JSON, which getReasons treats as having no reasons.
 */
data class CancelReasons(
        @SerializedName("booking_created")
        var orderCreated: Map<String, List<String>>? = null,

        @SerializedName("finding_taxi")
        var findingTaxi: Map<String, List<String>>? = null,

        @SerializedName("on_the_way")
        var onTheWay: Map<String, List<String>>? = null,

        @SerializedName("on_trip")
        var onTrip: Map<String, List<String>>? = null,

        @SerializedName("booking_init")
        var orderInit: Map<String, List<String>>? = null,

        @SerializedName("driver_assigned")
        var driverAssigned: Map<String, List<String>>? = null,

        @SerializedName("stand_by")
        var standBy: Map<String, List<String>>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReasons> = object : Parcelable.Creator<CancelReasons> {
            override fun createFromParcel(parcel: Parcel): CancelReasons {
                // Reads the layout writeToParcel produces: a presence int where 0 means null, then
                // an entry count, then each key followed by its string list. A null key or list
                // comes back as an empty string or empty list, and LinkedHashMap keeps entries in
                // write order.
                val orderCreated = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                // Fields must be read in exactly the order written, orderCreated through standBy;
                // moving any line shifts every later read onto the wrong data.
                val findingTaxi = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                val onTheWay = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                val onTrip = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                val orderInit = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                val driverAssigned = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                val standBy = if (parcel.readInt() == 0) null else LinkedHashMap<String, List<String>>().apply { repeat(parcel.readInt()) { this[parcel.readString().orEmpty()] = parcel.createStringArrayList().orEmpty() } }
                // Arguments bind by position to the constructor, matching the order the fields
                // were read.
                return CancelReasons(orderCreated, findingTaxi, onTheWay, onTrip, orderInit, driverAssigned, standBy)
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<CancelReasons?> {
                return arrayOfNulls(size)
            }
        }

        private const val DEFAULT_LANGUAGE = "id"
        private const val ENGLISH_LANGUAGE = "en"
    }

    fun getReasons(orderStatus: OrderStateEnum, language: String): List<String> {
        var language = language
        // Any language other than "en" falls back to "id", so "fr" or an unknown code reads the
        // "id" entries.
        language = if (language == ENGLISH_LANGUAGE) ENGLISH_LANGUAGE else DEFAULT_LANGUAGE
        var reasons: List<String>? = null
        when (orderStatus) {
            OrderStateEnum.INITIAL_STATE -> reasons = orderInit?.get(language)
            OrderStateEnum.LOOKING_FOR_DRIVER -> reasons = orderCreated?.get(language)
            OrderStateEnum.EN_ROUTE -> reasons = onTheWay?.get(language)
            // DRIVER_ARRIVED and TRACKING share the on_trip reasons.
            OrderStateEnum.DRIVER_ARRIVED -> reasons = onTrip?.get(language)
            OrderStateEnum.TRACKING -> reasons = onTrip?.get(language)
            OrderStateEnum.ASSIGNED -> reasons = driverAssigned?.get(language)
            OrderStateEnum.STANDBY -> reasons = standBy?.get(language)
            // ORDER_FAILED reads finding_taxi, and any state not listed here falls back to
            // booking_created, the same map LOOKING_FOR_DRIVER uses.
            OrderStateEnum.ORDER_FAILED -> reasons = findingTaxi?.get(language)
            else -> reasons = orderCreated?.get(language)
        }
        // A missing stage map or a missing language entry yields an empty list rather than null.
        return reasons ?: emptyList()
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field writes 0 when null, otherwise 1 followed by its size and key/list pairs; the
        // order of these blocks is what createFromParcel reads back.
        if (orderCreated == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // An empty map writes a size of 0 and no pairs, which reads back as an empty map, not
            // null.
            orderCreated?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (findingTaxi == null) dest.writeInt(0) else {
            dest.writeInt(1)
            findingTaxi?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (onTheWay == null) dest.writeInt(0) else {
            dest.writeInt(1)
            onTheWay?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (onTrip == null) dest.writeInt(0) else {
            dest.writeInt(1)
            onTrip?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (orderInit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            orderInit?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (driverAssigned == null) dest.writeInt(0) else {
            dest.writeInt(1)
            driverAssigned?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
        if (standBy == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // standBy is written last, matching its place as the last read in createFromParcel.
            standBy?.let { dest.writeInt(it.size); for ((k, v) in it) { dest.writeString(k); dest.writeStringList(v) } }
        }
    }
}
