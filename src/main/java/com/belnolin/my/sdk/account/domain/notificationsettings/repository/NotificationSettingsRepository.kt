package com.belnolin.my.sdk.account.domain.notificationsettings.repository

import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemData
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

/**
 * Serves notification settings and keeps an in-memory copy of the last list, which the change
 * check compares against.
 */
internal interface NotificationSettingsRepository {

    suspend fun getNotificationSettings(): MFDFlow<List<MACNotificationSettingsItemData>>

    fun getItemFromMemory(): List<MACNotificationSettingsItemData>
    fun updateItemMemory(items: List<MACNotificationSettingsItemData>)
    fun deleteMemory()

    suspend fun updateNotificationSetting(
        email: String,
        sms: String,
        push: Boolean
    ): MFDFlow<Unit>

}
