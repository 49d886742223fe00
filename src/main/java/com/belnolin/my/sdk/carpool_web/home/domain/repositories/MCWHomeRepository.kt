package com.belnolin.my.sdk.carpool_web.home.domain.repositories

import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig

interface MCWHomeRepository {
    /**
     * Callers get the config, or a failed Result they must check for.
     */
    suspend fun getWebViewConfig(payload: String): Result<MCWWebViewConfig>
}
