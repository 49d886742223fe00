/*
 * Holds the view data for a trip purpose block: a base view UI carrying two text UIs, read from
 * the JSON keys "title" and "purpose" and also parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTReceiptTripPurposeUI(
  @SerialName("title")
  val title: MFDTextUI,
  @SerialName("purpose")
  val purpose: MFDTextUI
) : MFDViewUI()
