/*
 * Contract for fetching areas: shelters within a city, and candidate areas for a search, each
 * wrapped in an MFDFlow result.
 */
package com.belnolin.my.sdk.shuttle.domain.area.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea

interface AreaRepository {
    suspend fun getShelterByCity(cityCode: String?, name: String?): MFDFlow<List<MSTArea>>

    suspend fun getSearchArea(name: String?, code: String?, level: String?): MFDFlow<MSTSearchArea>
}
