/*
 * Holds the decoded search-area reply; a missing data field decodes as null instead of failing.
 */
package com.belnolin.my.sdk.rent.search_area.data.dto

import com.belnolin.my.sdk.rent.common.data.dto.MRTPlaceAreaDto
import kotlinx.serialization.Serializable

@Serializable
internal data class MRTSearchAreaResponse(val data: List<MRTPlaceAreaDto>? = null)
