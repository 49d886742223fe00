/*
 * Forwards share-trip requests to ShareTripService, adding the current user's token from UserUtil
 * and turning the ProductEnum into its id for the product_type path segment.
 */
package com.zalnelin.bluebird.data.sharetrip

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip
import com.zalnelin.bluebird.domain.sharetrip.ShareTripRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class ShareTripRepositoryImpl(
    private val shareTripService: ShareTripService
): ShareTripRepository {
    override suspend fun getShareTrip(
        productEnum: ProductEnum,
        orderId: String
    ): NetworkResponse<ShareTrip, GenericErrorResponse> {
        // The token is read on each call, so every request uses whatever UserUtil returns at that
        // moment; a failure reaches the caller as a NetworkResponse value, not as a thrown HTTP
        // error.
        return shareTripService.getShareTrip(
            UserUtil.getToken(),
            productEnum.id,
            orderId
        )
    }
}
