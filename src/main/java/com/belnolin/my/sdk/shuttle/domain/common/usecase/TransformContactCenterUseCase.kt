/*
 * Assembles the contact center widget from fixed resources: two images looked up by key through
 * getImage, and a title and description from translate, both in subtitle gray. Nothing depends on
 * input, so each call builds its widget from the same four keys.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget.MSTContactCenterWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.contactCenterWidget.MSTContactCenterWidgetUI
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseStatelessTransformUseCase

internal class TransformContactCenterUseCase: MSTBaseStatelessTransformUseCase() {
    suspend operator fun invoke(): MSTContactCenterWidget {
        val icon = getImage(text = "icon_call_cs")
        val titleTrx = MFDTextUI(
            text = translate("contact_center_widget_title"),
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val descriptionTrax = MFDTextUI(
            text = translate("contact_center_widget_desc"),
            color = MFDColor.GRAY_SUBTITLE.color()
        )
        val arrowImage = getImage(text = "icon_contact_center_widget_arrow")

        // The call image fills icon and the arrow image fills arrowIcon, while the two translated
        // texts fill title and desc; swapping arguments here would swap them in the widget.
        val ui = MSTContactCenterWidgetUI(
            icon = icon,
            title = titleTrx,
            desc = descriptionTrax,
            arrowIcon = arrowImage
        )

       return MSTContactCenterWidget(
            ui = ui
        )
    }
}
