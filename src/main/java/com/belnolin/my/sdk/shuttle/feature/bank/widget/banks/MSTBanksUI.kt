package com.belnolin.my.sdk.shuttle.feature.bank.widget.banks

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.bank.widget.bank.MSTBankWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Model that contains information related to the [MSTBanksWidget].
 */
@Parcelize
@Serializable
data class MSTBanksUI(
    @SerialName("items")
    val items: List<MSTBankWidget>
) : MFDViewUI()
