/*
 * Pairs each school bus route direction code ("AM", "PM", "-") with a display string resource. No
 * entry sets id, so it stays null.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class RouteTypeEnum (val routeType : String, @StringRes val displayName: Int, val id: Int? = null){
  DEPARTURE("AM", R.string.school_bus_route_type_departure),
  ARRIVAL("PM", R.string.school_bus_route_type_arrival),
  EMPTY("-", R.string.school_bus_route_type_empty);

  companion object {

  }
}
