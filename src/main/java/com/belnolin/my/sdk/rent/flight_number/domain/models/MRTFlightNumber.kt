/*
 * Holds a parcelable flight number and normalizes raw input by removing spaces and uppercasing in
 * the root locale, so "su 12 34" becomes "SU1234".
 */
package com.belnolin.my.sdk.rent.flight_number.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
internal data class MRTFlightNumber(
    val flightNumber: String,
) : Parcelable {

    companion object {

        fun normalize(flightNumber: String): String {
            return flightNumber
                .replace(" ", "")
                .uppercase(Locale.ROOT)
        }
    }
}
