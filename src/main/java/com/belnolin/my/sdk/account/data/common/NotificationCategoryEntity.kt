/*
 * Models a notification category, decoded by kotlinx.serialization from snake_case keys, with a
 * hand-written Parcelable form. The id and the notification list each get an int presence flag
 * before their value. The strings rely on Parcel's own null handling. The nested Creator reads the
 * same sequence back, so the writer and the reader must change together.
 */
package com.belnolin.my.sdk.account.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

@Serializable
data class NotificationCategoryEntity(
    @SerialName("category_id")
    val categoryId: Long?,

    @SerialName("category_title")
    val categoryTitle: String?,

    @SerialName("category_description")
    val categoryDescription: String?,

    @SerialName("notification")
    val notifications: List<NotificationItemEntity>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks a null id, and a flag of 1 is followed by the long value.
        if(categoryId == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        }

        parcel.writeString(categoryTitle)

        parcel.writeString(categoryDescription)

        if(notifications == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)

            // A present list is written as flag, size, then items; two items give 1, 2, item one,
            // item two.
            parcel.writeInt(notifications.size)
            notifications.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<NotificationCategoryEntity> {
        override fun createFromParcel(source: Parcel): NotificationCategoryEntity {
            var categoryId: Long? = null
            var categoryTitle: String? = null
            var categoryDescription: String? = null
            var notifications: MutableList<NotificationItemEntity>? = null
            // Reads mirror writeToParcel's order exactly; any mismatch shifts every later read.
            if(source.readInt() != 0) {
                categoryId = source.readLong()
            }

            categoryTitle = source.readString()

            categoryDescription = source.readString()

            if(source.readInt() != 0) {
                val count = source.readInt()

                notifications = mutableListOf()
                for(i in 0 until count) {
                    // Each item is rebuilt through NotificationItemEntity's own creator and
                    // consumes exactly what its writeToParcel wrote.
                    notifications.add(
                        parcelableCreator<NotificationItemEntity>().createFromParcel(source)
                    )
                }
            }

            return NotificationCategoryEntity(
                categoryId = categoryId,
                categoryTitle = categoryTitle,
                categoryDescription = categoryDescription,
                notifications = notifications
            )
        }

        override fun newArray(size: Int): Array<NotificationCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
