/*
 * Holds a summary service footer's content as a title text and a value text, parcelable and
 * serializable as a view UI.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryServiceFooterUI(
  val title: MFDTextUI,
  val value: MFDTextUI
) : MFDViewUI()
