/*
 * Passes a product and order id to the share-trip repository and returns its network response as
 * is.
 */
package com.zalnelin.bluebird.domain.sharetrip

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class GetShareTripUseCase(private val shareTripRepository: ShareTripRepository){
    suspend operator fun invoke(product: ProductEnum, orderId: String) = shareTripRepository.getShareTrip(product, orderId)
}
