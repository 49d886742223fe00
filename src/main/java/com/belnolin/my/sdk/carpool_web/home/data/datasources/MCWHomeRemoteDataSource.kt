/*
 * Contract for fetching the web view configuration with a token, wrapped in a Result.
 */
package com.belnolin.my.sdk.carpool_web.home.data.datasources

import com.belnolin.my.sdk.carpool_web.home.data.dto.MCWWebViewConfigResponseDto

interface MCWHomeRemoteDataSource {
    suspend fun getWebViewConfig(token: String): Result<MCWWebViewConfigResponseDto>
}
