/*
 * Carries the inquiry bottom sheet's launch options: a travel type (default DEPARTURE) and
 * optional reorder and reschedule targets, each holding an order id. The same classes are
 * kotlinx-serializable under snake_case keys and Parcelable by hand. Each nested type writes and
 * reads only its own long. The outer class writes presence flags and delegates to the nested
 * types, so the write order and the read order must stay identical.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTInquiryBottomSheetParam(

    @SerialName("travel_type")
    val travelType: MSTTravelType = MSTTravelType.DEPARTURE,
    val reorder: Reorder? = null,
    val reschedule: Reschedule? = null,

    ) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. It throws if the travel type string is
     * null or names no MSTTravelType constant.
     */
    private constructor(parcel: Parcel) : this(
        travelType = MSTTravelType.valueOf(parcel.readString()!!),
        reorder = if (parcel.readInt() == 0) null else Reorder(parcel),
        reschedule = if (parcel.readInt() == 0) null else Reschedule(parcel),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by enum name so that valueOf in the parcel constructor can map it back to the
        // constant.
        dest.writeString(travelType.name)
        // A flag of 0 means absent and 1 means present. For example, Reorder(42) with no
        // reschedule writes the name, then 1 and 42L, then 0.
        if (reorder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reorder.writeToParcel(dest, flags)
        }

        if (reschedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reschedule.writeToParcel(dest, flags)
        }

    }

    //region object declaration
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTInquiryBottomSheetParam> =
            object : Parcelable.Creator<MSTInquiryBottomSheetParam> {

                override fun createFromParcel(parcel: Parcel): MSTInquiryBottomSheetParam =
                    MSTInquiryBottomSheetParam(parcel)

                override fun newArray(size: Int): Array<MSTInquiryBottomSheetParam?> =
                    arrayOfNulls(size)

            }

    }
    //endregion

    @Serializable
    data class Reorder(
        @SerialName("order_id")
        val orderId: Long,
    ) : Parcelable {

        /**
         * Internal so the outer constructor can call it once the presence flag has been read. It
         * consumes exactly one long.
         */
        internal constructor(parcel: Parcel) : this(
            orderId = parcel.readLong(),
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(orderId)
        }

        //region object declaration
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reorder> = object : Parcelable.Creator<Reorder> {

                override fun createFromParcel(parcel: Parcel): Reorder = Reorder(parcel)

                override fun newArray(size: Int): Array<Reorder?> = arrayOfNulls(size)

            }

        }
        //endregion
    }

    @Serializable
    data class Reschedule(
        @SerialName("order_id")
        val orderId: Long,
    ) : Parcelable {

        /**
         * Mirrors Reorder. It must read only the single long that writeToParcel below writes.
         */
        internal constructor(parcel: Parcel) : this(
            orderId = parcel.readLong(),
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(orderId)
        }


        //region object declaration
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reschedule> = object : Parcelable.Creator<Reschedule> {

                override fun createFromParcel(parcel: Parcel): Reschedule = Reschedule(parcel)

                override fun newArray(size: Int): Array<Reschedule?> = arrayOfNulls(size)

            }
        }
        //endregion

    }


}
