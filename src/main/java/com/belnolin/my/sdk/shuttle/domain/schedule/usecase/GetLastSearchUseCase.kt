/*
 * Fetches the last-search list in three steps run one after another. It loads the config, then the
 * search area, then asks the schedule repository for the last search built from both, and maps the
 * result to widgets. Each step returns its error at once, so a failed step stops all later calls.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import javax.inject.Inject

class GetLastSearchUseCase @Inject constructor(
    private val searchRepository: ScheduleRepository,
    private val transform: TransformGetLastSearchUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val areaRepository: AreaRepository
) : MFDBaseUseCase() {

    suspend operator fun invoke(
    ) : MFDFlow<List<MSTLastSearchWidget>> {

        // The config is loaded first because the repository call at the end needs it.
        val configFlow = getConfigUseCase(true)

        if (configFlow.isError) {
            return MFDFlow.error(configFlow.error)
        }

        // No name, code or level is given for the area request.
        val areaFlow = areaRepository.getSearchArea(name = null, code = null, level = null)

        if (areaFlow.isError) {
            return MFDFlow.error(areaFlow.error)
        }

        val config = configFlow.data
        // The area result is nested one level deeper than the config, so its inner data is what
        // reaches the repository.
        val areaData = areaFlow.data.data

        // This is reached only when both the config and the area requests succeeded.
        val result = searchRepository.getLastSearch(config, areaData)
        return if (result.isSuccess) {
            MFDFlow.success(transform(result.data))
        } else {
            MFDFlow.error(result.error)
        }
    }

}
