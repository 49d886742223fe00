/*
 * Contract for fetching share-trip data for a product and order, returning a NetworkResponse that
 * holds either a ShareTrip or a GenericErrorResponse.
 */
package com.zalnelin.bluebird.domain.sharetrip

import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface ShareTripRepository {
    suspend fun getShareTrip(productEnum: ProductEnum, orderId: String): NetworkResponse<ShareTrip, GenericErrorResponse>
}
