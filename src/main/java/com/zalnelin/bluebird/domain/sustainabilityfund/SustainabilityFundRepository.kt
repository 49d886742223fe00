package com.zalnelin.bluebird.domain.sustainabilityfund

interface SustainabilityFundRepository {
    val subscribeSustainabilityFund: Boolean
    /**
     * Returns the stored state after the update, or null.
     */
    suspend fun updateSubscribeSustainabilityFun(subscribe: Boolean): Boolean?
}
