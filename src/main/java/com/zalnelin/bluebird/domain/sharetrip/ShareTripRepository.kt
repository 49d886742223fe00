package com.zalnelin.bluebird.domain.sharetrip

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

interface ShareTripRepository {
    /**
     * A null result is allowed, so callers must handle the no-trip case.
     */
    suspend fun getShareTrip(productEnum: ProductEnum?, tripId: String?) : SharedTrip?
}
