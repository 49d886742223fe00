/*
 * Carries the fare for the rent-fee modal; onNext is not parceled, so a restored copy gets the
 * no-op default.
 */
package com.zalnelin.bluebird.ui.pages.modalrentfee

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalRentFeeParam(
    val finalDisplayFare: Double
) : Parcelable {

    @IgnoredOnParcel
    var onNext: () -> Unit = {}
}
