/*
 * Declares the settings source the use cases rely on: a suspending fetch and update, each wrapped
 * in MFDFlow, and a synchronous stored list that callers read, replace and clear.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.repository

import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

interface NotificationSettingsRepository {

    suspend fun getNotificationSettings(): MFDFlow<List<MACNotificationSettings>>

    fun getItemFromMemory(): List<MACNotificationSettings>
    fun updateItemMemory(items: List<MACNotificationSettings>)
    fun deleteMemory()

    suspend fun updateNotificationSetting(
        email: String,
        sms: String,
        push: Boolean
    ): MFDFlow<String>

}
