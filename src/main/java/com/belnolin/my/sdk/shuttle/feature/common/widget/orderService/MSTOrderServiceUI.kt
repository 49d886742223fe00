/*
 * Holds an order-service widget's display content, an icon image plus header and title texts, as
 * one value that can be parcelled and serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderService

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations cover every constructor property, so each field's type must itself support
 * parcelling and serialization.
 */
@Parcelize
@Serializable
data class MSTOrderServiceUI(
    val icon : MFDImageUI,
    val header: MFDTextUI,
    val title: MFDTextUI
): MFDViewUI()
