/*
 * Converts a schedule detail into the result for the detail screen. The data part keeps only the
 * schedule id, as serviceId. The UI part is built by assignDetailUI, which maps images and
 * facilities one to one, in their original order, through assignImageUI and assignFacilityUI and
 * takes its title from the vessel name. Every image and icon loads remotely.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetailFacility
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetailImage
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailData
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIcon
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailFacilityIconUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailImagesUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class TransformGetScheduleDetailUseCase: MSTBaseUseCase() {

    /**
     * Only the id goes into the data part; the UI mapping uses every other field.
     */
    operator fun invoke(data: MSTScheduleDetail) : MSTScheduleDetailResult {
        return MSTScheduleDetailResult(
            data = MSTScheduleDetailData(
                serviceId = data.id
            ), ui = assignDetailUI(data)
        )
    }

    fun assignDetailUI(data: MSTScheduleDetail) : MSTScheduleDetailUI {
        // Empty image or facility lists give empty UI lists, not placeholders.
        val image = data.images.map {
            assignImageUI(it)
        }
        val facility = data.facilities.map {
            assignFacilityUI(it)
        }
        // The vessel name becomes the title with no color set, unlike the gray facility names.
        val operator = MFDTextUI(text = data.vesselName)
        return MSTScheduleDetailUI(
            images = image,
            facilitiesIcon = facility,
            title = operator
        )
    }

    fun assignImageUI(data: MSTScheduleDetailImage) : MSTScheduleDetailImagesUI {
        // The thumbnail and the full image come from separate remote URLs, so each is loaded on
        // its own.
        return MSTScheduleDetailImagesUI(
            thumbnail = MFDImageUI(type = MFDImageType.REMOTE, src = data.thumbnailUrl),
            image = MFDImageUI(type = MFDImageType.REMOTE, src = data.url)
        )
    }

    fun assignFacilityUI(data: MSTScheduleDetailFacility) : MSTScheduleDetailFacilityIcon {
        // Each facility gets the gray subtitle color for its name and a remote icon from its icon
        // URL.
        val col = MFDColor.GRAY_SUBTITLE.color()
        return MSTScheduleDetailFacilityIcon(
            ui = MSTScheduleDetailFacilityIconUI(
                name = MFDTextUI(text = data.name, color = col),
                icon = MFDImageUI(type = MFDImageType.REMOTE, src = data.icon)
            )
        )
    }

}
