/*
 * Fetches the settings once, turns a successful list into category widgets, and pairs them with a
 * flag saying whether the list differs from the stored copy. The check also replaces the stored
 * list when it differs, so each call can change repository state. A failed fetch becomes an
 * MFDFlow error carrying the server message.
 */
package com.belnolin.my.sdk.account.domain.notificationsettings.usecase

import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.account.feature.notificationsettings.widget.notificationSettingsCategory.MACNotificationSettingsCategoryWidget
import com.belnolin.my.sdk.account.utils.component.MACBaseUseCase
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

class GetNotificationSettingsUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository,
    private val checkDataNotificationSettingsUseCase: CheckDataNotificationSettingsUseCase,
    private val transformGetNotificationSettingsUseCase: TransformGetNotificationSettingsUseCase
) : MACBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<Pair<Boolean, List<MACNotificationSettingsCategoryWidget>>> {

        val notificationSettings = notificationSettingsRepository.getNotificationSettings()
        // The initial true reaches the result only if the flow is neither success nor error.
        var showSnackbar = true

        return notificationSettings.let { mfdFlow ->

            val allErrors = mutableListOf<String>()
            val action = mutableListOf<MACNotificationSettingsCategoryWidget>()

            if (mfdFlow.isSuccess) {

                // True when either list is empty or any position differs, e.g. stored [a, b] and
                // fetched [a, c] gives true.
                showSnackbar = checkDataNotificationSettingsUseCase(mfdFlow.data)

                mfdFlow.data.let {
                    action.addAll(transformGetNotificationSettingsUseCase(it))
                }
            } else if (mfdFlow.isError) {
                allErrors.add((mfdFlow.error as MFDServerError).message)
            }

            // A flow that is neither success nor error leaves allErrors empty and still yields
            // success with an empty widget list.
            if (allErrors.isEmpty()) {
                MFDFlow.success(showSnackbar to action)
            } else {
                MFDFlow.error((mfdFlow.error as MFDServerError).message)
            }
        }
    }
}
