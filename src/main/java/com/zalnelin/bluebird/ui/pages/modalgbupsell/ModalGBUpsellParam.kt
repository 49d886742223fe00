/*
 * Carries the upsell screen model into the fragment along with the upgrade and dismiss callbacks.
 * Only screen is written to the parcel.
 */
package com.zalnelin.bluebird.ui.pages.modalgbupsell

import android.os.Parcelable
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalGBUpsellParam(
    val screen: MRDUpsellFleetBottomSheet,
) : Parcelable {
    /**
     * The callbacks are left out of the parcel, so a copy unparcelled from a Bundle holds the
     * empty default lambdas.
     */
    @IgnoredOnParcel
    var onUpgrade: () -> Unit = {}

    @IgnoredOnParcel
    var onIgnoreOrDismiss: () -> Unit = {}
}
