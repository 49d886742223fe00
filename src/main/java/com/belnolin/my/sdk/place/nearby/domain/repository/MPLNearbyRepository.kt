/*
 * Declares nearby-landmark lookup as a suspending call that reports failure through Result instead
 * of throwing.
 */
package com.belnolin.my.sdk.place.nearby.domain.repository

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest

interface MPLNearbyRepository {
    suspend fun getNearbyLandmark(request: MPLNearbyRequest): Result<List<MPLData>>
}
