/*
 * Turns a proto car location response into a Maps LatLng from its latitude and longitude.
 */
package com.zalnelin.bluebird.utils.extension

import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.proto.CarLocationResponse

fun CarLocationResponse.toLatLng() = LatLng(location.latitude, location.longitude)
