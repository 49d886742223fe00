package com.zalnelin.bluebird.domain.shuttle

import com.zalnelin.bluebird.utils.DateUtils

import java.util.Date

class GetShuttlePaymentMethodUseCase(private val shuttlePaymentRepository: ShuttlePaymentRepository){

    suspend operator fun invoke(shuttleId: String?, pax: Int?, date: Date?) =
        shuttlePaymentRepository.getPaymentMethods(
            shuttleId,
            pax,
            DateUtils.dateToString(date?: Date(), DateUtils.DATE_FORMAT_UTC)
        )
}
