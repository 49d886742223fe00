/*
 * Describes a protocol notice that arrives as JSON under Gson's SerializedName keys and is passed
 * between Android components as a Parcelable. The outer object writes its availability flag. When
 * content exists, it hands the same parcel to the nested type, which appends its title and string
 * list. Reading must consume the fields in exactly that order, or every later value shifts. Each
 * class has a CREATOR companion that the framework uses to rebuild instances and to allocate
 * arrays.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ShieldCovidProtocol(
    @SerializedName("available")
    val available: Boolean = false,

    @SerializedName("content")
    val content: DataShieldCovidProtocol?
) : Parcelable {

    // Content is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else DataShieldCovidProtocol.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, and the reader
        // treats any nonzero int as true.
        parcel.writeInt(if (available) 1 else 0)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields follow the flag directly, with no length prefix, so the reader
            // relies on the nested CREATOR consuming exactly the title and then the list.
            content.writeToParcel(parcel, flags)
        }
    }

    data class DataShieldCovidProtocol(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("list")
        var list: ArrayList<String>? = arrayListOf()
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // A null list is written with a null marker, which createStringArrayList reads back as
            // null, so null and empty lists stay distinct.
            parcel.writeStringList(list)
        }

        companion object CREATOR : Parcelable.Creator<DataShieldCovidProtocol> {
            override fun createFromParcel(parcel: Parcel): DataShieldCovidProtocol {
                return DataShieldCovidProtocol(parcel)
            }

            override fun newArray(size: Int): Array<DataShieldCovidProtocol?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<ShieldCovidProtocol> {
        override fun createFromParcel(parcel: Parcel): ShieldCovidProtocol {
            return ShieldCovidProtocol(parcel)
        }

        override fun newArray(size: Int): Array<ShieldCovidProtocol?> {
            return arrayOfNulls(size)
        }
    }
}
