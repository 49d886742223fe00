/*
 * Parcelable result of the subscribe call that Gson fills from "is_subscribe". The property is
 * private, so callers read it through isSubscribe().
 */
package com.zalnelin.bluebird.data.sustainabilityfund.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SustainabilityFundResponse(
    @SerializedName("is_subscribe")
    private val isSubscribe: Boolean? = false,
) : Parcelable {
    fun isSubscribe(): Boolean? {
        return isSubscribe
    }
}
