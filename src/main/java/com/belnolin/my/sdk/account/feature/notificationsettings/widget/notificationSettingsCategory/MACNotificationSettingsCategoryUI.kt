/*
 * Holds a notification settings category (title, description, divider and a list of item widgets)
 * as a view model that can be serialized with kotlinx.serialization and passed through Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must mirror each other field by field,
 * because a Parcel stores no field names.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MACNotificationSettingsCategoryUI(
    val title: MFDTextUI,
    val description: MFDTextUI,
    val divider: MFDViewUI,
    val items: List<MACNotificationSettingsItemWidget>,
) : MFDViewUI() {
    /** Parcelable **/

    override fun describeContents() = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back. Title, description and
     * items are written without a class tag, so the reader must already know their concrete types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        // writeParcelable records the divider's class name, so any MFDViewUI subclass can be
        // rebuilt.
        dest.writeParcelable(divider, flags)
        // The count comes first so the reader knows how many item records follow. For example,
        // three items write 3 and then three item records.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACNotificationSettingsCategoryUI> =
            object : Parcelable.Creator<MACNotificationSettingsCategoryUI> {
                override fun createFromParcel(parcel: Parcel): MACNotificationSettingsCategoryUI {
                    val title = MFDTextUI.CREATOR.createFromParcel(parcel)
                    val description = MFDTextUI.CREATOR.createFromParcel(parcel)
                    // This class loader resolves the divider class name that writeParcelable
                    // stored.
                    val divider = parcel.readParcelable<MFDViewUI>(MACNotificationSettingsCategoryUI::class.java.classLoader)!!
                    val itemSize = parcel.readInt()
                    // The list is presized to the stored count. A count of 0 reads back an empty
                    // list.
                    val items = ArrayList<MACNotificationSettingsItemWidget>(itemSize).apply {
                        repeat(itemSize) {
                            add(MACNotificationSettingsItemWidget.CREATOR.createFromParcel(parcel))
                        }
                    }

                    return MACNotificationSettingsCategoryUI(title, description, divider, items)
                }

                override fun newArray(size: Int) = arrayOfNulls<MACNotificationSettingsCategoryUI>(size)
            }
    }
}
