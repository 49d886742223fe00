/*
 * Builds the static UI model for the shuttle refund page: a toolbar, a bank-account form, a
 * refund-policy notice, a top banner and two buttons, then wraps them in a successful flow. Texts
 * come from the base class's translate keys and icons from getImage, so the strings depend on that
 * lookup rather than on this code.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.refund.page.MSTRefundPage
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundForm.MSTRefundFormUI
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundForm.MSTRefundFormWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy.MSTRefundPolicyData
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy.MSTRefundPolicyUI
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy.MSTRefundPolicyWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerUI
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTRefundUseCase : MSTBaseUseCase() {
    /**
     * Takes no input and has no failure path, so every call builds fresh widgets and returns
     * success.
     */
    suspend operator fun invoke(): MFDFlow<MSTRefundPage> {
        // The left slot gets an empty image rather than being left out, so the toolbar always has
        // a value there.
        val refundTitle = MFDToolbarWidget(
            ui = MFDToolbarUI(
                leftBar = MFDImageUI.empty(),
                title = MFDTextUI(translate("refund_title"), MFDColor.GRAY_TITLE.color()),
            )
        )

        // Only static text is supplied: the title in title gray and three hints in disabled gray;
        // no field values or validation are set here.
        val refundForm = MSTRefundFormWidget(
            ui = MSTRefundFormUI(
                bankFormTitle = MFDTextUI(translate("refund_bank_form_title"), MFDColor.GRAY_TITLE.color()),
                bankFormHintBankName = MFDTextUI(translate("refund_bank_form_hint_bank_name"), MFDColor.GRAY_DISABLED.color()),
                bankFormHintAccountName = MFDTextUI(translate("refund_bank_form_hint_account_name"), MFDColor.GRAY_DISABLED.color()),
                bankFormHintAccountNumber = MFDTextUI(translate("refund_bank_form_hint_account_number"), MFDColor.GRAY_DISABLED.color()),
            ),
        )

        // The policy URL is a fixed literal, not a translated key, so it stays the same whatever
        // translate returns.
        val refundPolicyUrl = MSTRefundPolicyData("https://dev-webservice.example/shuttle/tnc/refund?lang=id")

        // The four title pieces are kept in reading order: full text, bold part, link, closing
        // period. Only the third is marked clickable, and the URL travels alongside as the
        // widget's data.
        val refundPolicy = MSTRefundPolicyWidget(
            data = refundPolicyUrl,
            ui = MSTRefundPolicyUI(
                icon = getImage("icon_refund_tnc"),
                spannableTitle = listOf(
                    MFDTextUI(translate("refund_tnc_full"), MFDColor.warning()),
                    MFDTextUI(translate("refund_tnc_bold"), MFDColor.warning(), MFDTextStyle.BOLD),
                    MFDTextUI(translate("refund_tnc_link"), MFDColor.BLUE_PRIMARY.color()).apply { isClickable = true },
                    MFDTextUI(".", MFDColor.warning())

                )
            ),
        )

        val refundTopBanner = MSTRefundTopBannerWidget(
            ui = MSTRefundTopBannerUI(
                icon = getImage("icon_refund_card"),
                title = MFDTextUI(translate("refund_card_title"), MFDColor.GRAY_TITLE.color()),
                description = MFDTextUI(translate("refund_card_description"), MFDColor.GRAY_SUBTITLE.color())
            ).apply {
                // The background is set after construction through apply, not as a constructor
                // argument.
                backgroundColor = MFDColor.ALICE_BLUE.color()
            }
        )

        val backButton = MFDButtonUI.secondary(translate("refund_button_back"))
        // Next starts disabled, and nothing in this use case enables it.
        val nextButton = MFDButtonUI.disabled(translate("refund_button_next"))

        val output = MSTRefundPage.MSTRefundPageUI(
            toolbar = refundTitle,
            refundForm = refundForm,
            refundPolicy = refundPolicy,
            refundTopBanner = refundTopBanner,
            buttonBack = backButton,
            buttonNext = nextButton,
        )

        return MFDFlow.success(MSTRefundPage(output))
    }
}
