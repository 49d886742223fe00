/*
 * Fetches service types from the repository for a route and an optional booking time, along with
 * the current trip ID. Three strings are derived from one Date: a UTC-format timestamp in the
 * given time zone, a yyyy-MM-dd date and an HH:mm time. When the date is null, all three are null
 * and are passed to the repository that way.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.clevertap.android.pushtemplates.isNotNullAndEmpty
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.utils.DateUtils
import java.util.Date

class GetServiceTypeUseCase(
    private val serviceTypeRepository: ServiceTypeRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(
        origin: String?,
        destination: String?,
        date: Date?,
        timeZone: String?,
        originCode: String?,
        destinationCode: String?,
        pickupZone: String?,
        dropoffZone: String?,
        promoCode: String?,
        categoryCode: String?,
        orderType: String?
    ) = run {
        // A null or empty time zone becomes an empty string before it is used for formatting.
        val givenTimeZone = if (timeZone?.isNotNullAndEmpty() == true) timeZone else ""
        val dateFormat = date?.let {
            DateUtils.dateToString(it, DateUtils.DATE_FORMAT_UTC, givenTimeZone)
        }
        // Unlike dateFormat, the date and time-of-day strings are formatted without passing the
        // time zone.
        val simpleDate = date?.let {
            DateUtils.dateToString(it, "yyyy-MM-dd")
        }
        val simpleTime = date?.let {
            DateUtils.dateToString(it, "HH:mm")
        }

        // Null when getTripUseCase returns no trip.
        val tripId = getTripUseCase()?.tripId
        serviceTypeRepository.getServiceType(
            origin,
            destination,
            dateFormat,
            originCode,
            destinationCode,
            tripId,
            pickupZone,
            dropoffZone,
            promoCode,
            categoryCode,
            simpleDate,
            simpleTime,
            orderType
        )
    }

}
