package com.zalnelin.bluebird.data.promo.response

import com.google.gson.annotations.SerializedName

/**
 * The administrative area that a coordinate lies in, from province down to village, as the
 * gateway names it.
 */
data class GetLocationResponse(
    @SerializedName("province")
    val province: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("subdistrict")
    val subdistrict: String?,
    @SerializedName("village")
    val village: String?
)
