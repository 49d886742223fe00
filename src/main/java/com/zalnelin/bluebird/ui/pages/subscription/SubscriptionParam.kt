/*
 * Holds the arguments passed into the subscription screen, and @Parcelize lets it travel in a
 * Bundle. Every field has a default, so SubscriptionParam() is valid.
 */
package com.zalnelin.bluebird.ui.pages.subscription

import android.os.Parcelable
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.ui.pages.promov2.PromoV2Param
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionParam(
    val id: Long = 0,
    var isShowingCoachMark: Boolean = false,
    val isFromConfirmationPage: Boolean = false,
    val subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null,
    val serviceTypeIdSelected: Int = 0,
    val serviceTypeSupported: String? = null,
    val promoParam: PromoV2Param? = null
) : Parcelable {
    val onButtonClicked: () -> Unit = {}
}
