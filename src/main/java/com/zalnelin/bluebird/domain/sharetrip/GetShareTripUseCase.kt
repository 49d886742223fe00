package com.zalnelin.bluebird.domain.sharetrip

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class GetShareTripUseCase(private val shareTripRepository: ShareTripRepository){
    /**
     * Both arguments pass through unchanged, nulls included; the repository decides how to handle
     * them.
     */
    suspend operator fun invoke(productEnum: ProductEnum?, tripId: String?) = shareTripRepository.getShareTrip(productEnum, tripId)
}
