/*
 * Fetches and updates notification settings over the network and keeps a separately managed
 * in-memory copy. Each remote call first asks the auth repository for a token, passes it to the
 * remote data source, and folds the response into an MFDFlow success or error. Fetching does not
 * write to memory; callers store results with updateItemMemory and read them back with
 * getItemFromMemory. The memory source is a singleton object, so its contents are shared by every
 * instance of this repository.
 */
package com.belnolin.my.sdk.account.data.repository

import com.belnolin.my.sdk.account.data.common.NotificationCategoryEntity
import com.belnolin.my.sdk.account.data.common.NotificationUpdateRequestEntity
import com.belnolin.my.sdk.account.data.common.NotificationUpdateResponseEntity
import com.belnolin.my.sdk.account.data.datasource.NotificationRemoteDataSource
import com.belnolin.my.sdk.account.data.datasource.memory.NotificationSettingsMemoryDataSource
import com.belnolin.my.sdk.account.data.datasource.remote.mapper.asMACNotificationSettings
import com.belnolin.my.sdk.account.domain.notificationsettings.MACNotificationSettings
import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError

internal class NotificationEntityRepository (
    private val authRepository: AuthRepository,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
    private val notificationSettingsMemoryDataSource: NotificationSettingsMemoryDataSource
) : NotificationSettingsRepository {

    /**
     * Response checks run in order, success first, and the first match decides the result; a
     * success without data is still reported as an error carrying the default network error
     * message.
     */
    override suspend fun getNotificationSettings(): MFDFlow<List<MACNotificationSettings>> {
        val token = authRepository.getToken()
        val response = notificationRemoteDataSource.getNotificationSettings(token)
        return when {
            response.isSuccess() -> {
                val entity = response
                    .takeData()
                    .data
                when {
                    entity != null -> {
                        val result = entity.asMACNotificationSettings()
                        MFDFlow.success(result)
                    }
                    else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
                }
            }

            // Server errors use their own mapping, while network and fallback errors keep only a
            // message and leave the first two MFDServerError arguments blank.
            response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
            response.isNetworkError() -> MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
            else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
    }

    /**
     * Sends one setting change and, on success, returns only the message text from the response
     * body, not the updated settings.
     */
    override suspend fun updateNotificationSetting(id: String, type: String, isEnabled: Boolean): MFDFlow<String> {
        val token = authRepository.getToken()
        val requestEntity = NotificationUpdateRequestEntity(id, type, isEnabled)
        val response = notificationRemoteDataSource.updateNotificationSetting(token, requestEntity)

        return when {
            response.isSuccess() -> {
                val entity = response.takeData().data
                if (entity != null) {
                    MFDFlow.success(entity.message) // Extract and return only the message from the API response
                } else {
                    MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
                }
            }
            response.isServerError() -> MFDFlow.error(response.takeServerError().asMFDServerError())
            response.isNetworkError() -> MFDFlow.error(MFDServerError("", "", response.takeNetworkError().takeMessage()))
            else -> MFDFlow.error(MFDServerError("", "", response.defaultNetworkError().takeMessage()))
        }
    }

    override fun getItemFromMemory(): List<MACNotificationSettings> {
        // A null memory becomes an empty list, so to callers nothing stored and an empty stored
        // list look the same.
        return notificationSettingsMemoryDataSource.memory ?: emptyList()
    }

    override fun updateItemMemory(
        items: List<MACNotificationSettings>
    ) {
        // Replaces the whole stored list rather than merging it with the previous one.
        notificationSettingsMemoryDataSource.memory = items
    }

    override fun deleteMemory() {
        notificationSettingsMemoryDataSource.clearMemory()
    }
}
