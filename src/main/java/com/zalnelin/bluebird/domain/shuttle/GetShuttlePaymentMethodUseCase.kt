/*
 * Turns nullable shuttle inputs into repository arguments and returns the repository's
 * payment-method response.
 */
package com.zalnelin.bluebird.domain.shuttle

import com.zalnelin.bluebird.utils.DateUtils

import java.util.Date

class GetShuttlePaymentMethodUseCase(private val shuttlePaymentRepository: ShuttlePaymentRepository){

    /**
     * A null product type becomes an empty string, and a null pickup time becomes the current time
     * formatted with DATE_FORMAT_UTC; serviceType passes through unchanged.
     */
    suspend operator fun invoke(productType: String?, serviceType: Int?, pickupTime: Date?) =
        shuttlePaymentRepository.getPaymentMethods(
            productType.orEmpty(),
            serviceType,
            DateUtils.dateToString(pickupTime ?: Date(), DateUtils.DATE_FORMAT_UTC)
        )
}
