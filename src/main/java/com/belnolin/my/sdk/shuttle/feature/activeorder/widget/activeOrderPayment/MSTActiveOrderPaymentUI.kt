/*
 * Holds an icon, a title text and a price text for an active order's payment widget, serializable
 * to and from JSON and parcelable for passing between Android components.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderPayment

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is required when decoding JSON because none has a default value.
 */
@Parcelize
@Serializable
data class MSTActiveOrderPaymentUI(
  @SerialName("icon")
  val icon: MFDImageUI,
  @SerialName("title")
  val title: MFDTextUI,
  @SerialName("price")
  val price: MFDTextUI
) : MFDViewUI()
