/*
 * Bundles a notification settings item's data with its UI description so the pair can be
 * serialized with kotlinx.serialization and passed through Android Parcels. Parceling writes the
 * data and then the UI, and the companion CREATOR reads them back in that same order.
 * applyWidgetUI hands each UI part to a caller-supplied callback.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI
import kotlinx.serialization.Serializable

@Serializable
data class MACNotificationSettingsItemWidget(
    val data: MACNotificationSettingsItemData,
    val ui: MACNotificationSettingsItemUI,
) : MFDWidget() {
    /**
     * Data is written before UI, and createFromParcel depends on this order. Swapping either side
     * would make a parcel decode its bytes into the wrong type.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged for this parcel.
     */
    public override fun describeContents(): Int = 0

    /**
     * Passes the widget's own UI and each of its parts' UI to the matching callback.
     */
    inline fun applyWidgetUI(
        crossinline selfUI: (MFDViewUI) -> Unit,
        crossinline iconUI: (MFDImageUI) -> Unit,
        crossinline titleUI: (MFDTextUI) -> Unit,
        crossinline toggleUI: (MFDToggleUI) -> Unit,
        crossinline loadingAnimationUI: (MFDAnimationUI) -> Unit,
        crossinline statusUI: (MFDTextUI) -> Unit,
        crossinline statusIconUI: (MFDImageUI) -> Unit,
        crossinline chevronUI: (MFDImageUI) -> Unit,
        crossinline dividerUI: (MFDViewUI) -> Unit,
    ) {
        // The whole UI object goes to selfUI as an MFDViewUI, and the callbacks then run one after
        // another in the order listed.
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        toggleUI(ui.toggle)
        loadingAnimationUI(ui.loadingAnimation)
        statusUI(ui.status)
        statusIconUI(ui.statusIcon)
        chevronUI(ui.chevron)
        dividerUI(ui.divider)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MACNotificationSettingsItemWidget> = object : Parcelable.Creator<MACNotificationSettingsItemWidget> {

            override fun createFromParcel(parcel: Parcel): MACNotificationSettingsItemWidget {
                // Reads data and then UI, matching the order used in writeToParcel.
                return MACNotificationSettingsItemWidget(
                    data = MACNotificationSettingsItemData.CREATOR.createFromParcel(parcel),
                    ui = MACNotificationSettingsItemUI.CREATOR.createFromParcel(parcel),
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<MACNotificationSettingsItemWidget?> = arrayOfNulls(size)
        }
    }
}
