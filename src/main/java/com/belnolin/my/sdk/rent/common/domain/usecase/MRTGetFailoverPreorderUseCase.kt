package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.foundation.utils.multiplatform.commonUUID
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime

class MRTGetFailoverPreorderUseCase : MRTBaseUseCase() {

    suspend operator fun invoke(config: MRTConfig): MRTPreorder {
        return getFailoverPreorder(config)
    }

    private suspend fun getFailoverPreorder(config: MRTConfig): MRTPreorder {
        // Each call makes a fresh random order number with the MDK- prefix, so two failover
        // preorders never share one.
        val orderNo = "MDK-${commonUUID()}"
        // First hourly duration from the config, or the default hourly one when none is available
        val availableDuration = config.availableDuration.hourly.firstOrNull()
            ?: MRTDuration.defaultHourlyDuration()

        // Built only from local values with no network call. config.startDate serves as both date
        // and its display, marked as available.
        return MRTPreorder(
            tripId = orderNo,
            date = MRTDate(
                date = config.startDate,
                display = config.startDate,
                isEnabled = true
            ),
            time = MRTTime.defaultAvailableTime(),
            duration = availableDuration,
        )
    }

}
