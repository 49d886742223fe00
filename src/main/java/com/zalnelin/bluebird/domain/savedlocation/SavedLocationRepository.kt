/*
 * Declares the suspend calls that add a saved place and fetch the saved places. Each result keeps
 * the gateway's error body apart from the success body.
 */
package com.zalnelin.bluebird.domain.savedlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.data.savedlocation.response.SavedLocationResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The user's saved (favourite) places, over SavedLocationService.
 */
interface SavedLocationRepository {

    /**
     * Only note may be null. The place added comes back wrapped in a RetrofitResponse, while the
     * fetch below returns a SavedLocationResponse that is not wrapped.
     */
    suspend fun addSavedLocation(
        isFavorite: Boolean,
        name: String,
        address: String,
        latitude: Double,
        longitude: Double,
        placeId: String,
        tag: String,
        type: String,
        index: Int,
        city: String,
        note: String?
    ): NetworkResponse<RetrofitResponse<SavedLocation>, GenericErrorResponse>

    suspend fun getSavedLocationFromServer(): NetworkResponse<SavedLocationResponse, GenericErrorResponse>
}
