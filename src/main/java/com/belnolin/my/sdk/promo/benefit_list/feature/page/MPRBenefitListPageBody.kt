/*
 * Wraps one benefit list widget as the page body; the var lets holders replace it after
 * construction.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.page

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListWidget

@Keep
@Parcelize
data class MPRBenefitListPageBody(
    var benefitList: MPRBenefitListWidget,
) : Parcelable
