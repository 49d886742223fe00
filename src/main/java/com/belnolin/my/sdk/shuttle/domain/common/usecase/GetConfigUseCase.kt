/*
 * Loads the shuttle config from the repository and, on success, returns it with its service list
 * deduplicated by serviceType, optionally led by a synthetic entry covering all services. A
 * failure returns the repository's error when it reports one, else a generic message.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetConfigUseCase(
    private val commonRepository: CommonRepository,
    private val getDefaultAllServiceTypeUseCase: GetDefaultAllServiceTypeUseCase,
) : MSTBaseUseCase() {

    suspend operator fun invoke(
        includeAll: Boolean = false
    ): MFDFlow<MSTConfig> {
        val flowResult = commonRepository.getConfig()
        return if (flowResult.isSuccess) {
            val dataFromAPI = flowResult.data

            val item = mutableListOf<MSTConfigServices>()
            // This entry goes in first because distinctBy keeps the first item per serviceType, so
            // it wins over any API service also typed "all". With includeAll true and API types
            // [a, all, b], the result is [default all, a, b].
            if (includeAll) item.add(getDefaultAllServiceTypeUseCase())
            item.addAll(dataFromAPI.services)

            MFDFlow.success(dataFromAPI.copy(services = item
                .distinctBy {
                    it.serviceType
                }
                .toList()
            ))
        } else {
            if (flowResult.isError) {
                MFDFlow.error(flowResult.error)
            } else {
                MFDFlow.error("Failed To Get Config")
            }
        }
    }
}
