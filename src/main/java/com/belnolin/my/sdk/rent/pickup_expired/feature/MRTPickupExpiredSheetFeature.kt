/*
 * Drives a pickup-expired confirmation sheet as a singleton object. onSheetInit stores the
 * request, builds the sheet UI from the request's parent and pushes it through updateSheet, and
 * the click handlers then react to user actions. onEditPickupTimeClick reuses the stored request
 * to open a pickup time picker, so onSheetInit must run first or reading the lateinit request
 * throws. Because the object is shared, each onSheetInit call overwrites the previous request and
 * sheet.
 */
package com.belnolin.my.sdk.rent.pickup_expired.feature

import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTHour
import com.belnolin.my.sdk.rent.common.domain.model.MRTMinute
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetUI
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableHourAndMinutesUseCase
import com.belnolin.my.sdk.rent.pickup_expired.feature.sheet.MRTPickupExpiredSheetRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import org.koin.core.component.inject

object MRTPickupExpiredSheetFeature: MRTBaseFeature() {

    lateinit var sheet: MRTConfirmationSheet
    private lateinit var request: MRTPickupExpiredSheetRequest
    private val getAvailableHourAndMinutes: MRTGetAvailableHourAndMinutesUseCase by inject()

    suspend fun onSheetInit(
        request: MRTPickupExpiredSheetRequest,
        updateSheet: (MRTConfirmationSheetUI) -> Unit
    ) {
        this.request = request
        sheet = MRTConfirmationSheet(
            request.parent,
            MRTConfirmationSheetUI(
                request.parent.image,
                request.parent.title,
                request.parent.message,
                request.parent.leftButton,
                request.parent.leftButtonPreset,
                request.parent.rightButton,
                request.parent.rightButtonPreset
            )
        )

        updateSheet(sheet.ui)
    }

    suspend fun onCancelClick(dismissSheet: () -> Unit, request: () -> Unit) {
        dismissSheet()
        request()
    }

    suspend fun onEditPickupTimeClick(
        dismissSheet: () -> Unit,
        presentSheet: (MRTPickupTimePickerSheetRequest) -> Unit
    ) {
        dismissSheet()
        // Hour and minute come from splitting startTime on ':'. For "09:30" they are "09" and
        // "30", while a value without ':' gives an empty minute through orEmpty.
        presentSheet(MRTPickupTimePickerSheetRequest(
            MRTTime(
                MRTHour(request.startTime.split(":").getOrNull(0).orEmpty()),
                MRTMinute(request.startTime.split(":").getOrNull(1).orEmpty()),
                request.startTime
            ),
            getAvailableHourAndMinutes(MRTAvailableTime(
                request.startTime,
                request.endTime,
                request.minuteStep
            ))
        ))
    }
}
