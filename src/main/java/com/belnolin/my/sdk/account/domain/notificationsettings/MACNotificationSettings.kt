/*
 * Holds notification settings grouped by category, read from JSON through kotlinx.serialization
 * using snake_case keys and passed between Android components as Parcelables. Each category
 * carries a list of items. Writing a category writes its scalar fields, then the item count, then
 * each item inline, and reading follows exactly the same order. An item's active, disabled and
 * type fields are mutable, so they can be changed in place.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MACNotificationSettings(
    @SerialName("category_id")
    val categoryId: Long,
    @SerialName("category_title")
    val categoryTitle: String,
    @SerialName("category_description")
    val categoryDescription: String,
    @SerialName("notification")
    val notifications: List<MACNotificationSettingItem>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACNotificationSettings> = Creator()
    }

    class Creator : Parcelable.Creator<MACNotificationSettings> {
        /**
         * Reads must follow the order used by writeToParcel, or later values shift. The non-null
         * asserts hold because writeToParcel only writes non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): MACNotificationSettings {
            val categoryId = parcel.readLong()
            val categoryTitle = parcel.readString()!!
            val categoryDescription = parcel.readString()!!
            val notificationCount = parcel.readInt()
            // The count read just before this line sizes the list, and exactly that many item
            // records follow in the parcel.
            val notifications = ArrayList<MACNotificationSettingItem>(notificationCount)
            for (i in 0 until notificationCount) {
                // Items are read straight from the same parcel with no class marker, matching the
                // inline writes in writeToParcel.
                notifications.add(MACNotificationSettingItem.CREATOR.createFromParcel(parcel))
            }

            return MACNotificationSettings(
                categoryId,
                categoryTitle,
                categoryDescription,
                notifications
            )
        }

        override fun newArray(size: Int): Array<MACNotificationSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeString(categoryTitle)
        dest.writeString(categoryDescription)
        // This count prefix lets the reader know where the item list ends. For example, 2 means
        // two item records follow.
        dest.writeInt(notifications.size)
        for (item in notifications) {
            // Each item is written inline in this parcel rather than as a separate Parcelable, so
            // no class name is recorded for it.
            item.writeToParcel(dest, flags)
        }
    }

    @Serializable
    data class MACNotificationSettingItem(
        val id: Long,
        val icon: String,
        val title: String,
        @SerialName("is_visible")
        val isVisible: Boolean,
        @SerialName("is_active")
        var isActive: Boolean,
        @SerialName("is_disabled")
        var isDisabled: Boolean,
        @SerialName("is_need_permission")
        val isNeedPermission: Boolean,
        @SerialName("notification_type")
        var type: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MACNotificationSettingItem> = Creator()
        }

        class Creator : Parcelable.Creator<MACNotificationSettingItem> {
            override fun createFromParcel(parcel: Parcel): MACNotificationSettingItem {
                val id = parcel.readLong()
                val icon = parcel.readString()!!
                val title = parcel.readString()!!
                // Any nonzero int reads as true, which matches the 1 or 0 written for each flag in
                // writeToParcel.
                val isVisible = parcel.readInt() != 0
                val isActive = parcel.readInt() != 0
                val isDisabled = parcel.readInt() != 0
                val isNeedPermission = parcel.readInt() != 0
                val type = parcel.readString()!!

                return MACNotificationSettingItem(
                    id,
                    icon,
                    title,
                    isVisible,
                    isActive,
                    isDisabled,
                    isNeedPermission,
                    type
                )
            }

            override fun newArray(size: Int): Array<MACNotificationSettingItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The field order here must stay in step with createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(icon)
            dest.writeString(title)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isActive) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
            dest.writeInt(if (isNeedPermission) 1 else 0)
            dest.writeString(type)
        }
    }
}
