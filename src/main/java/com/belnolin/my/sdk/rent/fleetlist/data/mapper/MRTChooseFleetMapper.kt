/*
 * Turns a possibly null choose-fleet response into the domain model through a chain of
 * nullable-receiver extension functions, each called on a field of the level above. Missing
 * strings become empty strings, and missing flags go through orFalse. As a result, a null response
 * still produces a complete MRTChooseFleetData with all nested objects filled. The capacity mapper
 * is the only one that can return null, and the fleet mapper then drops that entry with
 * mapNotNull.
 */
package com.belnolin.my.sdk.rent.fleetlist.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacityIconText
import com.belnolin.my.sdk.rent.fleetlist.data.dto.MRTChooseFleetResponse
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetDisplay
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetDisplayItem
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetFleet
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetPackageInfo
import com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet.MRTChooseFleetProperties

/**
 * Mapper for MRTChooseFleetResponse (DTO) to MRTChooseFleetData (Domain).
 */

/**
 * Converts [MRTChooseFleetResponse] to [MRTChooseFleetData].
 */
internal fun MRTChooseFleetResponse?.toDomain(): MRTChooseFleetData {
    // Both fields are read through this?.data, so a null response or null data passes null into
    // the nested mappers, which still return default-filled models.
    return MRTChooseFleetData(
        properties = this?.data?.properties.toDomain(),
        display = this?.data?.display.toDomain()
    )
}

/**
 * Converts [MRTChooseFleetResponse.Properties] to [MRTChooseFleetProperties].
 */
internal fun MRTChooseFleetResponse.Properties?.toDomain(): MRTChooseFleetProperties {
    // A missing sessionId becomes an empty string, so an absent session cannot be told apart from
    // an empty one.
    return MRTChooseFleetProperties(
        sessionId = this?.sessionId.orEmpty(),
        isDaily = this?.isDaily.orFalse()
    )
}

/**
 * Converts [MRTChooseFleetResponse.Display] to [MRTChooseFleetDisplay].
 */
internal fun MRTChooseFleetResponse.Display?.toDomain(): MRTChooseFleetDisplay {
    // Pickup time, duration and area share toDisplayItemDomain. notes is not mapped but taken as
    // is, with orEmpty covering null.
    return MRTChooseFleetDisplay(
        fleet = this?.fleet.toDomain(),
        pickupDateTime = this?.pickupDateTime.toDisplayItemDomain(),
        duration = this?.duration.toDisplayItemDomain(),
        notes = this?.notes.orEmpty(),
        area = this?.area.toDisplayItemDomain(),
        includedPackageInfo = this?.includedPackageInfo.toDomain()
    )
}

/**
 * Converts [MRTChooseFleetResponse.Fleet] to [MRTChooseFleetFleet].
 */
internal fun MRTChooseFleetResponse.Fleet?.toDomain(): MRTChooseFleetFleet {
    // The DTO's name becomes the domain title. A null capacity list yields an empty list, and null
    // entries inside it are removed by mapNotNull.
    return MRTChooseFleetFleet(
        icon = this?.icon.orEmpty(),
        title = this?.name.orEmpty(),
        capacity = this?.capacity.orEmpty().mapNotNull { it.toDomain() }
    )
}

/**
 * Converts a single [MRTChooseFleetResponse.Capacity] to [MRTFleetCapacity].
 * Returns null if the capacity is null.
 */
internal fun MRTChooseFleetResponse.Capacity?.toDomain(): MRTFleetCapacity? {
    // A null capacity yields null rather than a defaulted object, which lets the fleet mapper's
    // mapNotNull skip it.
    val item = this ?: return null
    // Passenger and luggage both use the IconText mapper, so a missing part becomes an icon and
    // text of empty strings.
    return MRTFleetCapacity(
        passenger = item.passenger.toIconTextDomain(),
        luggage = item.luggage.toIconTextDomain()
    )
}

/**
 * Converts [MRTChooseFleetResponse.IconText] to [MRTFleetCapacityIconText].
 */
internal fun MRTChooseFleetResponse.IconText?.toIconTextDomain(): MRTFleetCapacityIconText {
    // A null receiver gives both icon and text as empty strings.
    return MRTFleetCapacityIconText(
        icon = this?.icon.orEmpty(),
        text = this?.text.orEmpty()
    )
}

/**
 * Converts [MRTChooseFleetResponse.DisplayItem] to [MRTChooseFleetDisplayItem].
 */
internal fun MRTChooseFleetResponse.DisplayItem?.toDisplayItemDomain(): MRTChooseFleetDisplayItem {
    // All four fields fall back to empty strings. For example, a null area gives an item whose
    // icon, text, description and notes are all empty.
    return MRTChooseFleetDisplayItem(
        icon = this?.icon.orEmpty(),
        text = this?.text.orEmpty(),
        description = this?.description.orEmpty(),
        notes = this?.notes.orEmpty()
    )
}

/**
 * Converts [MRTChooseFleetResponse.PackageInfo] to [MRTChooseFleetPackageInfo].
 */
internal fun MRTChooseFleetResponse.PackageInfo?.toDomain(): MRTChooseFleetPackageInfo {
    // description is always set to an empty string here, whatever the response holds. Only text
    // and url come from the DTO.
    return MRTChooseFleetPackageInfo(
        text = this?.text.orEmpty(),
        description = "",
        url = this?.url.orEmpty()
    )
}
