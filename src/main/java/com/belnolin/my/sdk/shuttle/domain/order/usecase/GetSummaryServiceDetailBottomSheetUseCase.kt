/*
 * Builds the service detail bottom sheet model from a schedule detail. It makes a bold grey
 * facility title, an image gallery and a list of facility icons, and wraps them in one bottom UI
 * object. Apart from the t call for the title text, it uses only its argument and calls no
 * repository or flow.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIcon
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIconUI
import com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet.MSTSummaryServiceDetailBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet.MSTSummaryServiceDetailBottomSheet.MSTSummaryServiceDetailBottomUI
import com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet.MSTSummaryServiceDetailBottomSheet.MSTSummaryServiceDetailImagesUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetSummaryServiceDetailBottomSheetUseCase :
    MSTBaseUseCase() {

    suspend operator fun invoke(scheduleDetail: MSTScheduleDetail): MSTSummaryServiceDetailBottomSheet {
        // The title text comes from t with the given key, while its colour and style are fixed.
        val facilityTitleUI =
            MFDTextUI(
                text = t("service_detail_bottom_sheet_facility"),
                color = MFDColor.GRAY_SUBTITLE.color(),
                textStyle = MFDTextStyle.BOLD
            )
        // Each image becomes one gallery entry that pairs its thumbnail URL with its full URL,
        // both as remote images. The order follows scheduleDetail.images, and an empty list gives
        // an empty gallery.
        val items = scheduleDetail.images.map {
            MSTSummaryServiceDetailImagesUI(
                MFDImageUI.remote(it.thumbnailUrl),
                MFDImageUI.remote(it.url)
            )
        }
        // Each facility becomes an icon labelled with its name, with its image loaded remotely
        // from its icon field. The count and order follow scheduleDetail.facilities.
        val facilities = scheduleDetail.facilities.map {
            MSTScheduleDetailFacilityIcon(
                MSTScheduleDetailFacilityIconUI(
                    MFDTextUI(it.name),
                    MFDImageUI.remote(it.icon)
                )
            )
        }
        val items3 = MSTSummaryServiceDetailBottomUI(
            facilityTitleUI,
            items,
            facilities
        )

        return MSTSummaryServiceDetailBottomSheet(items3)
    }

}
