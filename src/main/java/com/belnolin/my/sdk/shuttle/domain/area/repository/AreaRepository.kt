package com.belnolin.my.sdk.shuttle.domain.area.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea

interface AreaRepository {
    suspend fun getShelterByCity(city: String, areaCode : String): MFDFlow<String>

    /**
     * Every filter defaults to null, so callers may leave out any of them.
     */
    suspend fun getSearchArea(city: String? = null, areaCode : String?= null, areaType : String?=null): MFDFlow<MSTSearchArea>
}
