/*
 * Converts a fleet list response into MRTFleetListData by descending through nested extension
 * functions, and also turns a choose-fleet request model into its DTO. The top-level, Capacity,
 * Passenger, Luggage, Fare, FareTotal and FleetDescription mappers accept null and fill in
 * defaults. The RightText, AreaInfo, Information, Fleet and FareComponent mappers need a non-null
 * receiver and are reached through ?. or a list, so missing information, area info and right text
 * stay null in the result. Area info also becomes null when its city is blank. Fleet items keep
 * the response's order.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacityIconText
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareComponent
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFareTotal
import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTFleetListResponse
import com.belnolin.my.sdk.rent.fleetlist.data.dto.request.MRTChooseFleetRequestDto
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTAreaInfo
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListInformation
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListItem
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListItemDescription
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListRightText
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTChooseFleetRequest
import com.belnolin.my.sdk.rent.operational_area.data.mapper.toModel

/**
 * Mapper for MRTFleetListResponse (DTO) to MRTFleetListData (Domain).
 */

/**
 * Converts [MRTFleetListResponse] to [MRTFleetListData].
 *
 * @return [MRTFleetListData] domain model with all nested objects mapped.
 */
internal fun MRTFleetListResponse?.toDomain(): MRTFleetListData {
    // Read once so each field below starts from the same nullable data. A null response or null
    // data yields empty strings, an empty fleet list, and null for information, area info and
    // right text.
    val data = this?.data
    return MRTFleetListData(
        title = data?.title.orEmpty(),
        description = data?.description.orEmpty(),
        information = data?.information?.toDomain(),
        sessionId = data?.sessionId.orEmpty(),
        fleet = data?.fleet?.map { it.toDomain() } ?: emptyList<MRTFleetListItem>(),
        areaIndo = data?.areaInfo?.toDomain(),
        rightText = data?.rightText?.toDomain()
    )
}

/**
 * Converts [RightText] to [MRTFleetListRightText].
 */
internal fun MRTFleetListResponse.RightText.toDomain(): MRTFleetListRightText {
    // navigation is converted by the toModel mapper imported from the operational_area mapper
    // package.
    return MRTFleetListRightText(
        text = text.orEmpty(),
        navigation = navigation.toModel()
    )
}

/**
 * Converts [AreaInfo] to [MRTAreaInfo].
 * Returns null if city is null or blank.
 */
internal fun MRTFleetListResponse.AreaInfo.toDomain(): MRTAreaInfo? {
    // isNullOrBlank rejects null, empty and whitespace-only values. For example, a city of "  "
    // gives null even when areaId and the codes are set.
    if (city.isNullOrBlank()) return null
    // The remaining fields default to empty strings, so an area with only a city still maps.
    return MRTAreaInfo(
        areaId = areaId.orEmpty(),
        city = city.orEmpty(),
        cityCode = cityCode.orEmpty(),
        phoneCode = phoneCode.orEmpty()
    )
}

/**
 * Converts [Information] to [MRTFleetListInformation].
 */
internal fun MRTFleetListResponse.Information.toDomain(): MRTFleetListInformation {
    // Runs only when information is present. A missing icon or text becomes an empty string.
    return MRTFleetListInformation(
        icon = icon.orEmpty(),
        text = text.orEmpty()
    )
}

/**
 * Converts [Fleet] to [MRTFleetListItem].
 */
internal fun MRTFleetListResponse.Fleet.toDomain(): MRTFleetListItem {
    // fare and description use null-accepting mappers, so a missing fare still yields a default
    // MRTFare. A missing available flag goes through orFalse, and notAvailableInfo is copied
    // without mapping.
    return MRTFleetListItem(
        fleetId = fleetId.orEmpty(),
        icon = icon.orEmpty(),
        name = name.orEmpty(),
        capacity = capacity?.mapNotNull { it.toDomain() } ?: emptyList(),
        fare = fare.toDomain(),
        description = description.toDomain(),
        available = available.orFalse(),
        notAvailableInfo = notAvailableInfo
    )
}

