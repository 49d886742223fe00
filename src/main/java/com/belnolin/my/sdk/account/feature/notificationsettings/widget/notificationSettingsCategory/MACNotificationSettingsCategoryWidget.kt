/*
 * Bundles a notification-settings category's data and its UI description into one widget that can
 * be serialized with kotlinx.serialization and also written to and read from an Android Parcel.
 * applyWidgetUI passes each part of the UI description to its own caller-supplied lambda, always
 * in the order self, title, description, divider, items. For Parcel round trips, writeToParcel
 * writes data and then ui, and Creator reads them back in that same order, so the two sides must
 * change together.
 */
package com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlinx.serialization.Serializable

@Serializable
public data class MACNotificationSettingsCategoryWidget(
    public val data: MACNotificationSettingsCategoryData,
    public val ui: MACNotificationSettingsCategoryUI,
) : MFDWidget() {

    @OptIn(ExperimentalContracts::class)
    public inline fun applyWidgetUI(
        selfUI: (ui: MFDViewUI) -> Unit,
        titleUI: (ui: MFDTextUI) -> Unit,
        descriptionUI: (ui: MFDTextUI) -> Unit,
        dividerUI: (ui: MFDViewUI) -> Unit,
        itemsUI: (ui: List<MACNotificationSettingsItemWidget>) -> Unit,
    ) {
        // The contract tells the compiler that each lambda runs exactly once inside this call, so
        // callers may assign vals or initialize local variables within them.
        contract {
            callsInPlace(selfUI, InvocationKind.EXACTLY_ONCE)
            callsInPlace(titleUI, InvocationKind.EXACTLY_ONCE)
            callsInPlace(descriptionUI, InvocationKind.EXACTLY_ONCE)
            callsInPlace(dividerUI, InvocationKind.EXACTLY_ONCE)
            callsInPlace(itemsUI, InvocationKind.EXACTLY_ONCE)
        }
        ui.run {
            // selfUI receives the whole ui object, seen as an MFDViewUI.
            selfUI(this)
            titleUI(title)
            descriptionUI(description)
            dividerUI(divider)
            itemsUI(items)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Data must be written first because createFromParcel reads the data fields before the ui
        // fields from the same parcel.
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    public class Creator : Parcelable.Creator<MACNotificationSettingsCategoryWidget> {
        /**
         * Each nested CREATOR consumes only its own fields and moves the shared parcel position
         * forward for the next one.
         */
        override fun createFromParcel(parcel: Parcel): MACNotificationSettingsCategoryWidget =
            MACNotificationSettingsCategoryWidget(
                data = MACNotificationSettingsCategoryData.CREATOR.createFromParcel(parcel),
                ui = MACNotificationSettingsCategoryUI.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MACNotificationSettingsCategoryWidget?> =
            arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MACNotificationSettingsCategoryWidget> = Creator()
    }
}
