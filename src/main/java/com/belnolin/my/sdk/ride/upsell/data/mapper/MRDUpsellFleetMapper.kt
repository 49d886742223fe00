/*
 * Converts upsell fleet DTOs into domain models, filling absent optional fields through orEmpty
 * and orZero so that only a few fields decide whether an upsell exists at all.
 */
package com.belnolin.my.sdk.ride.upsell.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.belnolin.my.sdk.ride.upsell.data.dto.MRDUpsellFleetDto

/**
 * Returns null unless isUpsell, serviceTypeId and currentService are all present. For example, a
 * response without currentService yields no upsell, while a missing icon only becomes an empty
 * default.
 */
fun MRDUpsellFleetDto.toModel(): MRDUpsellFleet? {
    return if (isUpsell != null && serviceTypeId != null && currentService != null) {
        MRDUpsellFleet(
            isUpsell = isUpsell,
            serviceTypeId = serviceTypeId,
            serviceTypeName = serviceTypeName.orEmpty(),
            carType = carType.orEmpty(),
            packageCode = packageCode.orEmpty(),
            productType = productType.orEmpty(),
            additionalPrice = additionalPrice.orZero(),
            icon = icon.orEmpty(),
            passengers = passengers.orEmpty(),
            descriptionText = descriptionText.orEmpty(),
            currentService = currentService.toModel()
        )
    } else {
        null
    }
}

/**
 * The nested current service has no required fields, so it always produces a model, with
 * serviceTypeId passed through orZero.
 */
fun MRDUpsellFleetDto.CurrentFleetDto.toModel() = MRDUpsellFleet.MRDUpsellCurrentFleet(
    serviceTypeId = serviceTypeId.orZero(),
    serviceTypeName = serviceTypeName.orEmpty(),
    productType = productType.orEmpty(),
    icon = icon.orEmpty(),
)
