package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Payment entry used by the ride benefit compare sheet.
 *
 * Conforms with [Parcelable]
 *
 * @property type payment type
 * @property identifier payment identifier
 * @property voucherId id of the voucher used for the payment
 */
@Serializable
@Parcelize
data class MPRRideBenefitComparePayment(
    val type: String = "",
    val identifier: String = "",
    val voucherId: String = ""
) : Parcelable
