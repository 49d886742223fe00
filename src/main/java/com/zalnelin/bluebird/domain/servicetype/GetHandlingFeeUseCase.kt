/*
 * Requests a handling fee from the service-type repository for the caller's route, zones, service
 * group, promo code and amount. It first fills in two derived values: a UTC-format timestamp for
 * the booking date and the current trip ID.
 */
package com.zalnelin.bluebird.domain.servicetype

import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.utils.DateUtils
import java.util.Date

class GetHandlingFeeUseCase(
    private val serviceTypeRepository: ServiceTypeRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(
        origin: String?,
        destination: String?,
        timeZone: String?,
        date: Date?,
        originCode: String?,
        destinationCode: String?,
        pickupZone: String?,
        dropoffZone: String?,
        serviceGroup: String?,
        promoCode: String?,
        amount: Double
    ) = run {
        // A null date falls back to the current moment, so the repository always receives a
        // formatted timestamp.
        val timeObject = date ?: Date()
        // The time zone is not used when formatting here; it is forwarded to the repository as its
        // own argument.
        val dateFormat = DateUtils.dateToString(timeObject, DateUtils.DATE_FORMAT_UTC)
        // Null when getTripUseCase returns no trip.
        val tripId = getTripUseCase()?.tripId

        serviceTypeRepository.getHandlingFee(
            origin,
            destination,
            serviceGroup,
            timeZone,
            dateFormat,
            originCode,
            destinationCode,
            tripId,
            pickupZone,
            dropoffZone,
            promoCode,
            amount
        )
    }

}
