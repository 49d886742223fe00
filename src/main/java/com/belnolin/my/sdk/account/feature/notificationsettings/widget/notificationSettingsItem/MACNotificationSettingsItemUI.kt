/*
 * Describes one notification-settings row (icon, title, toggle, loading animation, status text and
 * icon, chevron and divider) that can be serialized and passed through an Android Parcel. Two
 * fields are mapped to snake_case serial names. writeToParcel and CREATOR must handle the children
 * in the same order.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MACNotificationSettingsItemUI(
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val toggle: MFDToggleUI,
    @SerialName(value = "loading_animation") val loadingAnimation: MFDAnimationUI,
    val status: MFDTextUI,
    @SerialName(value = "icon_status") val statusIcon: MFDImageUI,
    val chevron: MFDImageUI,
    val divider: MFDViewUI,
) : MFDViewUI() {
    override fun describeContents(): Int = 0

    /**
     * The first seven children write their own contents with no class name, so the reader must
     * call each matching CREATOR in this exact order. The divider is declared only as MFDViewUI,
     * so writeParcelable also stores its concrete class name, letting the reader rebuild the right
     * subclass.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        toggle.writeToParcel(dest, flags)
        loadingAnimation.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
        statusIcon.writeToParcel(dest, flags)
        chevron.writeToParcel(dest, flags)
        dest.writeParcelable(divider, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MACNotificationSettingsItemUI> = object : Parcelable.Creator<MACNotificationSettingsItemUI> {
            override fun createFromParcel(parcel: Parcel): MACNotificationSettingsItemUI {
                // Argument order mirrors writeToParcel; any reordering on one side misreads every
                // later field.
                return MACNotificationSettingsItemUI(
                    MFDImageUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDToggleUI.CREATOR.createFromParcel(parcel),
                    MFDAnimationUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDImageUI.CREATOR.createFromParcel(parcel),
                    MFDImageUI.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable<MFDViewUI>(MACNotificationSettingsItemUI::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<MACNotificationSettingsItemUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
