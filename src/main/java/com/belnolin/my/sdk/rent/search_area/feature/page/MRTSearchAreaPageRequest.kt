/*
 * Carries the page input, an optional preselected area plus the device coordinate, as a parcelable
 * page request.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page

import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchAreaPageRequest(
    val selectedArea: MRTPlace? = null,
    val deviceCoordinate: MRTCoordinate
) : MRTPageRequest {
    /**
     * Returns the selected area's name, or an empty string when the area, its data or its name is
     * null.
     */
    fun takePlaceName(): String = selectedArea?.data?.takeName().orEmpty()
}
