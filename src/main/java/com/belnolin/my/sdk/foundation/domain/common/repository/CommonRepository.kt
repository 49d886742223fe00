/*
 * Declares the data source for the common domain: the app config wrapped in an MFDFlow result, an
 * in-memory translation list that can be read and replaced as a whole, and translations read from
 * resources for one module in one language.
 */
package com.belnolin.my.sdk.foundation.domain.common.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDConfigApp
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation

interface CommonRepository {
    suspend fun getConfigApp(): MFDFlow<MFDConfigApp>
    suspend fun getTranslateFromMemory(): List<MFDTranslation>
    suspend fun setTranslateFromMemory(translations: List<MFDTranslation>)
    suspend fun getTranslateFromResource(
        readableModule: MFDModuleInfo,
        language: MFDLanguage,
    ): List<MFDTranslation>
}
