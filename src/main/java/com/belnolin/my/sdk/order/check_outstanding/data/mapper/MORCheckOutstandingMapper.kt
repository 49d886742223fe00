/*
 * Converts the nullable check-outstanding DTO into the domain model. A missing DTO or display
 * block produces null, and missing text fields become empty strings.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.order.check_outstanding.data.dto.MORCheckOutstandingDto
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingProperties

/**
 * Returns null rather than a partial model, so callers can treat null as nothing to show.
 */
internal fun MORCheckOutstandingDto?.toModel(): MORCheckOutstandingData? {
    // A missing display block discards the whole result, even when properties are present.
    if (this == null || this.display == null) return null
    
    return MORCheckOutstandingData(
        properties = MORCheckOutstandingProperties(
            isEligibleToOrder = this.properties?.isEligibleToOrder.orTrue()
        ),
        display = this.display.let { dto ->
            MORCheckOutstandingDisplay(
                icon = dto.icon.orEmpty(),
                title = dto.title.orEmpty(),
                description = dto.description.orEmpty(),
                action = dto.action.orEmpty(),
            )
        }
    )
}
