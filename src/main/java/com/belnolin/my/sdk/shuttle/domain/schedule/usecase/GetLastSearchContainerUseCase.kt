/*
 * Builds the last-search container widget for the home screen. When useSearch is true, it fetches
 * the last-search list through GetLastSearchUseCase and passes that list to the transform. When
 * useSearch is false, it transforms an empty list instead. An error from the inner use case is
 * passed on unchanged.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchContainerWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import javax.inject.Inject

class GetLastSearchContainerUseCase @Inject constructor(
    private val getSearchUseCase: GetLastSearchUseCase,
    private val transform: TransformGetLastSearchContainerUseCase
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        useSearch: Boolean,
    ) : MFDFlow<MSTLastSearchContainerWidget> {

        // When search is off, nothing is fetched and the result is always a success, built from an
        // empty list.
        if (!useSearch) return MFDFlow.success(transform(emptyList()))

        val result = getSearchUseCase()
        return if (result.isSuccess) {
            MFDFlow.success(transform(result.data))
        } else {
            // The transform is not called on failure.
            MFDFlow.error(result.error)
        }
    }

}
