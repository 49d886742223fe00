/*
 * Gson model for a referral page that holds the user's referral data plus how-to-use and terms
 * content, both as FileResourceMarketingResponse. All three fields are nullable vars.
 */
package com.zalnelin.bluebird.data.referral.models

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.referral.response.MyReferralResponse

data class JoinedReferralProgramPage(
    @SerializedName("my_referral")
    var myReferral: MyReferralResponse?,
    @SerializedName("how_to_use")
    var howToUse: FileResourceMarketingResponse?,
    @SerializedName("tnc")
    var tnc: FileResourceMarketingResponse?
)
