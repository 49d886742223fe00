/*
 * Performs remote sign-in and keeps the auth token in a memory store with a cache store behind it.
 * Sign-in results reach the caller only through the three callbacks. getToken reads memory first
 * and fills it from the cache on a miss. setToken writes both stores, and clearToken writes an
 * empty token to both.
 */
package com.belnolin.my.sdk.foundation.data.auth.repository

import com.belnolin.my.sdk.foundation.data.account.datasource.remote.mapper.asMFDAccount
import com.belnolin.my.sdk.foundation.data.auth.datasource.cache.TokenCacheDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.memory.TokenMemoryDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.remote.AuthRemoteDataSource
import com.belnolin.my.sdk.foundation.data.auth.datasource.remote.signIn.SignInRequest
import com.belnolin.my.sdk.foundation.data.common.NetworkErrorEntity
import com.belnolin.my.sdk.foundation.data.common.ServerErrorEntity
import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

internal class AuthEntityRepository(
    private val authRemoteDataSource: AuthRemoteDataSource,
    private val authMemoryDataSource: TokenMemoryDataSource,
    private val authCacheDataSource: TokenCacheDataSource
) : AuthRepository {

    /**
     * A null memory value comes back as "", so callers test for emptiness rather than null.
     */
    fun getTokenFromMemory(): String = authMemoryDataSource.memory ?: ""

    fun setTokenToMemory(token: String?) { authMemoryDataSource.memory = token }

    suspend fun signIn(
        channelId: String,
        request: SignInRequest,
        onSuccess: (MFDAccount?) -> Unit,
        onServerError: (ServerErrorEntity?) -> Unit,
        onNetworkError: (NetworkErrorEntity?) -> Unit
    ) {
        val response = authRemoteDataSource.signIn(channelId, request)
        // If none of the three checks match, no callback is invoked.
        when {
            response.isSuccess() -> {
                val dataEntity = response.success
                val mapping = dataEntity?.data?.asMFDAccount()
                // A success with missing data, or data that maps to null, goes to onNetworkError
                // with the default error instead of onSuccess.
                mapping?.also {
                    onSuccess(it)
                } ?: onNetworkError(response.defaultNetworkError())
            }
            response.isServerError() -> onServerError(response.takeServerError())
            response.isNetworkError() -> onNetworkError(response.takeNetworkError())
        }
    }

    override fun getToken(): String {
        var token = getTokenFromMemory()
        if (token.isNotEmpty()) {
            return token
        }
        // On a memory miss, the cached value is copied into memory so later calls skip the cache.
        setTokenToMemory(authCacheDataSource.getCache(String))
        // Reading back through getTokenFromMemory turns a null cache result into "".
        token = getTokenFromMemory()
        return token
    }

    override fun setToken(token: String) {
        setTokenToMemory(token)
        authCacheDataSource.setCache(token)
    }

    /**
     * An empty token counts as a miss in getToken, so each later call rereads the cache until a
     * non-empty token is set.
     */
    override fun clearToken() = setToken("")
}
