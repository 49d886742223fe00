package com.belnolin.my.sdk.carpool_web.home.domain.repositories

interface MCWHomeRepository {
    /**
     * Callers get an untyped Result and must check for failure and cast the value themselves.
     */
    suspend fun getWebViewConfig(payload: String): Result<Any>
}
