/*
 * Bundles payment banners and payment groups into one Parcelable value for passing between Android
 * components.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPaymentSelectionData(
    val messages: List<MRTPaymentBanner>,
    val groups: List<MRTPaymentGroup>
) : Parcelable {
    companion object
}
