/*
 * Parcelable benefit identifier made of unit, type and key strings, each defaulting to empty.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRBenefitParam(
    val unitId: String = "",
    val type: String = "",
    val key: String = "",
) : Parcelable
