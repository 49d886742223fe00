/*
 * Writes chosen places into the shared PreOrder and fetches the info-outlet URL for a location.
 * getInfoOutlet skips the request when the coordinates equal the use case's lastFetchedLocation,
 * and it records the location only after a success. Every completed request reports through
 * onSuccess, either with a URL or with an error code. clearLastFetched resets that cache so the
 * next call fetches again.
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.infooutlet.GetInfoOutletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RideFlowViewModel(
    private val getInfoOutletUseCase: GetInfoOutletUseCase
) : BaseViewModel() {
    /**
     * This code goes with a null URL when a successful response has no non-empty url.
     */
    private val INFO_OUTLET_ERROR_CODE_EMPTY = "3"

    fun updateDropOff(placeModel: MPLData) {
        PreOrder.updateDropOff(placeModel)
    }

    fun updatePickup(placeModel: MPLData) {
        PreOrder.updatePickUp(placeModel)
    }

    fun clearLastFetched() {
        getInfoOutletUseCase.lastFetchedLocation = null
    }

    fun getInfoOutlet(
        latitude: Double,
        longitude: Double,
        serviceTypeId: Int?,
        language: String,
        source: String,
        onSuccess: (String?, String?) -> Unit
    ): Job = viewModelScope.launch {
        val currentLocation = Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        // Check whether the location is same with last fetched location
        val shouldCall = getInfoOutletUseCase.lastFetchedLocation?.let {
            (it.latitude != currentLocation.latitude) ||
                    (it.longitude != currentLocation.longitude)
        } ?: true
        // The request is skipped only on an exact match of both coordinates; the first call always
        // proceeds.
        if (!shouldCall) return@launch
        // Hit API to fetch info and outlet
        val result = getInfoOutletUseCase(latitude, longitude, serviceTypeId, language, source)
        if (result is NetworkResponse.Success) {
            getInfoOutletUseCase.lastFetchedLocation = currentLocation
            val infoOutletUrl =
                result.body.data?.url
                    ?.takeIf { it.isNotEmpty() }
            // For a url of "", takeIf gives null and errorCode is "3". For a non-empty url,
            // errorCode is null.
            val errorCode = INFO_OUTLET_ERROR_CODE_EMPTY.takeIf { infoOutletUrl == null }
            onSuccess(infoOutletUrl, errorCode)
        } else {
            val errorCode = when (result) {
                is NetworkResponse.ServerError -> result.body?.errorCode
                is NetworkResponse.NetworkError -> null
                else -> GenericErrorResponse.generalError().errorCode
            }
            // Failures also call onSuccess, with a null URL. A network error, or a server error
            // without a code, becomes "".
            onSuccess(null, errorCode ?: "")
        }
    }
}
