/*
 * Eligibility flag from the check endpoint, left null when the JSON omits is_eligible.
 */
package com.zalnelin.bluebird.data.streethailing.response

import com.google.gson.annotations.SerializedName

data class StreetHailingEligibleResponse(
        @SerializedName("is_eligible")
        val isEligible: Boolean? = null,
)
