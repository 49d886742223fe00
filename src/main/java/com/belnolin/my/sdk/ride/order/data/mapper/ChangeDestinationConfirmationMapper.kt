/*
 * Converts the server's change-destination confirmation payload into the domain model that the
 * repository returns.
 */
package com.belnolin.my.sdk.ride.order.data.mapper

import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationDto
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmation

/**
 * Null text fields become empty strings and a null timer duration becomes 10, so those fields are
 * never null after mapping; price fields, the price-changed flag and button titles are copied
 * unchanged.
 */
internal fun ChangeDestinationConfirmationDto.toDomain(): ChangeDestinationConfirmation =
    ChangeDestinationConfirmation(
        title = title.orEmpty(),
        desc = desc.orEmpty(),
        timerTitle = timerTitle.orEmpty(),
        timerDuration = timerDuration ?: 10,
        pickupTitle = pickupTitle.orEmpty(),
        pickupAddress = pickupAddress.orEmpty(),
        newDropOffTitle = newDropOffTitle.orEmpty(),
        newDropOffLabel = newDropOffLabel.orEmpty(),
        newDropOffAddress = newDropOffAddress.orEmpty(),
        newDropOffAlert = newDropOffAlert.orEmpty(),
        oldPriceAmount = oldPriceAmount,
        oldPriceDesc = oldPriceDesc,
        newPriceAmount = newPriceAmount,
        newPriceDesc = newPriceDesc,
        isPriceChanged = isPriceChanged,
        primaryButtonTitle = primaryButtonTitle,
        secondaryButtonTitle = secondaryButtonTitle,
    )
