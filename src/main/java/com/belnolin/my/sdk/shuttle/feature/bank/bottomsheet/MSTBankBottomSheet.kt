/*
 * Holds a bank bottom sheet's title text and search form field as a data class that extends
 * MFDBottomSheet.
 */
package com.belnolin.my.sdk.shuttle.feature.bank.bottomsheet

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let one value travel in Android bundles and through kotlinx.serialization.
 */
@Parcelize
@Serializable
data class MSTBankBottomSheet(
    val title: MFDTextUI,
    val search: MFDFormFieldWidget
) : MFDBottomSheet()
