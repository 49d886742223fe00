/*
 * Builds the model for the corporate refund screen. It makes a toolbar with an empty image and a
 * translated title, and a top banner with an icon, a title, a description and an alice-blue
 * background. It adds a secondary back button and a disabled confirm button, and wraps the page in
 * a successful flow. No repository is read, and all visible text comes from translation keys.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerUI
import com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner.MSTRefundTopBannerWidget
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.page.MSTRefundCorporatePage
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTRefundCorporateUseCase: MSTBaseUseCase() {
    /**
     * The result is always a success, because nothing here can fail into an error flow.
     */
    suspend operator fun invoke(): MFDFlow<MSTRefundCorporatePage> {
        val toolbarWidget = MFDToolbarWidget(
            MFDToolbarUI(
                MFDImageUI.empty(),
                MFDTextUI(translate("refund_title"), MFDColor.GRAY_TITLE.color())
            )
        )

        val topBannerWidget = MSTRefundTopBannerWidget(
            MSTRefundTopBannerUI(
                icon = getImage("icon_refund_card"),
                title = MFDTextUI(translate("refund_card_title"), MFDColor.GRAY_TITLE.color()),
                description = MFDTextUI(translate("refund_card_description"), MFDColor.GRAY_SUBTITLE.color()),
            ).also {
                // The background colour is set on the banner UI object through also before the
                // widget wraps it, so the widget receives it already styled.
                it.backgroundColor = MFDColor.ALICE_BLUE.color()
            }
        )

        // The confirm button starts disabled here; this code never enables it.
        return MFDFlow.success(
            MSTRefundCorporatePage(
                MSTRefundCorporatePage.MSTRefundCorporatePageUI(
                    toolbar = toolbarWidget,
                    refundTopBanner = topBannerWidget,
                    buttonBack = MFDButtonUI.secondary(translate("refund_button_back")),
                    buttonNext = MFDButtonUI.disabled(translate("refund_button_confirm"))
                )
            )
        )
    }
}
