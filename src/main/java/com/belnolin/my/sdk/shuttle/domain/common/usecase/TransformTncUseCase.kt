/*
 * Maps a list of MSTTnc entries into the refund terms bottom sheet model. The id, name and url of
 * each entry are copied into an MSTTncData in the same order, and the sheet also gets a translated
 * secondary button and a primary button under the refund_tnc_error_button key.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTTnc
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformTncUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(config: List<MSTTnc>): MSTRefundTncBottomSheet {
        return MSTRefundTncBottomSheet(
            data = config.map { tnc ->
                MSTRefundTncBottomSheet.MSTTncData(
                    id = tnc.id,
                    name = tnc.name,
                    url = tnc.url
                )
            },
            button = MFDButtonUI.secondary(
                text = translate("refund_tnc_button")
            ),
            errorButton = MFDButtonUI.primary(
                text = translate("refund_tnc_error_button")
            )
        )
    }

}
