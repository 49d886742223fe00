/*
 * Holds the service widgets shown in a services summary, serialized under the key "services" and
 * parcelable so it can travel as a view UI value.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService.MSTSummaryServiceWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryServicesUI(
    @SerialName("services")
    val services: List<MSTSummaryServiceWidget>,
) : MFDViewUI()
