/*
 * Converts a nullable list of area entities into either a search result of cities or a plain
 * shelter list, treating a null list as empty and dropping null entries.
 */
package com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.area.MSTAreaEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea

fun List<MSTAreaEntity?>?.asMSTSearchArea(): MSTSearchArea = MSTSearchArea(
  data = this.orEmpty().mapNotNull { it?.asMSTArea() },
)

fun List<MSTAreaEntity?>?.asMSTAreaShelter(): List<MSTArea> =
  this.orEmpty().mapNotNull { it?.asMSTAreaShelter() }
