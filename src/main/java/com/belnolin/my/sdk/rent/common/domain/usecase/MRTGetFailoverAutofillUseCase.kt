/*
 * Builds a default autofill from a config, with no area and an empty end-time text.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTAutofill
import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime

class MRTGetFailoverAutofillUseCase() : MRTBaseUseCase() {

    suspend operator fun invoke(config: MRTConfig): MRTAutofill = getFailoverPreorder(config = config)

    /**
     * The date is the config's start date, and the duration is the first hourly option, or
     * MRTDuration.defaultHourlyDuration() when the hourly list is empty.
     */
    suspend fun getFailoverPreorder(config: MRTConfig): MRTAutofill = MRTAutofill(
        area = null,
        date = config.startDate,
        time = MRTTime.defaultAvailableTime(),
        duration = config.availableDuration.hourly.firstOrNull() ?: MRTDuration.defaultHourlyDuration(),
        estimateEndTimeText = "",
    )
}
