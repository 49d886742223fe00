/*
 * Converts an error key/value DTO to the domain model, returning null unless both key and value
 * are present.
 */
package com.belnolin.my.sdk.foundation.network.data.mapper

import com.belnolin.my.sdk.foundation.network.data.dto.MFDErrorValuesDto
import com.belnolin.my.sdk.foundation.network.domain.model.MFDErrorValues

internal fun MFDErrorValuesDto.toModel(): MFDErrorValues? {
    return if (key != null && value != null) {
        MFDErrorValues(key = key ?: "", value = value ?: "")
    } else {
        null
    }
}
