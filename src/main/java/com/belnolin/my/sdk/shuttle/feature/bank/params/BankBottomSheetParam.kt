/*
 * Carries a search keyword and an optional selected bank, as a value that can be parcelled or
 * serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.bank.params

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * selectedBank uses the key selected_bank and defaults to null, so input without that key still
 * decodes.
 */
@Parcelize
@Serializable
data class BankBottomSheetParam(
    val keyword : String,

    @SerialName("selected_bank")
    val selectedBank : MSTBankData? = null
) : Parcelable
