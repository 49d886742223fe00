/*
 * Fetches the app config and ends in exactly one of four callbacks: force update, recommended
 * update, maintenance or skip. Each non-skip branch first builds its bottom sheet with the
 * matching injected transformer and hands it to the callback; a failed config fetch also ends in
 * skip.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

internal class GetConfigAppUseCase(
    private val commonRepository: CommonRepository,
    private val transformForceUpdateBottomSheet: TransformForceUpdateBottomSheet,
    private val transformRecommendedUpdateBottomSheet: TransformRecommendedUpdateBottomSheet,
    private val transformMaintenanceBottomSheet: TransformMaintenanceBottomSheet,
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        forceUpdate: (bottomSheet: Any, marketplace: String) -> Unit,
        recommendedUpdate: (bottomSheet: Any, marketplace: String) -> Unit,
        maintenance: (bottomSheet: Any) -> Unit,
        skip: () -> Unit,
    ) {
        val flow = commonRepository.getConfigApp()
        if (flow.isSuccess) {
            val data = flow.data
            // Checks run in priority order, so a config flagged for both force and recommended
            // update only triggers force update, and maintenance is considered only when neither
            // update flag is set.
            if (data.isForceUpdate) {
                val bottomSheet = transformForceUpdateBottomSheet()
                forceUpdate.invoke(bottomSheet, data.marketplaceUrl)
            } else if (data.isRecommendedUpdate) {
                val bottomSheet = transformRecommendedUpdateBottomSheet()
                recommendedUpdate.invoke(bottomSheet, data.marketplaceUrl)
            } else {
                if (data.maintenanceMode.isActive) {
                    // Only the maintenance transformer receives the config data; the two update
                    // sheets are built without it and get the marketplace URL passed separately.
                    val bottomSheet = transformMaintenanceBottomSheet(data)
                    maintenance.invoke(bottomSheet)
                } else skip.invoke()
            }
        } else skip.invoke()
    }
}
