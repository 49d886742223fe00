package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase

class CheckDataNotificationSettingsUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository
) : MACBaseUseCase() {

    /**
     * Returns true and stores newItems when they differ from the stored list. Returns false and
     * leaves memory untouched when they are equal.
     */
    operator fun invoke(newItems: List<MACNotificationSettings>): Boolean {
        val listMemory = notificationSettingsRepository.getItemFromMemory()

        // checking if previous object lists is equal to the new one. If it's different, we should do things
        return if (!areListsEqual(listMemory, newItems)) {
            notificationSettingsRepository.updateItemMemory(newItems)
            true
        } else {
            false
        }
    }

    /**
     * Compares element by element with equals, so order matters. An empty list on either side
     * always counts as different, so two empty lists make invoke return true.
     */
    private fun areListsEqual(
        list1: List<MACNotificationSettings>,
        list2: List<MACNotificationSettings>
    ): Boolean {
        // if one of them is empty, they are not equal
        if (list1.isEmpty() || list2.isEmpty()) return false

        // when both lists reference the same list
        if (list1 === list2) return true

        val sizeList1 = list1.size
        val sizeList2 = list2.size

        // if size is different, they are not equal
        if (sizeList1 != sizeList2) return false

        // checking if all elements in each position is equal
        for (i in 0 until sizeList1) {
            if (list1[i] != list2[i]) {
                return false
            }
        }

        return true
    }

}
