/*
 * Holds the display settings for a bank entry: title text and a checked icon. It can be parcelled
 * and serialized, with the JSON keys "title" and "checked_icon".
 */
package com.belnolin.my.sdk.shuttle.feature.bank.widget.bank

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class MSTBankUI(
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("checked_icon")
    val checkedIcon: MFDImageUI,
): MFDViewUI()
