/*
 * Decides whether the calendar save button is enabled from the picked dates: round trips need both
 * dates, and one-way trips need only the start date.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class OnSelectedCalendarUseCase : MSTBaseUseCase() {

    suspend operator fun invoke(
        from: MSTDate?,
        to: MSTDate?,
        isRoundTrip: Boolean
    ): MFDButtonUI {
        // The label is translated before branching, so enabled and disabled buttons share the same
        // text.
        val title = translate(
            "bottomsheet_calendar_save_button"
        )

        return when {
            isRoundTrip -> {
                if (from != null && to != null) {
                    MFDButtonUI.primary(title)
                } else {
                    MFDButtonUI.disabled(title)
                }
            }
            else -> {
                // For one-way trips, a non-null to date is ignored.
                if (from != null) {
                    MFDButtonUI.primary(title)
                } else {
                    MFDButtonUI.disabled(title)
                }
            }
        }
    }
}
