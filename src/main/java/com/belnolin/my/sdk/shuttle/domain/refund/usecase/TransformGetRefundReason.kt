/*
 * Turns a list of refund reasons into the result model for the cancellation reason list. The model
 * has a translated title and one entry per reason, with each reason's id stored in the entry's
 * data part and its text stored in the entry's UI part.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundReason
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonDetail
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonDetailData
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonDetailUI
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformGetRefundReason : MSTBaseUseCase() {
    /**
     * map keeps the input order and any duplicates. An empty list gives an empty listRefundReason
     * while the title is still set. Each id goes through orZero, so reasons without an id all get
     * id zero and end up sharing it.
     */
    suspend operator fun invoke(list: List<MSTRefundReason>) : MSTRefundReasonResult {
        return MSTRefundReasonResult(
            ui = MSTRefundReasonUI(
                title = MFDTextUI(translate("cancellation_reason_ui"), MFDColor.GRAY_TITLE.color()),
                listRefundReason = list.map { MSTRefundReasonDetail(
                    data = MSTRefundReasonDetailData(
                        id = it.id.orZero(),
                    ),
                    ui = MSTRefundReasonDetailUI(
                        reason = MFDTextUI(it.reason, MFDColor.GRAY_SUBTITLE.color())
                    )
                ) }
            )
        )
    }
}
