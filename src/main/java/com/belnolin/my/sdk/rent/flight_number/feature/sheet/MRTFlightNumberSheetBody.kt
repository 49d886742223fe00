/*
 * Groups the body's input widget and save button widget, which the feature replaces together on
 * each text change so the button's enabled state follows the text.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet

import android.os.Parcelable
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidget
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidget
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MRTFlightNumberSheetBody(
    val input: MRTFlightNumberInputWidget,
    val saveButton: MRTFlightNumberSaveButtonWidget,
) : Parcelable {

    companion object
}
