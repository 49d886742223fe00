/*
 * Bundles three benefit-list error texts, each defaulting to empty, into a parcel-ready value for
 * Android components.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.page

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MPRBenefitListErrorMessages(
    val loadFailed: String = "",
    val sessionNotAvailable: String = "",
    val generalError: String = "",
) : Parcelable
