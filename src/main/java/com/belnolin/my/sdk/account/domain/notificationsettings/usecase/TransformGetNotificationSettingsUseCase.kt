/*
 * Turns a list of notification-settings categories into category widgets, one per input and in the
 * same order, each pairing a data part that holds only the category id with a UI part. invoke
 * walks the categories and passes each one's position to assignUI. assignUI builds one item widget
 * per notification, then the category's title, description and bottom divider. Items in the first
 * category (index 0) hide their toggles and show a permission status instead, while every other
 * category shows toggles. getNotificationSettingsItemWidget packs the prepared pieces and the
 * item's fields into an item widget.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryData
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryUI
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemData
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemUI
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemWidget
import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationProvider
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDAnimationUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleUI
import com.belnolin.my.sdk.foundation.utils.multiplatform.isPermissionNotificationGranted

class TransformGetNotificationSettingsUseCase: MACBaseUseCase() {
    suspend operator fun invoke(
        categories: List<MACNotificationSettings>
    ): List<MACNotificationSettingsCategoryWidget> {
        val result = mutableListOf<MACNotificationSettingsCategoryWidget>()

        // With a single category, index 0 is both first and last, so it gets status rows and no
        // bottom divider. An empty input returns an empty list.
        categories.forEachIndexed { index, categoryData ->
            val ui = assignUI(
                category = categoryData,
                isFirst = index == 0,
                isLast = index == categories.size - 1
            )
            val data = assignData(
                id = categoryData.categoryId
            )
            result.add(MACNotificationSettingsCategoryWidget(data, ui))
        }

        return result
    }

    /**
     * The category data keeps only the id; titles and descriptions live in the UI part built by
     * assignUI.
     */
    fun assignData(
        id: Long
    ) = MACNotificationSettingsCategoryData(
        id = id
    )

    suspend fun assignUI(
        category: MACNotificationSettings,
        isFirst: Boolean,
        isLast: Boolean
    ): MACNotificationSettingsCategoryUI {
        val items = mutableListOf<MACNotificationSettingsItemWidget>()
        category.notifications.forEachIndexed { index, item ->
            val toggle = MFDToggleUI(item.isActive).apply {
                isEnable = !item.isDisabled
                isVisible = !isFirst
            }
            val title = MFDTextUI(
                text = item.title,
                color = MFDColor.GRAY_SUBTITLE.color()
            )
            val icon = MFDImageUI(
                type = MFDImageType.REMOTE,
                src = item.icon
            )
            // Every item gets a loading animation that starts hidden.
            val loadingAnimation = a(
                "animation_loading_circle",
                MFDAnimationProvider.LOTTIE_JSON
            ).apply {
                isVisible = false
            }
            val divider = MFDViewUI().apply {
                backgroundColor = MFDColor.GRAY_LINE.color()
                // Hides the item divider only under the category's last notification. For example,
                // with three notifications, indexes 0 and 1 show a line and index 2 does not.
                isVisible = index != category.notifications.size - 1
            }
            // When notification permission is granted, the status reads the active title in gray;
            // otherwise it reads the inactive title in coral. The permission is queried again for
            // statusIcon and chevron below.
            val status = if (isPermissionNotificationGranted()){
                MFDTextUI(
                    text = t("notification_settings_item_status_active_title"),
                    color = MFDColor.GRAY.color()
                )
            } else {
                MFDTextUI(
                    text = t("notification_settings_item_status_inactive_title"),
                    color = MFDColor.CORAL.color()
                )
            }.apply {
                // The status text appears only in the first category, mirroring the toggle, which
                // is hidden there.
                isVisible = isFirst
            }
            // Warning icon and chevron only show on the first category while the permission is missing
            val statusIcon = i(
                "icon_info_warning"
            ).apply {
                isVisible = isFirst && !isPermissionNotificationGranted()
            }
            val chevron = i(
                "icon_chevron"
            ).apply {
                isVisible = isFirst && !isPermissionNotificationGranted()
            }
            items.add(
                getNotificationSettingsItemWidget(
                    id = item.id,
                    type = item.type,
                    isActive = item.isActive,
                    toggle = toggle,
                    title = title,
                    icon = icon,
                    loadingAnimation = loadingAnimation,
                    divider = divider,
                    status = status,
                    statusIcon = statusIcon,
                    chevron = chevron,
                    isNeedPermission = item.isNeedPermission
                )
            )
        }
        // Builds the category header: the title in the subtitle gray and the description in the
        // disabled gray, both taken straight from the category.
        val title = MFDTextUI(
            text = category.categoryTitle,
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val description = MFDTextUI(
            text = category.categoryDescription,
            color = MFDColor.GRAY_DISABLED.color()
        )
        // The category divider is soft blue and hidden for the last category, so no line follows
        // the final block.
        val divider =  MFDViewUI().apply {
            backgroundColor = MFDColor.BLUE_SOFT.color()
            isVisible = !isLast
        }
        return MACNotificationSettingsCategoryUI(
            title = title,
            description = description,
            divider = divider,
            items = items
        )
    }

    /**
     * Maps isActive to the data status and isNeedPermission to isPermissionRequired, keeps id and
     * type as given, and places the UI pieces into the item UI unchanged.
     */
    fun getNotificationSettingsItemWidget(
        id: Long,
        type: String,
        isActive: Boolean,
        toggle: MFDToggleUI,
        title: MFDTextUI,
        icon: MFDImageUI,
        loadingAnimation: MFDAnimationUI,
        divider: MFDViewUI,
        status: MFDTextUI,
        statusIcon: MFDImageUI,
        chevron: MFDImageUI,
        isNeedPermission: Boolean
    ) = MACNotificationSettingsItemWidget(
        data = MACNotificationSettingsItemData(
            id = id,
            type = type,
            status = isActive,
            isPermissionRequired = isNeedPermission
        ),
        ui = MACNotificationSettingsItemUI(
            icon = icon,
            title = title,
            toggle = toggle,
            loadingAnimation = loadingAnimation,
            status = status,
            statusIcon = statusIcon,
            chevron = chevron,
            divider = divider
        )
    )
}
