/*
 * Holds a latitude and longitude that map to Gson and go into a Parcel. The pair converts to a
 * Maps LatLng, to an android Location, or to a place name through the platform Geocoder.
 * toAddressData hands its result to a callback, which gets an empty AddressData when there is no
 * context or when geocoding fails.
 */
package com.zalnelin.bluebird.data.location.models

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2
import java.util.Locale

@Keep
@Parcelize
data class Coordinate(
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double
) : Parcelable {

    /**
     * On API 33 and above the result arrives later on the geocoder listener. Below that level,
     * getFromLocation blocks the thread that calls it.
     */
    fun toAddressData(context: Context?, onAddressFetched: (AddressData) -> Unit) {
        if (context == null) onAddressFetched(AddressData())
        else try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = mutableListOf<Address>()
            // TIRAMISU is API 33, where the listener overload of getFromLocation exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(returnedAddresses: MutableList<Address>) {
                        // Only the first match is read, and a missing field becomes "". For
                        // example, a match with no subAdminArea gives AddressData(locality, "",
                        // countryName).
                        onAddressFetched(
                            AddressData(
                                returnedAddresses.firstOrNull()?.locality ?: "",
                                returnedAddresses.firstOrNull()?.subAdminArea ?: "",
                                returnedAddresses.firstOrNull()?.countryName ?: ""
                            )
                        )
                    }

                    override fun onError(errorMessage: String?) {
                        onAddressFetched(AddressData())
                    }
                })
            } else {
                // The blocking call can return null. The list then stays empty and all three
                // fields become "".
                geocoder.getFromLocation(latitude, longitude, 1)?.let {
                    addresses.addAll(
                        it
                    )
                }
                onAddressFetched(
                    AddressData(
                        addresses.firstOrNull()?.locality ?: "",
                        addresses.firstOrNull()?.subAdminArea ?: "",
                        addresses.firstOrNull()?.countryName ?: ""
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception thrown here, such as an IOException when the geocoder service is not
            // reachable, falls back to empty address data.
            onAddressFetched(AddressData())
        }
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun toLocation(): Location {
        // The Location gets an empty provider name, and only its two coordinates are set.
        return Location("").apply {
            this.latitude = this@Coordinate.latitude
            this.longitude = this@Coordinate.longitude
        }
    }
}
