/*
 * Groups the confirmation sheet's image widget with its title and subtitle, which default to
 * empty; it is Parcelable and marked Stable for Compose.
 */
package com.belnolin.my.sdk.promo.benefit_confirmation.feature.sheet

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.promo.benefit_confirmation.feature.widget.MPRConfirmationImageWidget

@Stable
@Parcelize
data class MPRBenefitConfirmationHeader(
    val image: MPRConfirmationImageWidget,

    val title: String = "",
    val subtitle: String = "",
) : Parcelable
