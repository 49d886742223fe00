package com.belnolin.my.rent.common

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType

/**
 * What [MRTToast] shows: the message, and the type that picks its colour and how long it stays.
 */
data class MRTToastState(
    val message: String,
    val type: MFDToastType,
)
