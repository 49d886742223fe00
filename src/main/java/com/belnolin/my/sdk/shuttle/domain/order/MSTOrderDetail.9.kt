package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.Serializable

@Serializable
class MSTOrderDetail() : Parcelable {
    @Serializable
    data class MSTOrderTripShelter(
        val code: String,
        val name: String,
        val address: String,
        val map: String,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderTripShelter> = object : Parcelable.Creator<MSTOrderTripShelter> {
                // Reads back in the order writeToParcel writes: code, name, address, map. The !!
                // throws if a null string was written.
                override fun createFromParcel(parcel: Parcel): MSTOrderTripShelter {
                    return MSTOrderTripShelter(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTOrderTripShelter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel exactly, because a Parcel carries no field
         * names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(address)
            parcel.writeString(map)
        }
    }

    @Serializable
    data class MSTOrderVessel(
        val id: Int,
        val name: String,
        val icon: String,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MSTOrderVessel> = object : Parcelable.Creator<MSTOrderVessel> {
                override fun createFromParcel(parcel: Parcel): MSTOrderVessel {
                    return MSTOrderVessel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MSTOrderVessel?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as id, name, icon. The reader in CREATOR must keep this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(icon)
        }
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<MSTOrderDetail> {
        /**
         * Fields are read strictly in sequence, so the writer must use the same order. Booleans
         * come back from ints, where nonzero means true. An enum valueOf throws
         * IllegalArgumentException if the stored name is not a constant.
         */
        override fun createFromParcel(parcel: Parcel): MSTOrderDetail {
            return MSTOrderDetail(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                // A leading int flag tells whether the nested detail is present.
                if (parcel.readInt() == 0) null else MSTOrderDetail.createFromParcel(parcel),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else MSTOrderDetail.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                MSTOrderTrip.CREATOR.createFromParcel(parcel),
                MSTOrderTrip.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { feeCount ->
                    ArrayList<MSTOrderFees>(feeCount).apply {
                        // Each list is prefixed by its count. A count of 0 gives an empty list,
                        // and a negative count makes the ArrayList constructor throw.
                        repeat(feeCount) {
                            add(MSTOrderFees.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { passengerCount ->
                    ArrayList<MSTOrderPassenger>(passengerCount).apply {
                        repeat(passengerCount) {
                            add(MSTOrderPassenger.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                MSTOrderPayment.CREATOR.createFromParcel(parcel),
                MSTOrderRefundDetail.CREATOR.createFromParcel(parcel),
                MSTOrderState.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                MSTTravelType.valueOf(parcel.readString()!!),
                MSTOrderService.CREATOR.createFromParcel(parcel),
                MSTOrderVessel.CREATOR.createFromParcel(parcel),
                MSTOrderSummary.CREATOR.createFromParcel(parcel),
                MSTOrderAttachment.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                MSTOrderCustomer.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MSTOrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
