package com.zalnelin.bluebird.domain.cancelorder

import com.zalnelin.bluebird.domain.goldenbird.GoldenbirdRepository

class CancelOrderUseCase(private val goldenbirdRepository: GoldenbirdRepository) {

    /**
     * Goes through GoldenbirdRepository, not CancelOrderRepository. The coordinates here are
     * Float.
     */
    suspend operator fun invoke(token: String?, bookingId: Long, latitude: Float, longitude: Float) =
        goldenbirdRepository.cancelBooking(token, bookingId, latitude, longitude)

}
