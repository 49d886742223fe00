/*
 * Describes a view as a list of item field widgets plus one separate total field, and is both
 * serializable and parcelable as an MFDViewUI subtype.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPriceDetailUI(
    val items: List<MFDFieldWidget>,
    val total: MFDFieldWidget
) : MFDViewUI()
