package com.belnolin.my.sdk.foundation.data.common.repository

import com.belnolin.my.sdk.foundation.data.common.datasource.memory.TranslateMemoryDataSource
import com.belnolin.my.sdk.foundation.data.common.datasource.remote.MaintenanceRemoteDataSource
import com.belnolin.my.sdk.foundation.data.common.datasource.remote.mapper.asMFDConfigApp
import com.belnolin.my.sdk.foundation.data.common.datasource.resources.TranslationResourceDataSource
import com.belnolin.my.sdk.foundation.data.common.datasource.resources.mapper.asMFDTranslate
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDConfigApp
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation
import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository

internal class CommonEntityRepository(
    val authRepository: AuthRepository,
    val translateMemoryDataSource: TranslateMemoryDataSource,
    val translationResourceDataSource: TranslationResourceDataSource,
    val maintenanceRemoteDataSource: MaintenanceRemoteDataSource
) : CommonRepository {
    /**
     * This function retrieves translation data from a memory data source.
     * It returns a list of TranslationEntity objects from memory if available, otherwise an empty list.
     */
    override suspend fun getTranslateFromMemory(): List<MFDTranslation> =
        translateMemoryDataSource.memory ?: emptyList() //return from memory


    /**
     * Replaces the whole cached list. An empty list reads back the same as no list at all.
     */
    override suspend fun setTranslateFromMemory(list: List<MFDTranslation>) {
        translateMemoryDataSource.memory = list
    }

    /**
     * This function retrieves translation data from a resource data source.
     * It returns a list of MFDTranslation objects mapped from the resource entries, or an empty list if none could be read.
     */
    override suspend fun getTranslateFromResource(module: MFDModuleInfo, language: MFDLanguage): List<MFDTranslation> =
        translationResourceDataSource.getResource(module, language.id).map {
            // Every entry is tagged with the same module id, so entries from different modules
            // stay distinguishable.
            it.asMFDTranslate(module)
        }

    override suspend fun getConfigApp(): MFDFlow<MFDConfigApp> {
        // The token and the remote config are fetched again on every call. Nothing is cached here.
        val response = maintenanceRemoteDataSource.getMaintenanceMode(authRepository.getToken())
        // Order of checks: success, then server error, then network error. Any other state falls
        // back to the default network error message.
        return if (response.isSuccess()) {
            val data = response.takeData().data
            // A successful response without data is reported as an error carrying the default
            // network error message, never as success with empty config.
            if (data != null) {
                MFDFlow.success(data.asMFDConfigApp())
            } else {
                MFDFlow.error(response.defaultNetworkError().takeMessage())
            }
        } else if (response.isServerError()) {
            MFDFlow.error(response.takeServerError().message)
        } else if (response.isNetworkError()) {
            MFDFlow.error(response.takeNetworkError().takeMessage())
        } else {
            MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
    }
}
