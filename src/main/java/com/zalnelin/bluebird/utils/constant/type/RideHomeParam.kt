/*
 * Holds parameter key strings for ride home events; the coordinate keys are the bare words
 * latitude and longitude.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class RideHomeParam(val param: String) {
  CURRENT_LOCATION_GA("current_location"),
  RIDE_HOME_FAVORITE_LOCATION_LATITUDE_GA("latitude"),
  RIDE_HOME_FAVORITE_LOCATION_LONGITUDE_GA("longitude")
}
