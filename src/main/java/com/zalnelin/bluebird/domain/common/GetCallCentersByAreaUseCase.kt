/*
 * Picks the call-center contacts for the user's city: the location becomes a coordinate,
 * GetAreaUseCase resolves it to a city name, and that name is matched case-insensitively against
 * the server's call-center list.
 */
package com.zalnelin.bluebird.domain.common

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.utils.extension.toCoordinate

class GetCallCentersByAreaUseCase(
    private val getCallCentersMethodsUseCase: GetCallCentersMethodsUseCase,
    private val getAreaUseCase: GetAreaUseCase
) {

    suspend operator fun invoke(currentLocation: LatLng?): List<CallCenterCity.CallCenterContact> {
        // A null location, a failed lookup or a blank city all end up as Jakarta; for example a
        // lookup that yields "" becomes "Jakarta".
        val area = currentLocation
            ?.toCoordinate()
            ?.let { getAreaFromServer(it) }
            ?.takeIf { it.isNotBlank() }
            ?: "Jakarta" // Default
        // The first matching area wins; no match, a failed fetch or null contacts give an empty
        // list.
        val callCenter = getFromServer().find {
            it.area.equals(area, ignoreCase = true)
        }
        val contactCenters = callCenter?.contactCenters
        if (contactCenters != null) {
            return contactCenters
        }

        return emptyList()
    }

    private suspend fun getFromServer(): List<CallCenterCity> {
        // Error responses become an empty list and null entries are removed, so callers only see
        // usable cities.
        return when (val response = getCallCentersMethodsUseCase()) {
            is NetworkResponse.Success -> response.body.data.orEmpty().filterNotNull()
            else -> emptyList()
        }
    }

    private suspend fun getAreaFromServer(coordinate: MPLCoordinate): String {
        // Yields an empty string on error or a missing city, which the caller treats as blank.
        return getAreaUseCase(coordinate).let { response ->
            when (response) {
                is NetworkResponse.Success -> response.body.data?.city ?: ""
                else -> ""
            }
        }
    }
}
