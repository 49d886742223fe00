package com.belnolin.my.sdk.shuttle.feature.summary.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * Web service call parameters for downloading summary information.
 */
@Parcelize
@Serializable
data class GetSummaryParam(@SerialName("session_id")
                           val sessionId: String): Parcelable
