/*
 * Forwards one call to the repository's deleteMemory; it takes no input and returns nothing.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase

class DeleteDataMemoryUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository
) : MACBaseUseCase() {
    operator fun invoke(){
        // If the stored list reads back empty afterwards, the next check treats any fetched list
        // as changed.
        notificationSettingsRepository.deleteMemory()
    }
}
