package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRescheduleUnavailable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Only icon and desc are parceled; the inherited view state is not.
@Serializable
@Parcelize
data class MSTActiveOrderRescheduleUnavailableUI(
    val icon: MFDImageUI,
    val desc: MFDTextUI
) : MFDViewUI()
