/*
 * Builds the minimum-duration sheet from a request, keeps it in a shared singleton and passes its
 * body to a presenter callback.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheet
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetBody
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.MRTMinimumDurationSheetRequest
import com.belnolin.my.sdk.rent.minimum_duration.feature.sheet.mapper.buildInitialSheet

object MRTMinimumDurationFeature : MRTBaseFeature() {

    /**
     * Reading this before the first onSheetInit throws UninitializedPropertyAccessException; each
     * call overwrites it.
     */
    lateinit var sheet: MRTMinimumDurationSheet

    suspend fun onSheetInit(
        request: MRTMinimumDurationSheetRequest,
        onPresent: (body: MRTMinimumDurationSheetBody) -> Unit,
    ) {
        val body = buildInitialSheet(request)
            .apply { sheet = this }
            .ui.body
        onPresent(body)
    }
}
