/*
 * Holds a user's contact details, a travel direction and optional reorder or reschedule order ids,
 * and supports both kotlinx.serialization (JSON keys travel_type and order_id) and Android Parcel
 * passing. Parcel support is hand-written: writeToParcel writes fields in a fixed order and the
 * matching Creator reads them back in exactly that order, so both sides must be changed together.
 * Reorder and Reschedule each parcel a single Long, and the outer class embeds each of them after
 * an int presence flag.
 */
package com.belnolin.my.sdk.shuttle.feature.home.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomePageParam(
    val username: String,
    val phone: String,
    val email: String,
    val gender: String,

    @SerialName("travel_type")
    val travelType: MSTTravelType = MSTTravelType.DEPARTURE,
    val reorder: Reorder? = null,
    var reschedule: Reschedule? = null,
) : Parcelable {
    @Serializable
    data class Reschedule(
        @SerialName("order_id")
        val orderId: Long
    ) : Parcelable {
        /**
         * Writes only orderId; Creator.createFromParcel reads it back with readLong.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(this.orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Reschedule> {
            override fun createFromParcel(parcel: Parcel): Reschedule {
                return Reschedule(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Reschedule?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reschedule> = Creator()
        }
    }

    @Serializable
    data class Reorder(
        @SerialName("order_id")
        val orderId: Long
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(this.orderId)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Reorder> {
            override fun createFromParcel(parcel: Parcel): Reorder {
                return Reorder(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Reorder?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reorder> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeString(gender)
        // Stored by enum name; createFromParcel uses valueOf, which throws
        // IllegalArgumentException for a name that is not an MSTTravelType constant.
        dest.writeString(this.travelType.name)
        val reorder = this.reorder
        // A flag of 0 means null; 1 means a Reorder follows, so Reorder(42) writes int 1 then long
        // 42.
        if (reorder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reorder.writeToParcel(dest, flags)
        }

        // Copied to a local because reschedule is a var, and Kotlin cannot smart-cast a mutable
        // property after the null check.
        val reschedule = this.reschedule
        if (reschedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reschedule.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<HomePageParam> {
        override fun createFromParcel(parcel: Parcel): HomePageParam {
            // Reads must follow the write order exactly; readString()!! throws if a null string is
            // read.
            return HomePageParam(
                username = parcel.readString()!!,
                phone = parcel.readString()!!,
                email = parcel.readString()!!,
                gender = parcel.readString()!!,
                travelType = MSTTravelType.valueOf(parcel.readString()!!),
                reorder = if (parcel.readInt() == 0) {
                    // Flag 0 matches the null branch in writeToParcel; any other value reads an
                    // embedded Reorder.
                    null
                } else {
                    Reorder.CREATOR.createFromParcel(parcel)
                },
                reschedule = if (parcel.readInt() == 0) {
                    null
                } else {
                    Reschedule.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<HomePageParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePageParam> = Creator()
    }
}