/**
 * Converts a single [Capacity] DTO to domain [MRTFleetCapacity].
 * Returns null if the capacity is null.
 */
internal fun MRTFleetListResponse.Capacity?.toDomain(): MRTFleetCapacity? {
    // Returns null for a null entry so the caller's mapNotNull drops it. Past this line the
    // receiver is smart-cast to non-null, which lets passenger and luggage be read without ?.
    this ?: return null

    // Passenger and luggage have separate DTO types with matching mappers, each defaulting icon
    // and text to empty strings.
    return MRTFleetCapacity(
        passenger = passenger.toDomain(),
        luggage = luggage.toDomain()
    )
}

/**
 * Converts [MRTFleetListResponse.Passenger] to [MRTFleetCapacityIconText].
 */
internal fun MRTFleetListResponse.Passenger?.toDomain(): MRTFleetCapacityIconText {
    // A null passenger yields an icon and text that are both empty.
    return MRTFleetCapacityIconText(
        icon = this?.icon.orEmpty(),
        text = this?.text.orEmpty()
    )
}

/**
 * Converts [MRTFleetListResponse.Luggage] to [MRTFleetCapacityIconText].
 */
internal fun MRTFleetListResponse.Luggage?.toDomain(): MRTFleetCapacityIconText {
    // Applies the same defaults as the passenger mapper, here to luggage.
    return MRTFleetCapacityIconText(
        icon = this?.icon.orEmpty(),
        text = this?.text.orEmpty()
    )
}

/**
 * Converts [Fare] to [MRTFare].
 */
internal fun MRTFleetListResponse.Fare?.toDomain(): MRTFare {
    // A null fare gives a default total and an empty component list. Components keep the
    // response's order.
    return MRTFare(
        total = this?.total.toDomain(),
        component = this?.component.orEmpty().map { it.toDomain() }
    )
}

/**
 * Converts [FareTotal] to [MRTFareTotal].
 */
internal fun MRTFleetListResponse.FareTotal?.toDomain(): MRTFareTotal {
    // strikeThroughDisplay, display and value are copied separately, each defaulting to empty, so
    // one can be present while another is empty.
    return MRTFareTotal(
        title = this?.title.orEmpty(),
        strikeThroughDisplay = this?.strikeThroughDisplay.orEmpty(),
        display = this?.display.orEmpty(),
        value = this?.value.orEmpty()
    )
}

/**
 * Converts [FareComponent] to [MRTFareComponent].
 */
internal fun MRTFleetListResponse.FareComponent.toDomain(): MRTFareComponent {
    // Needs a non-null component. The fare mapper calls it only on elements of the orEmpty list.
    return MRTFareComponent(
        id = id.orEmpty(),
        title = title.orEmpty(),
        strikeThroughDisplay = strikeThroughDisplay.orEmpty(),
        display = display.orEmpty(),
        value = value.orEmpty()
    )
}

/**
 * Converts [FleetDescription] to [MRTFleetListItemDescription].
 */
internal fun MRTFleetListResponse.FleetDescription?.toDomain(): MRTFleetListItemDescription {
    // A missing description gives empty text with isStrikethrough false.
    return MRTFleetListItemDescription(
        text = this?.text.orEmpty(),
        isStrikethrough = this?.isStrikethrough.orFalse()
    )
}

/**
 * Converts [MRTChooseFleetRequest] to [MRTChooseFleetRequestDto].
 */
internal fun MRTChooseFleetRequest.toDto(): MRTChooseFleetRequestDto {
    // Copies both IDs unchanged. The DTO's serial names then write them as session_id and
    // fleet_id.
    return MRTChooseFleetRequestDto(
        sessionId = sessionId,
        fleetId = fleetId
    )
}
