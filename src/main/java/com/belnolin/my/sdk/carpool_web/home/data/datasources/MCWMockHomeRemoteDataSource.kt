/*
 * Fake data source that ignores the token, suspends for about one second and then always succeeds
 * with a fixed URL.
 */
package com.belnolin.my.sdk.carpool_web.home.data.datasources

import com.belnolin.my.sdk.carpool_web.home.data.dto.MCWWebViewConfigResponseDto
import kotlinx.coroutines.delay

internal class MCWMockHomeRemoteDataSource : MCWHomeRemoteDataSource {
    override suspend fun getWebViewConfig(token: String): Result<MCWWebViewConfigResponseDto> {
        // Suspends for 1000 ms without blocking the thread, so callers still see a loading period.
        delay(1000)
        return Result.success(
            MCWWebViewConfigResponseDto(
                data = MCWWebViewConfigResponseDto.Data(
                    url = "https://staging-corporate.example"
                )
            )
        )
    }
}
