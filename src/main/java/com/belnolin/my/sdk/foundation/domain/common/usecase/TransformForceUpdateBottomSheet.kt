/*
 * Builds the force-update bottom sheet, taking the image and the title, description and
 * right-button texts from inherited key lookups. The left button title is empty and the sheet data
 * sets dismissible to false.
 */
package com.belnolin.my.sdk.foundation.domain.common.usecase

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class TransformForceUpdateBottomSheet : MFDBaseUseCase() {
    suspend operator fun invoke(): MFDDialogBottomSheet {
        return MFDDialogBottomSheet.builder(
            image = getImage("icon_force_update"),
            title = t("force_update_title"),
            desc = t("force_update_desc"),
            leftButtonTitle = "",
            rightButtonTitle = t("force_update_right_button"),
            data = MFDDialogBottomSheet.MFDDialogBottomSheetData(
                dismissible = false
            )
        )
    }
}
