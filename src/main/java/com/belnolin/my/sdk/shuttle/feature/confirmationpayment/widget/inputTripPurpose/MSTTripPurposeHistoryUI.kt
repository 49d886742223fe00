/*
 * Pairs an icon with a name text to describe one trip-purpose history row, serialized under the
 * keys icon and name.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class MSTTripPurposeHistoryUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("name")
    val name: MFDTextUI
) : MFDViewUI()
