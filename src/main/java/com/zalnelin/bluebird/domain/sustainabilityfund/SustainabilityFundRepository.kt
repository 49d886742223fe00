package com.zalnelin.bluebird.domain.sustainabilityfund

interface SustainabilityFundRepository {
    val subscribeSustainabilityFund: Boolean
    /**
     * Returns Any?, so callers get no typed result from the update.
     */
    suspend fun updateSubscribeSustainabilityFun(subscribe: Boolean): Any?
}
