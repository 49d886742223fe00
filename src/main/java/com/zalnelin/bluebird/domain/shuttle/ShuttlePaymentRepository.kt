package com.zalnelin.bluebird.domain.shuttle

interface ShuttlePaymentRepository {
    /**
     * The result is untyped, so callers must cast it to whatever the implementation returns.
     */
    suspend fun getPaymentMethods(shuttleId: String?, pax: Int?, date: String?): Any?
}
