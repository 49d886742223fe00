/*
 * Holds the widgets shown in the upsell sheet. The header and upgrade card are always present,
 * while the change-location and view-upgrade buttons may be null.
 */
package com.belnolin.my.sdk.rent.upsell.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellButtonWidget
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellHeaderWidget
import com.belnolin.my.sdk.rent.upsell.feature.widget.MRTUpsellUpgradeCardWidget

@Parcelize
data class MRTUpsellSheetBody(
    val header: MRTUpsellHeaderWidget,
    val upgradeCard: MRTUpsellUpgradeCardWidget,
    val changeLocationButton: MRTUpsellButtonWidget?,
    val viewUpgradeButton: MRTUpsellButtonWidget?
) : Parcelable {
    companion object
}
