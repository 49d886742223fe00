/*
 * Carries the inputs for opening the benefit list page: identifiers, optional area, pickup and
 * drop-off places, date, time, duration, driver notes, payment and an optional preselected
 * promotion. It implements MPRPageRequest and is Parcelable, so it can travel in Android bundles.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.page

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRBenefitParam
import com.belnolin.my.sdk.promo.benefit_list.domain.model.MPRValidationPayment
import com.belnolin.my.sdk.promo.common.feature.page.MPRPageRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime

@Keep
@Parcelize
data class MPRBenefitListPageRequest(
    val requestId: String,
    val sessionId: String = "",
    val fleetId: String = "",
    val tripId: String,
    var area: MRTPlace? = null,
    var date: MRTDate,
    var time: MRTTime,
    var duration: MRTDuration,
    var pickup: MRTPlace? = null,
    var dropOff: MRTPlace? = null,
    var driverNotes: String = "",
    var payment: MPRValidationPayment,
    val selectedPromotion: MPRBenefitParam? = null,
) : MPRPageRequest, Parcelable
