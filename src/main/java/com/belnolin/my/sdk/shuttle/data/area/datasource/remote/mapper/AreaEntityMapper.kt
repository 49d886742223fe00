/*
 * Maps area entities to domain areas, turning each null field into an empty string. A top-level
 * entity becomes a city holding its non-null shelters as leaves, and lookup checks cities before
 * their shelters.
 */
package com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper

import com.belnolin.my.sdk.shuttle.data.area.MSTAreaEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaCategory

fun MSTAreaEntity.asMSTArea(): MSTArea = MSTArea(
  id = id.orEmpty(),
  type = MSTAreaCategory.CITY,
  code = code.orEmpty(),
  level = level.orEmpty(),
  name = name.orEmpty(),
  description = description.orEmpty(),
  shelter = shelters
    .orEmpty()
    .mapNotNull { shelter -> shelter?.asMSTAreaShelter() },
)

fun MSTAreaEntity.asMSTAreaShelter(): MSTArea = MSTArea(
  id = id.orEmpty(),
  type = MSTAreaCategory.SHELTER,
  code = code.orEmpty(),
  level = level.orEmpty(),
  name = name.orEmpty(),
  description = description.orEmpty(),
  shelter = emptyList(),
)

/**
 * Matching ignores case, so a city whose code equals a shelter's code is the one returned.
 */
fun List<MSTArea>.findByCode(code: String?): MSTArea? =
  firstOrNull { it.code.equals(code, ignoreCase = true) }
    ?: map { it.shelter }.flatten().firstOrNull { it.code.equals(code, ignoreCase = true) }
