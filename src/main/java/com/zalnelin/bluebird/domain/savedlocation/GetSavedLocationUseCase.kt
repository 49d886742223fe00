/*
 * Supplies the saved-location list from preferences first and falls back to the server when
 * nothing is stored. Each successful server result is written under the same preference key that
 * AddSavedLocationUseCase clears. The static helper takes the use case instance as an argument so
 * it can hand the network fallback to that instance.
 */
package com.zalnelin.bluebird.domain.savedlocation

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.savedlocation.response.SavedLocationResponse
import com.zalnelin.bluebird.utils.PreferenceUtil
import com.zalnelin.bluebird.utils.constant.type.PreferenceKeyGroupEnum
import com.zalnelin.bluebird.utils.constant.type.preferences.PreferenceKeyLocationEnum

class GetSavedLocationUseCase(
    private val savedLocationRepository: SavedLocationRepository
) {
    companion object {
        @JvmStatic
        suspend fun getSavedLocation(getSavedLocationUseCase: GetSavedLocationUseCase): SavedLocationResponse? =
            PreferenceUtil.getObject(
                PreferenceKeyGroupEnum.LOCATION,
                PreferenceKeyLocationEnum.SAVED_LOCATION_LIST.value,
                SavedLocationResponse::class.java
            ) as SavedLocationResponse? ?: getSavedLocationUseCase.getFromServer()
    }

    suspend fun getFromServer(): SavedLocationResponse? {
        return when(val result = savedLocationRepository.getSavedLocationFromServer()) {
            is NetworkResponse.Success -> {
                val response = result.body
                // The fresh body replaces whatever was cached before it is returned.
                PreferenceUtil.putObject(PreferenceKeyGroupEnum.LOCATION, PreferenceKeyLocationEnum.SAVED_LOCATION_LIST.value, response)
                response
            }
            else -> {
                // Any non-success outcome yields null and does not write to preferences, so any
                // stored value stays as it was.
                null
            }
        }

    }
}
