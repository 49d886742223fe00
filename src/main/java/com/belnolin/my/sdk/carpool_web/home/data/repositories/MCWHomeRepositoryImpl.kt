/*
 * Gets the auth token and user info, sends the token to the remote source, and maps a successful
 * response into a domain config.
 */
package com.belnolin.my.sdk.carpool_web.home.data.repositories

import com.belnolin.my.sdk.carpool_web.home.data.datasources.MCWHomeRemoteDataSource
import com.belnolin.my.sdk.carpool_web.home.data.mappers.toDomain
import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.carpool_web.home.domain.repositories.MCWHomeRepository
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.auth.repository.UserInfoRepository

internal class MCWHomeRepositoryImpl(
    private val authRepository: AuthRepository,
    private val userInfoRepository: UserInfoRepository,
    private val dataSource: MCWHomeRemoteDataSource
) : MCWHomeRepository {

    override suspend fun getWebViewConfig(
        notificationPayload: String
    ): Result<MCWWebViewConfig> {
        // The same token authenticates the fetch and is copied into the resulting config.
        val token = authRepository.getToken()
        val userInfo = userInfoRepository.getUserInfo()

        // A failed fetch passes through unchanged, and an exception thrown while mapping becomes a
        // failed Result. Errors from getToken or getUserInfo sit outside mapCatching, so they
        // propagate as exceptions.
        return dataSource.getWebViewConfig(token).mapCatching { dto ->
            dto.toDomain(
                token = token,
                userInfo = userInfo,
                notificationPayload = notificationPayload
            ) ?: throw IllegalStateException("Mapping returned null")
        }
    }
}
