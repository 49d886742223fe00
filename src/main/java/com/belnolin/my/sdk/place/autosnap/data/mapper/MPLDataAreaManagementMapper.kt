/*
 * Converts an area management transfer object into the common place model, with missing strings
 * becoming empty, missing flags false and missing lists empty.
 */
package com.belnolin.my.sdk.place.autosnap.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.place.autosnap.data.dto.MPLDataAreaManagementDto
import com.belnolin.my.sdk.place.common.data.mapper.toModel
import com.belnolin.my.sdk.place.common.domain.model.MPLData

internal fun MPLDataAreaManagementDto.toModel(): MPLData {
    // Null list entries are dropped, and selectedSubplace is the first entry whose isSelected is
    // true, or null if none; for example, [null, unselected, selected] gives the third.
    return MPLData(
        id = id.orEmpty(),
        externalId = externalId,
        name = name.orEmpty(),
        coordinate = coordinate.toModel(),
        address = address.orEmpty(),
        placeCategory = placeCategory.orEmpty(),
        isSubplaceRequired = isSubplaceRequired.orFalse(),
        icon = icon.orEmpty(),
        subplaces = subplaces?.mapNotNull { it?.toModel() }.orEmpty(),
        selectedSubplace = subplaces?.firstOrNull { it?.isSelected.orFalse() }?.toModel(),
        polygon = polygon?.mapNotNull { it?.toModel() }.orEmpty(),
        favorite = favorite?.toModel(),
        area = area?.toModel(),
        goldenbirdAreas = goldenbirdAreas?.mapNotNull { it?.toModel() }.orEmpty()
    )
}
