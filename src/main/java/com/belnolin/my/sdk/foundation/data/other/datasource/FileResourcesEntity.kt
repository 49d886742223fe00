/*
 * Carries one file resource record decoded from JSON, with all four fields nullable. It implements
 * Parcelable by hand, so writeToParcel and Creator.createFromParcel must keep the same field
 * order.
 */
package com.belnolin.my.sdk.foundation.data.other.datasource

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class FileResourcesEntity(
    @SerialName("identifier")
    val identifier: String?,
    @SerialName("type")
    val type: String?,
    @SerialName("url")
    val url: String?,
    @SerialName("updated_at")
    val updatedAt: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written in constructor order, and reading them in any other order would swap
        // values.
        parcel.writeString(identifier)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<FileResourcesEntity> {
        override fun createFromParcel(parcel: Parcel): FileResourcesEntity {
            // Reads back the four strings in write order. Parcel.readString can return null, which
            // the nullable fields accept.
            return FileResourcesEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FileResourcesEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileResourcesEntity> = Creator()
    }
}
