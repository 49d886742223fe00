/*
 * Builds the transport DTO from the domain validate-before-order request by copying each selected
 * fleet field by field, nesting its marketing details when present.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.mapper

import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.belnolin.my.sdk.ride.validate_before_order.data.dto.MRDValidateBeforeOrderRequestDto

internal fun MRDValidateBeforeOrderRequest.toDto(): MRDValidateBeforeOrderRequestDto {
    // The fleet list keeps its order and size, so an empty selection yields an empty list in the
    // DTO.
    val selectedFleets = selectedFleets.map { fleet ->
        MRDValidateBeforeOrderRequestDto.SelectedFleetDto(
            carId = fleet.carId,
            carType = fleet.carType,
            serviceTypeId = fleet.serviceTypeId,
            marketing = fleet.marketing?.let {
                // Built only when the fleet carries marketing; a null marketing stays null in the
                // DTO.
                MRDValidateBeforeOrderRequestDto.SelectedFleetDto.MarketingDto(
                    type = it.type,
                    code = it.code,
                    titleEn = it.titleEn,
                    titleIn = it.titleIn
                )
            }
        )
    }
    // The domain flags are sent as is_upsell and ignore_upsell.
    return MRDValidateBeforeOrderRequestDto(
        selectedFleets = selectedFleets,
        ignoreUpsell = ignoreUpsell,
        isUpsell = isUpsell
    )
}
