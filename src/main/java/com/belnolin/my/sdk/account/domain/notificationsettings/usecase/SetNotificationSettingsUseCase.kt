/*
 * Sends one channel change to the repository, then reloads every setting through
 * GetNotificationSettingsUseCase and returns the rebuilt category widgets. A failed update is
 * reported through onError but does not stop the reload.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsItem.MACNotificationSettingsItemData
import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

class SetNotificationSettingsUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase
) : MACBaseUseCase() {

    suspend operator fun invoke(
        data: MACNotificationSettingsItemData,
        channel: String,
        onError: (String) -> Unit
    ): List<MACNotificationSettingsCategoryWidget> {
        // Sends data.type, channel and the negated current status, so status true sends false.
        return notificationSettingsRepository.updateNotificationSetting(data.type, channel, !data.status)
            .let { mfdFlow ->

                if (mfdFlow.isError) {
                    onError((mfdFlow.error as MFDServerError).message)
                }

                // This return leaves invoke itself, so the reloaded list is the result whether or
                // not the update failed.
                return getNotification()
            }
    }

    /**
     * Returns an empty list when the reload fails, so callers cannot tell a failed reload from
     * having no settings.
     */
    private suspend fun getNotification(): List<MACNotificationSettingsCategoryWidget> {

        return getNotificationSettingsUseCase().let { mfdFlow ->

            if (mfdFlow.isSuccess) {

                return@let mfdFlow.data.second
            }

            emptyList()
        }

    }
}
