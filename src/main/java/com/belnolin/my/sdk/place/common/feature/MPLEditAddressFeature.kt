/*
 * Splits an MPLData into address components through a use case injected by Koin. The callback
 * variant stores the data it was given, so that onSaveClicked can later rebuild it with the edited
 * address and unit. If the callback variant has not run first, saving does nothing.
 */
package com.belnolin.my.sdk.place.common.feature

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.usecase.MPLSplitAddressUseCase
import com.belnolin.my.sdk.place.common.feature.results.MPLAddressComponentsResult
import org.koin.core.component.inject

object MPLEditAddressFeature : MPLBaseFeature() {

    /**
     * Resolved lazily by Koin on first access.
     */
    val getSplitAddress: MPLSplitAddressUseCase by inject()

    suspend fun getSplitAddressResult(data: MPLData) = getSplitAddress.invoke(data)

    suspend fun getSplitAddressOrNull(data: MPLData) = getSplitAddressResult(data).getOrNull()

    suspend fun getSplitAddress(
        mplData: MPLData,
        onSuccess: (MPLAddressComponentsResult) -> Unit,
        onFailure: () -> Unit
    ) {
        // Stored before splitting, so the data is kept even when splitting fails.
        this.mplData = mplData

        val result = getSplitAddressResult(mplData)

        // Success is chosen only when no exception is held, so getOrThrow cannot throw here.
        if (result.exceptionOrNull() == null)
            result.getOrThrow()
                .let { onSuccess(it) }
        else
            onFailure()
    }

    private var mplData: MPLData? = null

    suspend fun onSaveClicked(
        address: String,
        unit: String,
        onData: (MPLData) -> Unit
    ) {
        // Joins with one space, so an empty unit leaves a trailing space: "12 Main St" and "" give
        // "12 Main St ".
        mplData?.withAddress("$address $unit")?.let {
            onData(it)
        }
    }
}
