/*
 * Maps a nullable confirmation DTO to the domain model, yielding null unless the eligibility flag
 * is present. A display block, when sent, is copied with each missing text field turned into an
 * empty string; without one, display stays null.
 */
package com.belnolin.my.sdk.ride.confirmation.data.mapper

import com.belnolin.my.sdk.ride.confirmation.data.dto.MRDConfirmationDto
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationData
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationDisplay
import com.belnolin.my.sdk.ride.confirmation.domain.model.MRDConfirmationProperties

// Without properties or eligibility there is nothing to map.
fun MRDConfirmationDto?.toModel(): MRDConfirmationData? {
    if (this == null) return null
    val props = this.properties ?: return null
    val isEligibleToOrder = props.isEligibleToOrder ?: return null

    val disp = this.display

    return MRDConfirmationData(
        properties = MRDConfirmationProperties(isEligibleToOrder = isEligibleToOrder),
        display = disp?.let {
            MRDConfirmationDisplay(
                icon = it.icon ?: "",
                title = it.title ?: "",
                description = it.description ?: "",
                action = it.action ?: ""
            )
        }
    )
}
