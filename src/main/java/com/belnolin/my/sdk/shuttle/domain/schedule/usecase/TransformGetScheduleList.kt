/*
 * Builds the display model for a list of shuttle schedules from a list of MSTSchedule records.
 * invoke wraps the result of assignUI, which turns each schedule into a widget that pairs a plain
 * data record from assignData with styled text, image and label parts. Visibility flags decide
 * what appears: the crossed-out normal price, the facility overflow count, a low-seat warning, and
 * either the list or an empty-state panel. Text comes from translation keys, and %COUNT%
 * placeholders are filled with the schedule's counts.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.ALICE_BLUE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.BLUE_PRIMARY
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.GRAY
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.GRAY_DISABLED
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.GRAY_SUBTITLE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.GRAY_TITLE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.ORANGE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.ORANGE_BACKGROUND
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor.WHITE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageType.REMOTE
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.utils.extension.toCapitalize
import com.belnolin.my.sdk.foundation.utils.extension.toRupiah
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedule
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleData
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty.MSTScheduleEmptyUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty.MSTScheduleEmptyWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList.MSTScheduleListUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList.MSTScheduleListWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

/**
 * Stateless apart from what MSTBaseUseCase provides; the translate, t and getImage lookups used
 * below come from there.
 */
class TransformGetScheduleList : MSTBaseUseCase() {

    /**
     * As an operator, invoke lets callers run an instance like a function and receive the finished
     * container widget.
     */
    suspend operator fun invoke(
        data: List<MSTSchedule>,
        color: Boolean,
        threshold: Int
    ): MSTScheduleContainerWidget {
        return MSTScheduleContainerWidget(assignUI(data, color, threshold))
    }

    suspend fun assignUI(
        data: List<MSTSchedule>,
        colorFlag: Boolean,
        threshold: Int
    ): MSTScheduleContainerUI {

        // Holds one widget per input schedule, in input order; an empty input leaves it empty.
        val schedules: MutableList<MSTScheduleWidget> = mutableListOf()

        for (schedule in data) {
            // A positive normalPrice means a reference price exists. For example, price 50000 with
            // normalPrice 65000 shows both the title and the normal price, while normalPrice 0
            // hides them both and leaves only price.
            val showDiscount = schedule.normalPrice > 0

            // The data part and the UI part built here are paired in the same widget at the add
            // call below.
            val scheduleData = assignData(schedule)
            val scheduleUI = MSTScheduleUI(
                label = MFDLabelUI(MFDTextUI(schedule.vesselName, GRAY_SUBTITLE.color())).apply { setBackgroundColor(ALICE_BLUE) },
                shuttleIcon = MFDImageUI(REMOTE, schedule.vesselIcon),
                departureTime = MFDTextUI(schedule.departureTime, GRAY_SUBTITLE.color()),
                departureShelter = MFDTextUI(schedule.departureShelter, GRAY_DISABLED.color()),
                destinationShelter = MFDTextUI(schedule.arrivalShelter, GRAY_DISABLED.color()),
                destinationTime = MFDTextUI(schedule.arrivalTime, GRAY_SUBTITLE.color()),
                estimationTime = MFDTextUI(schedule.estimatedTime, GRAY_SUBTITLE.color()),
                priceTitle = MFDTextUI(schedule.priceTitle.toCapitalize(),GRAY_SUBTITLE.color()).apply { setVisibility(showDiscount) },
                price = MFDTextUI(schedule.price.toRupiah(), BLUE_PRIMARY.color()),
                discountPrice = MFDTextUI(schedule.normalPrice.toRupiah(), GRAY_SUBTITLE.color()).apply {
                    // Whether the normal price is struck through depends only on the schedule's
                    // own flag, not on showDiscount.
                    setStrikeThrough(schedule.isStrikeThroughNormalPrice)
                    setVisibility(showDiscount)
                },
                unit = MFDTextUI(translate("schedule_list_unit"), GRAY_SUBTITLE.color()),
                listFacilities = schedule.facilities.map {
                    // Facility icons are loaded remotely in the order the schedule lists them.
                    MFDImageUI(REMOTE, it.icon)
                },
                remainingFacilities = MFDLabelUI(
                    MFDTextUI(
                        translate("facility_remaining").replace("%COUNT%", schedule.remainingFacilities.toString()),
                        GRAY_SUBTITLE.color()
                    ).apply { setVisibility(schedule.remainingFacilities > 0) }
                ).apply {
                    // The call chain sets visibility and then a white background on the same
                    // label.
                    setVisibility(schedule.remainingFacilities > 0)
                        .setBackgroundColor(WHITE)
                },
                remainingSeat = MFDLabelUI(
                    MFDTextUI(
                        translate("seat_remaining").replace("%COUNT%", schedule.remainingSeat.toString()),
                        ORANGE.color()
                    ).apply { setVisibility(schedule.remainingSeat <= threshold) },
                ).apply { setBackgroundColor(ORANGE_BACKGROUND) },
                detail = MFDTextUI(translate("schedule_list_detail"), BLUE_PRIMARY.color())
            ).apply { setVisibility(!data.isNullOrEmpty()) }

            schedules.add(
                MSTScheduleWidget(
                    data = scheduleData,
                    ui = scheduleUI
                )
            )
        }

        // The list is shown only when data has entries, the exact opposite of the empty-state
        // check below, so exactly one of the two is visible.
        val scheduleList =
            MSTScheduleListWidget(MSTScheduleListUI(schedules).apply { setVisibility(!data.isNullOrEmpty()) })

        // The empty-state panel uses t for its texts and getImage for its icon, and its button is
        // built with the primary style.
        val scheduleEmpty = MSTScheduleEmptyWidget(
            MSTScheduleEmptyUI(
                icon = getImage("icon_schedule_empty_widget"),
                title = MFDTextUI(t("schedule_empty_title"), GRAY_TITLE.color()),
                desc = MFDTextUI(t("schedule_empty_desc"), GRAY.color()),
                actionButton = MFDButtonUI.primary(t("schedule_empty_button"))
            ).apply { setVisibility(data.isNullOrEmpty()) }
        )

        return MSTScheduleContainerUI(scheduleList, scheduleEmpty)
    }

    /**
     * The arguments are positional, so each one maps to MSTScheduleData's parameters in
     * declaration order.
     */
    fun assignData(data: MSTSchedule): MSTScheduleData {
        return MSTScheduleData(
            data.arrivalCity,
            data.arrivalShelter,
            data.arrivalTime,
            data.departureCity,
            data.departureShelter,
            data.departureTime,
            data.date,
            data.estimatedTime,
            data.serviceId,
            data.price,
            data.serviceId,
            data.price
        )
    }
}
