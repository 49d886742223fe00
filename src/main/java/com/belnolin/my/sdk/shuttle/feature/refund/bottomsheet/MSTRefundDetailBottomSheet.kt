/*
 * Holds the content of a refund detail bottom sheet: receiving-bank details, fare, cancellation
 * fee, refund total, a note and two buttons, each paired with a title text. kotlinx.serialization
 * fills it from snake_case keys, and Parcelable lets it travel in an Android Bundle.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing. title and note use their
 * property names as keys, and fareTotal reads the key "fare".
 */
@Parcelize
@Serializable
data class MSTRefundDetailBottomSheet(
  val title: MFDTextUI,
  @SerialName("receiving_bank_title")
  val receivingBankTitle: MFDTextUI,
  @SerialName("receiving_bank_name")
  val receivingBankName: MFDTextUI,
  @SerialName("receiving_bank_account_number_title")
  val receivingBankAccountNumberTitle: MFDTextUI,
  @SerialName("receiving_bank_account_number")
  val receivingBankAccountNumber: MFDTextUI,
  @SerialName("receiving_bank_account_name_title")
  val receivingBankAccountNameTitle: MFDTextUI,
  @SerialName("receiving_bank_account_name")
  val receivingBankAccountName: MFDTextUI,
  @SerialName("fare_title")
  val fareTitle: MFDTextUI,
  @SerialName("fare")
  val fareTotal: MFDTextUI,
  @SerialName("cancellation_fee_title")
  val cancellationFeeTitle: MFDTextUI,
  @SerialName("cancellation_fee")
  val cancellationFee: MFDTextUI,
  @SerialName("refund_total_title")
  val refundTotalTitle: MFDTextUI,
  @SerialName("refund_total")
  val refundTotal: MFDTextUI,
  val note: MFDTextUI,
  @SerialName("button_back")
  val buttonBack: MFDButtonUI,
  @SerialName("button_next")
  val buttonNext: MFDButtonUI,
) : Parcelable
