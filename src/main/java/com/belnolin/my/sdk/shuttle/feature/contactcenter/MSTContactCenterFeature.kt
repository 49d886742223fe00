/*
 * Builds the contact center screen content and hands it to caller callbacks instead of returning
 * it. applyPage first delivers the page shell (toolbar, helper text and action button) through
 * onPage, then invokes onBack and onCall, then delivers a one-card list through onResult. Text
 * comes from translate keys and icons from getImage, both inherited from MSTBaseFeature. The
 * card's displayed number and its data number come from one literal, so they stay in step.
 */
package com.belnolin.my.sdk.shuttle.feature.contactcenter

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.contactcenter.page.MSTContactCenterPage
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidget
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidgetData
import com.belnolin.my.sdk.shuttle.feature.contactcenter.widget.contactCenterCard.MSTContactCenterCardWidgetUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature

/**
 * Declared as an object, so every caller shares one instance and its inherited helpers.
 */
object MSTContactCenterFeature : MSTBaseFeature() {
    /**
     * The callbacks run in the calling coroutine in a fixed order, onPage, onBack, onCall, then
     * onResult, each exactly once per call.
     */
    suspend fun applyPage(
        onPage: (MSTContactCenterPage) -> Unit,
        onBack: () -> Unit,
        onCall: () -> Unit,
        onResult: (List<MSTContactCenterCardWidget>) -> Unit,
        onFailure: (Throwable?) -> Unit,
    ) {
        onPage(
            MSTContactCenterPage(
                ui = MSTContactCenterPage.MSTContactCenterPageUI(
                    toolbar = MFDToolbarWidget(
                        ui = MFDToolbarUI(
                            leftBar = getImage(text = "icon_toolbar_back", MFD.moduleInfo),
                            title = MFDTextUI(
                                text = translate("contact_center_page_title"),
                                color = MFDColor.GRAY_TITLE.color(),
                            ),
                        ),
                    ),
                    helperText = MFDTextUI(
                        text = translate("contact_center_page_helper"),
                        color = MFDColor.GRAY_SUBTITLE.color(),
                    ),
                    actionButton = MFDButtonUI.secondary(text = translate("contact_center_page_action_button"))
                ),
            ),
        )
        // Both run straight after onPage returns, without waiting on any user input.
        onBack()
        onCall()
        onResult(
            buildList {
                // One literal feeds both the shown text and the data field, so "(000) 55501234"
                // displays unchanged and is stored as "00055501234".
                val phoneNumber = "(000) 55501234"
                add(
                    MSTContactCenterCardWidget(
                        ui = MSTContactCenterCardWidgetUI(
                            icon = getImage(text = "icon_contact_center_shuttle"),
                            title = MFDTextUI(
                                text = translate("contact_center_page_contact_title"),
                                color = MFDColor.GRAY_SUBTITLE.color(),
                            ),
                            desc = MFDTextUI(
                                text = phoneNumber,
                                color = MFDColor.GRAY.color(),
                            ),
                            callButton = MFDButtonUI.secondary(
                                text = translate("contact_center_page_contact_call_button"),
                            ).apply {
                                // apply sets the icon on the button returned by secondary before
                                // that button is passed into the card UI.
                                leftIcon = getImage(text = "icon_contact_center_call")
                            }
                        ),
                        data = MSTContactCenterCardWidgetData(
                            // strip spaces and parentheses so only the digits remain
                            phoneNumber = phoneNumber.replace(Regex("[ ()]"), "")
                        ),
                    ),
                )
            },
        )
    }
}
