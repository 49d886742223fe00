package com.belnolin.my.sdk.shuttle.domain.common.repository

/**
 * Every call returns Any?, so callers must cast or ignore results.
 */
interface CommonRepository {

    suspend fun getConfig(): Any?

    suspend fun clearConfig(): Any?

    suspend fun getCalendars(): Any?

    suspend fun getBankList(): Any?

    suspend fun getTncList(): Any?
}
