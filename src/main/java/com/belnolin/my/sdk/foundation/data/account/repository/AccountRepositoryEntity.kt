/*
 * Fetches a profile from the remote source, maps it to the domain account, and stores each mapped
 * success in the memory source. Server, network and other failures become MFDFlow errors carrying
 * a message string. The memory read returns whatever account is currently held, with no network
 * call.
 */
package com.belnolin.my.sdk.foundation.data.account.repository

import com.belnolin.my.sdk.foundation.data.account.datasource.memory.AccountMemoryDataSource
import com.belnolin.my.sdk.foundation.data.account.datasource.remote.AccountRemoteDataSource
import com.belnolin.my.sdk.foundation.data.account.datasource.remote.mapper.asMFDAccount
import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.domain.account.repository.AccountRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow

internal class AccountRepositoryEntity(
    private val accountRemoteDataSource: AccountRemoteDataSource,
    private val accountMemoryDataSource: AccountMemoryDataSource
): AccountRepository {
    /**
     * Reads whatever account the memory source holds, which getAccountFromServer sets on each
     * mapped success.
     */
    override suspend fun getAccountFromMemory(): MFDAccount? = accountMemoryDataSource.memory

    override suspend fun getAccountFromServer(id: String): MFDFlow<MFDAccount> {
        val result = accountRemoteDataSource.getProfile(id)
        return when {
            result.isSuccess() -> {
                // A success with no data is reported with the default network error message.
                when (val account = result.takeData()?.asMFDAccount()) {
                    null -> MFDFlow.error(result.defaultNetworkError().takeMessage())
                    else -> {
                        // Memory is written only on this path, so failures leave any earlier
                        // account in place.
                        accountMemoryDataSource.memory = account
                        MFDFlow.success(account)
                    }
                }
            }
            result.isServerError() -> {
                MFDFlow.error(result.takeServerError().message)
            }
            result.isNetworkError() -> {
                // A throwable without a message yields an empty error string.
                MFDFlow.error(result.takeNetworkError().throwable.message ?: "")
            }
            else -> MFDFlow.error(result.defaultNetworkError().takeMessage())
        }
    }
}
