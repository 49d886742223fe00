/*
 * Builds the refund terms bottom sheet for one terms type: it fetches every terms entry, keeps
 * those matching the type and hands them to the transform, while fetch errors pass through.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.common.MSTTncType

class GetTncUseCase(
    private val getTncDataUseCase: GetTncDataUseCase,
    private val transformTncUseCase: TransformTncUseCase
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        type: MSTTncType
    ): MFDFlow<MSTRefundTncBottomSheet> {
        val result = getTncDataUseCase.invoke()

        return if (result.isSuccess) {
            // Entries match only when their name equals type.type exactly; with no match, the
            // transform receives an empty list.
            val data = result.data.filter { it.name == type.type }
            val ui = transformTncUseCase.invoke(data)
            MFDFlow.success(ui)
        } else {
            MFDFlow.error(result.error)
        }
    }
}
