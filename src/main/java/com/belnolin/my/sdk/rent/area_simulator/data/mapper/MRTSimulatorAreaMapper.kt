/*
 * Converts the nullable area-simulator response into domain data, replacing each missing string
 * with empty text and a missing area list with an empty one. Each area item gets its id, number,
 * color and free or paid type from the number parsed out of its title.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.mapper

import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTAreaItemDto
import com.belnolin.my.sdk.rent.area_simulator.data.dto.MRTSimulatorAreaDto
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaInfo
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData

fun MRTSimulatorAreaDto?.toModel(): MRTSimulatorAreaData {
    return MRTSimulatorAreaData(
        title = this?.title ?: "",
        mapImageUrl = this?.mapImageUrl ?: "",
        action = this?.action ?: "",
        areas = (this?.areas ?: emptyList()).mapIndexed { index, areaItemDto ->
            areaItemDto.toModel(index)
        }
    )
}

fun MRTAreaItemDto?.toModel(index: Int): MRTAreaInfo {
    // Titles without "Area" followed by digits give 0, so those items become FREE and red, and
    // share the id "area_0" with any real area 0. Items with the same number get the same id.
    val extractedAreaNumber = extractAreaNumber(this?.title ?: "")
    val stableId = "area_$extractedAreaNumber"

    return MRTAreaInfo(
        areaId = stableId,
        areaNumber = extractedAreaNumber,
        areaTitle = this?.title ?: "",
        areaIcon = this?.icon ?: "",
        locationDetails = this?.description ?: "",
        color = getColorForArea(extractedAreaNumber),
        areaType = if (extractedAreaNumber == 0) MRTAreaType.FREE else MRTAreaType.PAID
    )
}

fun extractAreaNumber(title: String): Int {
    val regex = Regex("Area\\s+(\\d+)", RegexOption.IGNORE_CASE)
    val match = regex.find(title)
    // Matches anywhere and ignores case, so "zone area  12" gives 12. A digit run too large for
    // Int also falls back to 0 through toIntOrNull.
    return match?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
}

fun getColorForArea(areaNumber: Int): String {
    return when (areaNumber) {
        0 -> "#FF0000"
        1 -> "#FFA500"
        2 -> "#4CAF50"
        3 -> "#0000FF"
        else -> "#000000"
    }
}
