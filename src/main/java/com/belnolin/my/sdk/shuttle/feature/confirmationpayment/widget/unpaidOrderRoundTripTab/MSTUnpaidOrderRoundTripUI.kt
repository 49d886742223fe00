/*
 * Holds the two title texts, read from the JSON keys depart_title and return_title, for a
 * round-trip unpaid-order view that can be serialized and parceled.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so kotlinx.serialization throws when either key is missing from
 * the input.
 */
@Parcelize
@Serializable
data class MSTUnpaidOrderRoundTripUI(
    @SerialName("depart_title") val departTitle: MFDTextUI,
    @SerialName("return_title") val returnTitle: MFDTextUI
) : MFDViewUI()
