/*
 * Forwards sustainability fund reads and updates to the repository, returning the update's
 * nullable stored-state result unchanged.
 */
package com.zalnelin.bluebird.domain.sustainabilityfund

class SustainabilityFundUseCase(private val api: SustainabilityFundRepository) {

    suspend fun updateSubscribeSustainabilityFund(subscribe: Boolean) =
        api.updateSubscribeSustainabilityFun(subscribe)

    fun getSubscribeSustainabilityFund(): Boolean = api.subscribeSustainabilityFund

}
