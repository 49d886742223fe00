/*
 * Gson target for the referral lookup result, holding content and its meta.
 */
package com.zalnelin.bluebird.data.fileresourcemarketing.response

import com.google.gson.annotations.SerializedName

class FileResourceMarketingResponse(
    @SerializedName("content") val content: String,
    @SerializedName("meta") val meta: String)
