/*
 * Carries a paged order response whose JSON keys map through SerialName and which also crosses
 * Android Parcels through hand-written writeToParcel and CREATOR pairs. Because a Parcel holds no
 * field names, each createFromParcel must read values in exactly the order its writeToParcel wrote
 * them. Nullable values are preceded by a 1/0 presence flag, and the outer entity writes its
 * metadata inline before the order list.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class LegacyOrderResponseEntity(
    val metadata: LegacyMetadataEntity,
    val records: List<LegacyOrderEntity?>?,
) : Parcelable {
    @Serializable
    data class LegacyMetadataEntity(
        @SerialName("count_data")
        val countData: Int?,

        @SerialName("has_outstanding")
        val hasOutstanding: Boolean,

        @SerialName("next_cursor")
        val cursorResponse: String?,

        @SerialName("total_data")
        val totalData: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null Int is written as a single 0; a present one is written as 1 followed by the
            // value, so countData = 5 writes 1, 5.
            if (countData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(countData)
            }
            dest.writeInt(if (hasOutstanding) 1 else 0)
            // writeString accepts null and readString returns it, so the cursor needs no separate
            // presence flag.
            dest.writeString(cursorResponse)
            if (totalData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(totalData)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LegacyMetadataEntity> {
                override fun createFromParcel(parcel: Parcel): LegacyMetadataEntity {
                    // Named arguments are evaluated top to bottom here, which keeps the reads in
                    // the same order as writeToParcel.
                    return LegacyMetadataEntity(
                        countData = if (parcel.readInt() != 0) parcel.readInt() else null,
                        hasOutstanding = parcel.readInt() != 0,
                        cursorResponse = parcel.readString(),
                        totalData = if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(size: Int): Array<LegacyMetadataEntity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Metadata is non-null and written with no flag, so createFromParcel calls
        // LegacyMetadataEntity.CREATOR directly.
        metadata.writeToParcel(dest, flags)
        if (records == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as a flag, the size, then a flag per element, so [a, null]
            // writes 1, 2, 1, a's fields, 0.
            dest.writeInt(records.size)
            for (item in records) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyOrderResponseEntity> {
            override fun createFromParcel(parcel: Parcel): LegacyOrderResponseEntity {
                return LegacyOrderResponseEntity(
                    metadata = LegacyMetadataEntity.CREATOR.createFromParcel(parcel),
                    records = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<LegacyOrderEntity?>(size)
                        for (i in 0 until size) {
                            // LegacyOrderEntity must consume exactly what its writeToParcel
                            // produced, or every later element is misread.
                            val item = if (parcel.readInt() != 0) LegacyOrderEntity.CREATOR.createFromParcel(parcel) else null
                            list.add(item)
                        }
                        list
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<LegacyOrderResponseEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
