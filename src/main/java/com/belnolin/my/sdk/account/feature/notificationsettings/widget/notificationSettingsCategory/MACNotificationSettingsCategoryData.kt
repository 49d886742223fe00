/*
 * Carries one Long id that can be serialized by kotlinx.serialization and passed through an
 * Android Parcel.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class MACNotificationSettingsCategoryData(val id : Long): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MACNotificationSettingsCategoryData> {
            override fun createFromParcel(parcel: Parcel): MACNotificationSettingsCategoryData {
                // Reads the single long that writeToParcel writes. Any new field must be written
                // and read here in the same order.
                return MACNotificationSettingsCategoryData(parcel.readLong())
            }
            override fun newArray(size: Int): Array<MACNotificationSettingsCategoryData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeLong(id) }
}
