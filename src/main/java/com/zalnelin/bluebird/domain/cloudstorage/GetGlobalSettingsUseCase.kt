/*
 * Fetches global settings, stores them in GlobalSettingsCache on success and returns them, or
 * returns null on any error response.
 */
package com.zalnelin.bluebird.domain.cloudstorage

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cachestorage.GlobalSettingsCache
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings

class GetGlobalSettingsUseCase(
    private val cloudStorageRepository: CloudStorageRepository
) {
    suspend operator fun invoke(): GlobalSettings? {
        return when (val response = cloudStorageRepository.getGlobalSettings()) {
            is NetworkResponse.Success -> response.body.data?.also {
                // Only a non-null payload is cached, so a success without data returns null and
                // leaves the cache untouched.
                GlobalSettingsCache.set(it)
            }
            else -> null
        }
    }
}
