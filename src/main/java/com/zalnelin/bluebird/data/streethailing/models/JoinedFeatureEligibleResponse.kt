/*
 * Holds two flags, feature enabled and scan eligible, as one mutable result keyed by snake_case
 * JSON names.
 */
package com.zalnelin.bluebird.data.streethailing.models

import com.google.gson.annotations.SerializedName

data class JoinedFeatureEligibleResponse(
    @SerializedName("is_feature_enable")
    var isFeatureEnable: Boolean,
    @SerializedName("is_scan_eligible")
    var isScanEligible: Boolean
)
