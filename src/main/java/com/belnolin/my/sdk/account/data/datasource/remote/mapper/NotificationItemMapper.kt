/*
 * Maps notification item entities to domain setting items one for one, so the output list keeps
 * the input's length and order.
 */
package com.belnolin.my.sdk.account.data.datasource.remote.mapper

import com.belnolin.my.sdk.account.data.common.NotificationItemEntity
import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * Every nullable field is filled through orZero, orEmpty or orFalse, so a missing flag such as
 * isNeedPermission ends up as whatever orFalse returns instead of null.
 */
internal fun NotificationItemEntity.asMACNotificationSettingItem(): MACNotificationSettings.MACNotificationSettingItem {
    return MACNotificationSettings.MACNotificationSettingItem(
        id = id.orZero(),
        icon = icon.orEmpty(),
        title = title.orEmpty(),
        isVisible = isVisible.orFalse(),
        isActive = isActive.orFalse(),
        isDisabled = isDisabled.orFalse(),
        type = type.orEmpty(),
        isNeedPermission = isNeedPermission.orFalse()
    )
}

internal fun List<NotificationItemEntity>.asMACNotificationSettingItems(): List<MACNotificationSettings.MACNotificationSettingItem> {
    return map { it.asMACNotificationSettingItem() }
}
