/*
 * Declares suspend accessors for config, calendar dates, banks and Tnc entries, each wrapped in an
 * MFDFlow, plus clearConfig, which returns no value.
 */
package com.belnolin.my.sdk.shuttle.domain.common.repository

import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTTnc

interface CommonRepository {

    suspend fun getConfig(): MFDFlow<MSTConfig>

    /**
     * Returns nothing, so a caller knows the clear has finished only when this call resumes.
     */
    suspend fun clearConfig()

    suspend fun getCalendars(): MFDFlow<List<MSTCalendarDate>>

    suspend fun getBankList(): MFDFlow<List<MSTBank>>

    suspend fun getTncList(): MFDFlow<List<MSTTnc>>
}
