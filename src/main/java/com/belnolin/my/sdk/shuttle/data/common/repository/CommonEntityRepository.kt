/*
 * Loads shared reference data (app config, calendar dates, bank list and terms list) from a remote
 * source using the current auth token, maps each response to domain types, and wraps the outcome
 * in an MFDFlow success or error. Config and bank list are kept in memory after their first
 * successful load, so later calls skip the network. Every remote result is checked in the same
 * order: success, then server error, then network error, else a default network error message.
 * Calling clearConfig drops the cached config so the next getConfig fetches it again.
 */
package com.belnolin.my.sdk.shuttle.data.common.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.data.common.datasource.memory.BankMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.common.datasource.memory.ConfigMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.CommonRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper.asMSTCalendars
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper.toMSTBankList
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper.toMSTConfig
import com.belnolin.my.sdk.shuttle.data.common.datasource.remote.mapper.toMSTTncList
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTTnc
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository

class CommonEntityRepository(
    private val authRepository: AuthRepository,
    private val commonRemoteDataSource: CommonRemoteDataSource,
    private val bankMemoryDataSource: BankMemoryDataSource,
) : CommonRepository {

    /**
     * Asks the auth repository on every read, so each request uses whatever token is current at
     * call time.
     */
    val authToken: String
        get() = authRepository.getToken()

    override suspend fun getConfig(): MFDFlow<MSTConfig> {
        // Served from the in-memory cache when already loaded
        val configMemoryData = ConfigMemoryDataSource.memory
        // Null means not loaded yet; once set, the cached config is returned without touching the
        // token or the network.
        if (configMemoryData != null) {
            return MFDFlow.success(configMemoryData)
        }
        val result = commonRemoteDataSource.getConfig(authRepository.getToken())
        // Branches are tested top to bottom and the first match wins, so a result that is somehow
        // both success and error is treated as success.
        return when {
            result.isSuccess() -> {
                val data = result.takeData().data
                // A successful response with no payload is reported as an error using the default
                // network error message, and nothing is cached.
                if (data != null) {
                    val config = data.toMSTConfig()
                    // Stored before returning so every later getConfig call is served from memory
                    // until clearConfig runs.
                    ConfigMemoryDataSource.memory = config
                    MFDFlow.success(config)
                } else {
                    MFDFlow.error(result.defaultNetworkError().takeMessage())
                }
            }
            result.isServerError() -> {
                MFDFlow.error(result.takeServerError().message)
            }
            result.isNetworkError() -> {
                MFDFlow.error(result.takeNetworkError().takeMessage())
            }
            else -> {
                MFDFlow.error(result.defaultNetworkError().takeMessage())
            }
        }
    }

    /**
     * Only the config cache is cleared; the bank list cache stays as it is.
     */
    override suspend fun clearConfig() {
        ConfigMemoryDataSource.clearMemory()
    }

    override suspend fun getCalendars(): MFDFlow<List<MSTCalendarDate>> {
        val result = commonRemoteDataSource.getCalendar(authToken)
        return when {
            result.isSuccess() -> {
                // The payload goes straight to the calendar mapper with no null branch, and the
                // result is not cached, so every call goes to the remote source.
                MFDFlow.success(result.takeData().data.asMSTCalendars())
            }
            result.isServerError() -> {
                MFDFlow.error(result.takeServerError().message)
            }
            result.isNetworkError() -> {
                MFDFlow.error(result.takeNetworkError().takeMessage())
            }
            else -> {
                MFDFlow.error(result.defaultNetworkError().takeMessage())
            }
        }
    }

    override suspend fun getBankList(): MFDFlow<List<MSTBank>> {
        // Served from the in-memory cache when it holds any banks
        val bankList = bankMemoryDataSource.memory ?: listOf()
        if (bankList.isNotEmpty()) {
            return MFDFlow.success(bankList)
        }
        val result = commonRemoteDataSource.getBankList(authRepository.getToken())
        return when {
            result.isSuccess() -> {
                val data = result.takeData().data
                if (data != null) {
                    val memData = data.toMSTBankList()
                    // Saved to the injected bank data source so later calls return this list
                    // without a network request.
                    bankMemoryDataSource.memory = memData
                    MFDFlow.success(memData)
                } else {
                    MFDFlow.error(result.defaultNetworkError().takeMessage())
                }
            }
            result.isServerError() -> {
                MFDFlow.error(result.takeServerError().message)
            }
            result.isNetworkError() -> {
                MFDFlow.error(result.takeNetworkError().takeMessage())
            }
            else -> {
                MFDFlow.error(result.defaultNetworkError().takeMessage())
            }
        }
    }

    override suspend fun getTncList(): MFDFlow<List<MSTTnc>> {
        // Terms are never cached; each call fetches them and passes the payload directly to the
        // list mapper.
        val result = commonRemoteDataSource.getTncList(authRepository.getToken())
        return when {
            result.isSuccess() -> {
                val data = result.takeData().data
                MFDFlow.success(data.toMSTTncList())
            }
            result.isServerError() -> {
                MFDFlow.error(result.takeServerError().message)
            }
            result.isNetworkError() -> {
                MFDFlow.error(result.takeNetworkError().takeMessage())
            }
            else -> {
                MFDFlow.error(result.defaultNetworkError().takeMessage())
            }
        }
    }
}
