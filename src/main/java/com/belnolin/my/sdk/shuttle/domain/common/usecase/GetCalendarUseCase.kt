/*
 * Builds the calendar widget by loading dates through GetCalendarDataUseCase and passing any error
 * on unchanged.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetCalendarUseCase constructor(
    private val getCalendarDataUseCase: GetCalendarDataUseCase,
    private val transformCalendarUseCase: TransformCalendarUseCase,
) : MFDBaseUseCase() {

    suspend operator fun invoke(selected: Boolean): MFDFlow<MSTCalendarWidget> {
        val calendar = getCalendarDataUseCase()
        if (!calendar.isSuccess) {
            return MFDFlow.error(calendar.error)
        }
        // The dates and the selected flag travel together as one Pair, which is the single
        // argument TransformCalendarUseCase takes.
        return MFDFlow.success(transformCalendarUseCase(Pair(calendar.data, selected)))
    }
}
