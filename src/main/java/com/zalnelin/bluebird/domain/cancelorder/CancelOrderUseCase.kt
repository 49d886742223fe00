package com.zalnelin.bluebird.domain.cancelorder

import com.zalnelin.bluebird.domain.goldenbird.GoldenbirdRepository

class CancelOrderUseCase(private val goldenbirdRepository: GoldenbirdRepository) {

    /**
     * Goes through GoldenbirdRepository, not CancelOrderRepository. The fees here are Float.
     */
    suspend operator fun invoke(reason: String?, bookingId: Long, cancellationFee: Float, adminFee: Float) =
        goldenbirdRepository.cancelBooking(reason, bookingId, cancellationFee, adminFee)

}
