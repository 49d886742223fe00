/*
 * Holds the fund fee, which is parcelled, and two caller-set callbacks, which are not, so a copy
 * rebuilt from a parcel has no-op callbacks.
 */
package com.zalnelin.bluebird.ui.pages.modalsustainabilityfund

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalSustainabilityFundParam(
    val fundFee: Double
) : Parcelable {

    @IgnoredOnParcel
    var onButtonClose: () -> Unit = {}

    @IgnoredOnParcel
    var onHowToWorckClicked: () -> Unit = {}
}
