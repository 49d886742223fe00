/*
 * Parcelable verification result parsed by Gson; the nullable success flag defaults to false when
 * not set.
 */
package com.zalnelin.bluebird.data.payment.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyEcvResponse(
    @SerializedName("success")
    var isSuccess: Boolean? = false
) : Parcelable
