/*
 * Holds one notification setting, made up of an id, a type string, an on/off status and whether a
 * permission is required. It converts to JSON, where isPermissionRequired maps to the
 * is_permission_required key, and to an Android Parcel. The parcel layout is a long, a string and
 * two ints, and the writer and the Creator must keep this order.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MACNotificationSettingsItemData(
    public val id: Long,
    public val type: String,
    public val status: Boolean,
    @SerialName("is_permission_required")
    public val isPermissionRequired: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(type)
            // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
            writeInt(if (status) 1 else 0)
            writeInt(if (isPermissionRequired) 1 else 0)
        }
    }

    public class Creator : Parcelable.Creator<MACNotificationSettingsItemData> {
        override fun createFromParcel(parcel: Parcel): MACNotificationSettingsItemData =
            MACNotificationSettingsItemData(
                id = parcel.readLong(),
                type = parcel.readString()!!,
                status = parcel.readInt() != 0,
                isPermissionRequired = parcel.readInt() != 0,
            )

        /**
         * This returns an array of the requested size in which every element is null.
         */
        override fun newArray(size: Int): Array<MACNotificationSettingsItemData?> =
            arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MACNotificationSettingsItemData> = Creator()
    }
}
