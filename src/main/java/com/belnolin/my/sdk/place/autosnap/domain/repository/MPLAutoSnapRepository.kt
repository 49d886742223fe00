/*
 * Declares the suspending contract that turns an auto-snap request into place data wrapped in a
 * Result.
 */
package com.belnolin.my.sdk.place.autosnap.domain.repository

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.common.domain.model.MPLData

interface MPLAutoSnapRepository {
    suspend fun getAutoSnap(request: MPLAutoSnapRequest): Result<MPLData>
}
