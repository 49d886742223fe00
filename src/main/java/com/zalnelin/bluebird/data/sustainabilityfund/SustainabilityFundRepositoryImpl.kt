/*
 * Keeps the sustainability fund subscription flag in the shared SustainabilityFundState object.
 * Both the update method and the getter go through that object, so a read returns whatever the
 * latest update stored.
 */
package com.zalnelin.bluebird.data.sustainabilityfund

import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundRepository
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState

class SustainabilityFundRepositoryImpl(
    private val service: SustainabilityFundService
) : SustainabilityFundRepository {

    override suspend fun updateSubscribeSustainabilityFun(isSubscribe: Boolean): Boolean? {
        return SustainabilityFundState.updateState(isSubscribe)
    }

    /**
     * A computed getter that reads SustainabilityFundState.state on every access, so no value is
     * held in this class.
     */
    override val subscribeSustainabilityFund: Boolean
        get() = SustainabilityFundState.state
}
