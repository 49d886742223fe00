/*
 * Adds a saved location through the repository and, when that call succeeds, clears the locally
 * stored saved-location list and has GetSavedLocationUseCase reload it from the server. The add
 * response is returned unchanged whether or not the reload works. A failed add leaves the stored
 * list untouched and makes no reload.
 */
package com.zalnelin.bluebird.domain.savedlocation

import com.zalnelin.bluebird.utils.response.RetrofitResponse as Envelope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.savedlocation.models.SavedLocation
import com.zalnelin.bluebird.data.savedlocation.response.SavedLocationResponse
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyLocationEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class AddSavedLocationUseCase(
    private val savedLocationRepository: SavedLocationRepository,
    private val getSavedLocationUseCase: GetSavedLocationUseCase
) {
    suspend fun add(isFavorite:Boolean,
                    name:String,
                    address:String,
                    latitude: Double,
                    longitude:Double,
                    placeId:String,
                    tag:String,
                    type:String,
                    index:Int,
                    city:String,
                    note: String?,
    ): NetworkResponse<Envelope<SavedLocation>, GenericErrorResponse> {
        // All eleven arguments pass through in the same order, and only note may be null.
        val response = savedLocationRepository.addSavedLocation(isFavorite, name, address, latitude, longitude, placeId, tag, type, index, city,note)
        if (response is NetworkResponse.Success) {
            // The stored list is removed before the refresh. getFromServer saves a
            // new value only if its own request succeeds.
            PreferenceUtil.put(PreferenceKeyGroupEnum.LOCATION, PreferenceKeyLocationEnum.SAVED_LOCATION_LIST.value, null)
            // Both branches make the same call, so every successful add triggers a reload. The
            // reload's result is discarded here and has no effect on what this method returns.
            if (PreferenceUtil.getObject(PreferenceKeyGroupEnum.LOCATION, PreferenceKeyLocationEnum.SAVED_LOCATION_LIST.value, SavedLocationResponse::class.java) != null) {
                getSavedLocationUseCase.getFromServer()
            } else {
               getSavedLocationUseCase.getFromServer()
            }
        }
        return response
    }
}
