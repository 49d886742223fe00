/*
 * Looks up the cancellation fee for a booking id through the Goldenbird repository and returns
 * whatever that repository returns.
 */
package com.zalnelin.bluebird.domain.cancelorder

import com.zalnelin.bluebird.domain.goldenbird.GoldenbirdRepository

class GetCancellationFeeUseCase(private val goldenbirdRepository: GoldenbirdRepository) {

    suspend operator fun invoke(bookingId: Long) =
          goldenbirdRepository.getCancellationFee(bookingId)
}
