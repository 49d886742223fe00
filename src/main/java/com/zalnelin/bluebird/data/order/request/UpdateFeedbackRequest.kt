/*
 * Carries one feedback string, sent by Gson under "feedback".
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class UpdateFeedbackRequest (
        @SerializedName("feedback")
        private var feedback : String
)
