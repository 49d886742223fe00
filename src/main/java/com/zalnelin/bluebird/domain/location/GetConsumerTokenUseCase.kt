/*
 * Returns a consumer token for a trip and keeps one TokenResponse per trip id in memory. invoke
 * serves the cached token while it is more than ten minutes from expiry. Otherwise it calls
 * getFromServer, which replaces that trip's cache entry on success and returns null for a failed
 * response or missing data.
 */
package com.zalnelin.bluebird.domain.location

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.response.TokenResponse
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.parcelize.Parcelize

class GetConsumerTokenUseCase(
    private val locationRepository: LocationRepository
) {

    private var tripTokenMemcached = mutableListOf<TripToken>()

    suspend operator fun invoke(tripId: String): String? {
        // A trip with no cached entry always goes to the server.
        val token = tripTokenMemcached.firstOrNull { it.tripId == tripId } ?: return getFromServer(tripId)?.token
        return if (token.isTokenNotExpired()) token.tokenResponse.token else getFromServer(tripId)?.token
    }

    suspend fun getFromServer(tripId: String): TokenResponse? {
        return when (val response = locationRepository.getConsumerToken(tripId)) {
            is NetworkResponse.Success -> {
                val responseData: TokenResponse = response.body.data ?: return null
                // Removing before adding keeps at most one entry per trip id.
                tripTokenMemcached.removeAll { it.tripId == tripId }
                tripTokenMemcached += TripToken(tripId, responseData)
                return responseData
            }
            else -> null
        }
    }

    @Parcelize
    data class TripToken(
        @SerializedName("tripId")
        val tripId: String,
        @SerializedName("tokenResponse")
        val tokenResponse: TokenResponse
    ) : Parcelable {
        fun isTokenNotExpired(): Boolean {
            // The value of millis is multiplied by 1000; a null timestamp gives 0, which counts as
            // expired.
            val ms = tokenResponse.expirationTimestamp()?.millis.orZero() * 1000
            // For example, a limit of 1,000,000 ms is valid only before 400,000 ms.
            return System.currentTimeMillis() < ms - 600000L/*10mins*/
        }
    }

}
