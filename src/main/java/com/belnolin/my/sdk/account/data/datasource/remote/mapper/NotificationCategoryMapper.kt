/*
 * Converts notification category entities into domain settings, filling missing fields with
 * defaults and converting each category's nested items through the item mapper.
 */
package com.belnolin.my.sdk.account.data.datasource.remote.mapper

import com.belnolin.my.sdk.account.data.common.NotificationCategoryEntity
import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * A null notifications list becomes an empty list, so the result never holds a null item list.
 */
internal fun NotificationCategoryEntity.asMACNotificationSetting(): MACNotificationSettings {
    return MACNotificationSettings(
        categoryId = categoryId.orZero(),
        categoryTitle = categoryTitle.orEmpty(),
        categoryDescription = categoryDescription.orEmpty(),
        notifications = notifications.orEmpty().asMACNotificationSettingItems() // Map notifications
    )
}


internal fun List<NotificationCategoryEntity>.asMACNotificationSettings(): List<MACNotificationSettings> {
    return map { it.asMACNotificationSetting() }
}
