/*
 * Holds the service ids for a summary, read from the JSON key services_ids, as an MFDViewUI that
 * can also be parcelled.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summary

import android.os.Parcelable
import androidx.annotation.Keep
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class MSTSummaryData(
    @SerialName("services_ids")
    val serviceIds: List<String>
) : MFDViewUI(), Parcelable
