/*
 * Holds a paged order response, made of metadata and a nullable list of nullable orders, that
 * kotlinx.serialization can decode and Android can pass as a Parcelable. Every nullable value in
 * the parcel is preceded by an int flag, 0 for null and 1 for present. The Parcel constructors
 * must read fields in exactly the order writeToParcel writes them, or every later field is
 * misread.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class OrderResponseEntity(
    var metadata: Metadata?,
    var records: List<OrderEntity?>?
) : Parcelable {

    /**
     * Metadata is read in the delegated call and records are read afterwards in the body, which
     * matches the order in which writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
        records = null
    ) {
        // The layout is a presence flag, then the size, then a flag and body for each item; for
        // example, a list [a, null] reads as 1, 2, 1, a's fields, 0.
        records = if (parcel.readInt() != 0) {
            val count = parcel.readInt()
            val recordList: MutableList<OrderEntity?> = mutableListOf()
            for (i in 0 until count) {
                recordList.add(if (parcel.readInt() == 0) null else parcelableCreator<OrderEntity>().createFromParcel(parcel))
            }
            recordList
        } else null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        metadata.let { meta ->
            if (meta == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                meta.writeToParcel(parcel, flags)
            }
        }

        records.let { recs ->
            if (recs == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size is written before the items so the reader knows how many per-item flags
                // to expect.
                parcel.writeInt(recs.size)
                for (record in recs) {
                    if (record == null) parcel.writeInt(0)
                    else {
                        parcel.writeInt(1)
                        record.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    @Serializable
    data class Metadata(
        @SerialName("count_data")
        var countData: Int? = null,
        @SerialName("has_outstanding")
        var hasOutstanding: Boolean? = null,
        @SerialName("next_cursor")
        var cursorResponse: String? = null,
        @SerialName("total_data")
        var totalData: Int? = null
    ) : Parcelable {

        /**
         * Arguments are evaluated left to right, which keeps the reads in write order; countData=5
         * with a null hasOutstanding reads as 1, 5, 0, and so on.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            countData.let { if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }}
            hasOutstanding.let { if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The Boolean is stored as 1 or 0 after its presence flag, and the constructor
                // turns any nonzero value back into true.
                parcel.writeInt(if (it) 1 else 0)
            }}
            // writeString records null itself, so the cursor needs no separate flag.
            parcel.writeString(cursorResponse)
            totalData.let { if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }}
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Metadata> {
                override fun createFromParcel(parcel: Parcel) = Metadata(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Metadata>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderResponseEntity> =
            object : Parcelable.Creator<OrderResponseEntity> {
                override fun createFromParcel(parcel: Parcel) = OrderResponseEntity(parcel)
                override fun newArray(size: Int): Array<OrderResponseEntity?> = arrayOfNulls(size)
            }
    }
}
