package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MSTOrderDetail constructor(private val summary: MSTOrderSummary) : Parcelable {

    @Serializable
    data class MSTOrderSummary(
        @SerialName("ticket_price")
        val ticketPrice: Double,
        @SerialName("total_passenger")
        val totalPassenger: Int,
        @SerialName("total_price")
        val totalPrice: Double,
        @SerialName("total_ticket_price")
        val totalTicketPrice: Double
    ) : Parcelable {
        override fun describeContents(): Int { return 0 }

        /**
         * Fields are written in a fixed order that createFromParcel reads back positionally;
         * reordering or adding a field here without the same change there shifts every later
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(ticketPrice)
            dest.writeInt(totalPassenger)
            dest.writeDouble(totalPrice)
            dest.writeDouble(totalTicketPrice)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderSummary> = Creator()
        }

        class Creator : Parcelable.Creator<MSTOrderSummary> {
            override fun createFromParcel(parcel: Parcel): MSTOrderSummary {
                return MSTOrderSummary(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<MSTOrderSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    data class MSTOrderTrip(
        val city: String,
        val shelter: MSTOrderTripShelter,
        val time: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(city)
            // The shelter is flattened inline between city and time, so the reader must call the
            // shelter's CREATOR at exactly this position.
            shelter.writeToParcel(dest, flags)
            dest.writeString(time)
        }

        override fun describeContents(): Int { return 0 }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderTrip> = Creator()
        }

        class Creator : Parcelable.Creator<MSTOrderTrip> {
            /**
             * The non-null assertions hold because city and time are non-null when written.
             */
            override fun createFromParcel(parcel: Parcel): MSTOrderTrip {
                return MSTOrderTrip(
                    parcel.readString()!!,
                    MSTOrderTripShelter.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTOrderTrip?> {
                return arrayOfNulls(size)
            }
        }
    }
}
