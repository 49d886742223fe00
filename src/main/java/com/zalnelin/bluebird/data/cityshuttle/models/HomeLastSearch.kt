/*
 * Holds one last-search entry for the home screen. It is filled from JSON through the Gson field
 * names and passed between Android components as a Parcelable. Helper members turn the raw fields
 * into a Date and a service enum. The Parcel constructor and writeToParcel must read and write the
 * same seven fields in the same order.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.constant.type.CityShuttleServiceEnum
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date

data class HomeLastSearch(
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("service_type")
        val serviceType: String?,
        @SerializedName("departure_address")
        val departureAddress: String?,
        @SerializedName("return_address")
        val returnAddress: String?,
        @SerializedName("return_at")
        val returnAt: Long? = null,
        @SerializedName("seat")
        val seat: Int?,
        @SerializedName("fleet_icon")
        val fleetIcon: String?) : Parcelable {

    /**
     * Builds a new Date on each read. returnAt is taken as seconds and scaled by 1000 into the
     * milliseconds Date uses, so 90 becomes 90000. A null returnAt, or one that orZero maps to 0,
     * gives null.
     */
    val returnDate: Date?
        get() {
            returnAt?.let {
                if (it.orZero() != 0L) {
                    val c = Date()
                    c.time = it.orZero() * 1000
                    return c
                }
                return null
            } ?: return null
        }

    fun takeOrderId() = orderId.orZero()

    /**
     * Picks the first CityShuttleServiceEnum whose id equals serviceType. A null serviceType, or
     * an id with no matching entry, falls back to UNKNOWN.
     */
    fun takeService(): CityShuttleServiceEnum {
        serviceType?.let { stp ->
            CityShuttleServiceEnum.values().firstOrNull { it.id == stp }?.let {
                return it
            }
        }

        return CityShuttleServiceEnum.UNKNOWN
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. For orderId, returnAt and seat,
     * a leading 0 flag means null; otherwise the value follows.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderId)
        }
        parcel.writeString(serviceType)
        parcel.writeString(departureAddress)
        parcel.writeString(returnAddress)
        if (returnAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(returnAt)
        }
        if (seat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seat)
        }
        parcel.writeString(fleetIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HomeLastSearch> {
        override fun createFromParcel(parcel: Parcel): HomeLastSearch {
            return HomeLastSearch(parcel)
        }

        override fun newArray(size: Int): Array<HomeLastSearch?> {
            return arrayOfNulls(size)
        }
    }
}
