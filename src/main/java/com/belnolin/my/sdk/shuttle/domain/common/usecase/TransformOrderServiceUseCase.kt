/*
 * Builds the order service widget from an MSTOrderDetail by splitting it into a display part and a
 * data part. assignUI reads the vessel icon and the service name for display, and assignData keeps
 * the service id and the departure time. invoke runs both on the same detail and wraps the two
 * results.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceData
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.orderService.MSTOrderServiceWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseTransformUseCase

class TransformOrderServiceUseCase: MSTBaseTransformUseCase() {
    suspend operator fun invoke(detail: MSTOrderDetail): MSTOrderServiceWidget {
        val ui = assignUI(detail)
        val data = assignData(detail)

        return MSTOrderServiceWidget(
            data = data,
            ui = ui
        )
    }

    /**
     * The header is the fixed literal Shuttle for every detail. Only the icon URL and the title
     * vary with the order, and the title is plain gray rather than the subtitle gray of the
     * header.
     */
    suspend fun assignUI(detail: MSTOrderDetail): MSTOrderServiceUI =
        MSTOrderServiceUI(
            icon = MFDImageUI.remote(
                url = detail.vessel.icon
            ),
            title = MFDTextUI(
                text = detail.service.name,
                color = MFDColor.GRAY.color()
            ),
            header = MFDTextUI(
                text = "Shuttle",
                color = MFDColor.GRAY_SUBTITLE.color()
            )
        )

    /**
     * Holds only values, no styling: the service id and the departure time, taken straight from
     * the detail.
     */
    suspend fun assignData(detail: MSTOrderDetail): MSTOrderServiceData =
        MSTOrderServiceData(
            serviceId = detail.service.id,
            departureTime = detail.departure.time
        )
}
