/*
 * Defines a file-private suspend extension on the form fragment that waits 900 ms and then shows a
 * coach mark on the round-trip switch inside the departure date widget.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import android.widget.Switch
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import kotlinx.coroutines.delay

/**
 * Must be called from a coroutine, and it has no try here, so a missing tagged view throws a
 * NullPointerException to the caller. Both button callbacks are empty, so neither button advances
 * the tour or marks the user.
 */
private suspend fun CityShuttleFormFragment.showRoundTripCoachMark() {
    delay(900)
    // Looks up the departure date widget by tag first, then searches only inside it for the switch
    // tagged sRoundTrip.
    val time =
        (binding.bottomSheetContainer.findViewWithTag<CityShuttleDateEditTextWidget>("etwDepartureDate")!!).findViewWithTag<Switch>(
            "sRoundTrip"
        )!!
    val subtext = getString(R.string.coach_mark_shuttle_welcome_three)
    val buttonText = getString(R.string.coach_mark_shuttle_button_next)
    val secondaryButtonText = getString(R.string.coach_mark_shuttle_button_skip)
    val param = ModalCoachMarkCorporateParam(
        description = subtext,
        primaryButton = buttonText,
        secondaryButton = secondaryButtonText
    ).apply {
        this.onButtonClicked = {
        }
        this.onButtonSecondaryClicked = {
        }
    }
    showCoachMark(
        time,
        ModalCoachMarkCorporateFragment.newInstance(param),
        20f, "COACH_MARK_CITY_SHUTTLE"
    )
}
