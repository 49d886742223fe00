/*
 * Converts an MPLCoordinate to a LatLng or a new copy, and reverse-geocodes it into an AddressData
 * handed to a callback. Address lookup uses the listener form of Geocoder on Android 13 and later,
 * and the blocking form on older versions.
 */
package com.zalnelin.bluebird.utils.extension

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.location.models.AddressData
import java.util.Locale

fun MPLCoordinate.toLatLng() = LatLng(latitude, longitude)

fun MPLCoordinate.toCoordinate():MPLCoordinate = MPLCoordinate(latitude, longitude)

fun MPLCoordinate.toAddressData(context: Context?, onAddressFetched: (AddressData) -> Unit) {
    // Without a context no lookup is tried, and the callback receives an empty AddressData.
    if (context == null) {
        onAddressFetched(AddressData())
        return
    }
    try {
        val geocoder = Geocoder(context, Locale.getDefault())
        val listAddress = mutableListOf<Address>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    // At most one result is requested. The locality, subAdminArea and countryName
                    // of the first address map to region, city and country. Each is empty when
                    // missing or when no address came back.
                    onAddressFetched(AddressData(
                        region = addresses.firstOrNull()?.locality.orEmpty(),
                        city = addresses.firstOrNull()?.subAdminArea.orEmpty(),
                        country = addresses.firstOrNull()?.countryName.orEmpty()
                    ))
                }

                override fun onError(errorMessage: String?) {
                    onAddressFetched(AddressData())
                }
            })
        } else {
            geocoder.getFromLocation(latitude, longitude, 1)?.let { listAddress.addAll(it) }
            onAddressFetched(AddressData(
                region = listAddress.firstOrNull()?.locality.orEmpty(),
                city = listAddress.firstOrNull()?.subAdminArea.orEmpty(),
                country = listAddress.firstOrNull()?.countryName.orEmpty()
            ))
        }
    } catch (_: Exception) {
        // Any exception, such as a Geocoder I/O failure, ends in an empty AddressData.
        onAddressFetched(AddressData())
    }
}
