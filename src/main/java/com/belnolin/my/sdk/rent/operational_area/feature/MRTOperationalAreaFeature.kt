/*
 * Drives the operational-area sheet: it publishes an initial sheet, then fetches the area and
 * either replaces the sheet or reports an error. Callers must run onSheetInit before reading
 * sheet, because that lateinit property is assigned only there. onFetchFinished fires on both
 * outcomes, before onSheetReady or onError.
 */
package com.belnolin.my.sdk.rent.operational_area.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.operational_area.domain.usecase.MRTGetOperationalAreaUseCase
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.MRTOperationalAreaSheet
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.mapper.buildInitialSheet
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.mapper.buildSheet
import org.koin.core.component.inject

object MRTOperationalAreaFeature : MRTBaseFeature() {
    val getOperationalAreaUseCase : MRTGetOperationalAreaUseCase by inject()
    lateinit var sheet: MRTOperationalAreaSheet

    suspend fun onSheetInit(
        onSheetCreated: () -> Unit,
        onFetchFinished: () -> Unit,
        onError: (String) -> Unit,
        onSheetReady: (MRTOperationalAreaSheet) -> Unit
    ) {
        // The initial sheet is published before the fetch, so the UI has content while the request
        // is pending.
        sheet = buildInitialSheet(this)
        onSheetReady(sheet)
        onSheetCreated()

        getOperationalAreaUseCase().fold(
            onSuccess = {
                onFetchFinished()
                sheet = buildSheet(it)
                onSheetReady(sheet)
            },
            onFailure = {
                onFetchFinished()
                onError(it.message.orEmpty())
            }
        )
    }
}
