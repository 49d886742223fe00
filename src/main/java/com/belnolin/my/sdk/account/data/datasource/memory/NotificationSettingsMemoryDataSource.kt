/*
 * A process-wide singleton that holds the latest list of notification settings categories in
 * memory.
 */
package com.belnolin.my.sdk.account.data.datasource.memory

import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

internal object NotificationSettingsMemoryDataSource: BaseMemoryDataSource<List<MACNotificationSettings>>()
