/*
 * Holds the refund result page's display content, decoded from JSON by kotlinx.serialization and
 * passed between Android components as a Parcelable. Each property is bound to a snake_case key
 * through @SerialName, so renaming a Kotlin property leaves the JSON contract unchanged. The
 * terms-and-conditions section nests its link data and its display pieces as two separate objects.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.result.init

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColorUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All twelve properties are non-null with no defaults, so decoding throws if any listed key is
 * missing, and the same requirement applies to every nested object.
 */
@Parcelize
@Serializable
data class MSTRefundPageResultUI(
    @SerialName("toolbar_title")
    val toolbarTitle: MFDToolbarUI,
    @SerialName("refund_tnc")
    val refundTnc: MSTRefundTnc,
    @SerialName("card_info_title")
    val cardInfoTitle: MFDTextUI,
    @SerialName("card_info_description")
    val cardInfoDescription: MFDTextUI,
    @SerialName("card_info_icon")
    val cardInfoIcon: MFDImageUI,
    @SerialName("card_info_color")
    val cardInfoColor: MFDColorUI,
    @SerialName("bank_form_title")
    val bankFormTitle: MFDTextUI,
    @SerialName("bank_form_hint_bank_name")
    val bankFormHintBankName: MFDTextUI,
    @SerialName("bank_form_hint_account_number")
    val bankFormHintAccountNumber: MFDTextUI,
    @SerialName("bank_form_hint_account_name")
    val bankFormHintAccountName: MFDTextUI,
    @SerialName("button_back")
    val buttonBack: MFDButtonUI,
    @SerialName("button_next")
    val buttonNext: MFDButtonUI,
) : Parcelable {

    /**
     * Splits the terms section into the "data" object, which holds the URL, and the "ui" object,
     * which holds what is rendered.
     */
    @Parcelize
    @Serializable
    data class MSTRefundTnc(
        @SerialName("data")
        val data: MSTRefundTncData,
        @SerialName("ui")
        val ui: MSTRefundTncUI,
    ) : Parcelable

    /**
     * The URL is stored exactly as decoded, and nothing here checks its format.
     */
    @Parcelize
    @Serializable
    data class MSTRefundTncData(
        @SerialName("tnc_url")
        val tncUrl: String,
    ) : Parcelable

    /**
     * All four display keys are required, so a payload must send each one.
     */
    @Parcelize
    @Serializable
    data class MSTRefundTncUI(
        @SerialName("icon")
        val icon: MFDImageUI,
        @SerialName("full_tnc")
        val fullTnc: MFDTextUI,
        @SerialName("bold_tnc")
        val boldTnc: MFDTextUI,
        @SerialName("link_tnc")
        val linkTnc: MFDTextUI,
    ) : Parcelable
}
